/*
 * Wraps username, nickname and avatar in the usual code and msg reply.
 */
package com.wu.lan.been

/**
 * The signed-in user's profile.
 */
data class UserInfoData(val code: Int, val msg: String, val data: Data) {
    data class Data(val username: String, val nickname: String, val avatar: String)
}
