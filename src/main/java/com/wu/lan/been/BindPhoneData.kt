/*
 * One shape serves both calls; read data only from a successful binding answer.
 */
package com.wu.lan.been

/**
 * The answer to a bind-phone code request (no data) or to binding the phone (data carries the
 * token).
 */
data class BindPhoneData(val code: Int, val msg: String, val data: Data) {
    data class Data(val token: String)
}
