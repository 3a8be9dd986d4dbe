package com.wu.lan.been

/**
 * The answer to a request for a verification code (register or password reset).
 */
data class VerificationCodeData(val code: Int, val msg: String)
