/*
 * num holds the numeric code, because the ordinals (0, 1, 2) differ from it.
 */
package com.wu.lan.network.constant

/**
 * The codes the server answers in a response's code field: 0 success; 401 and 10089 mean the
 * login is missing or expired.
 */
enum class ResponseCode(val num: Int) {
    CODE_0(0),
    CODE_401(401),
    CODE_10089(10089)
}
