/*
 * data is nullable: a reply may carry no version, so check it before reading url.
 */
package com.wu.lan.been

/**
 * The latest published app version and the URL of its package.
 */
data class AppVersionData(val code: Int, val msg: String, val data: Data?) {
    data class Data(val versionName: String, val url: String)
}
