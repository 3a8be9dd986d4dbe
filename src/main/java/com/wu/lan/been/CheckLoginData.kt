/*
 * data is nullable, so check it before reading the token.
 */
package com.wu.lan.been

/**
 * The answer to a password login: data carries the token on success.
 */
data class CheckLoginData(val code: Int, val msg: String, val data: Data?) {
    data class Data(val token: String)
}
