package com.wu.lan.been

/**
 * The answer to a registration or to a verification-code check.
 */
data class RegistData(val code: Int, val msg: String)
