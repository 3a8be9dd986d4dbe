package com.wu.lan.been

/**
 * The answer to a password reset.
 */
data class RegisterOrPasswordData(val code: Int, val msg: String)
