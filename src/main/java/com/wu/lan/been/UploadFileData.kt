package com.wu.lan.been

/**
 * The answer to a file upload: data is the file's URL.
 */
data class UploadFileData(val code: Int, val msg: String, val data: String)
