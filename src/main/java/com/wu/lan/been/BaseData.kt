package com.wu.lan.been

/**
 * The server's answer with no data: code 0 on success, otherwise msg tells why.
 */
data class BaseData(val code: Int, val msg: String)
