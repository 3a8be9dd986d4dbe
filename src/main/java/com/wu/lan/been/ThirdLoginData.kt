/*
 * uuid and token are both nullable, so read the one that matches bindPhone's case.
 */
package com.wu.lan.been

/**
 * The answer to a social login: a bound account gets a token, an unbound one a uuid to bind a
 * phone number to.
 */
data class ThirdLoginData(val code: Int, val msg: String, val data: Data?) {
    data class Data(val bindPhone: Boolean, val uuid: String?, val token: String?)
}
