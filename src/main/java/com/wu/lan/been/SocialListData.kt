/*
 * data is nullable; each entry holds only a bound account's id.
 */
package com.wu.lan.been

/**
 * The social accounts bound to the signed-in user.
 */
data class SocialListData(val code: Int, val msg: String, val data: List<Data>?) {
    data class Data(val id: String)
}
