package com.wu.lan.been

/**
 * The code a WeChat sign-in hands back, kept by LoginViewModel.weChatCode.
 */
class WeChatCode
