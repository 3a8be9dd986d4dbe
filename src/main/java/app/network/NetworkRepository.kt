/*
 * Turns JSON objects and file paths into OkHttp request bodies, and runs suspend blocks whose
 * result is posted to a StateLiveData. Failures are caught and logged, and a message goes out on
 * the KEY_CLOSE_DIALOG channel of LiveDataBus, so callers never see the exception. request differs
 * from executeResp in that it also logs successes and separately catches errors thrown while
 * posting.
 */
package app.network

import app.util.Logger
import app.util.SignUtil
import bus.LiveDataBus
import com.alibaba.fastjson.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

open class NetworkRepository {
    /** A JSON object as a request body. */
    open fun toRequestBody(jsonObject: JSONObject): RequestBody = toJsonBody(jsonObject)

    /**
     * Serializes with fastjson and marks the body as UTF-8 JSON; toRequestBody delegates here, so
     * overriding this changes both.
     */
    open fun toJsonBody(jsonObject: JSONObject): RequestBody =
        jsonObject.toJSONString().toRequestBody("application/json; charset=utf-8".toMediaType())

    /** A JSON object as a body signed by SignUtil. */
    open fun toSignedBody(jsonObject: JSONObject): RequestBody =
        SignUtil.sign(jsonObject).toRequestBody("application/json; charset=utf-8".toMediaType())

    /** A file as the multipart part "file". */
    open fun buildFilePart(obj: String): MultipartBody.Part {
        val file = File(obj)
        // The part's form name is "file" and its filename is the file's own name; OkHttp reads the
        // file only when the body is written.
        return MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(MultipartBody.FORM))
    }

    suspend fun <T> executeResp(block: suspend () -> T, stateLiveData: StateLiveData<T>) {
        try {
            // Only Exception is caught, and the posted message is the exception's
            // localizedMessage, which can be null.
            stateLiveData.postValue(block())
        } catch (e: Exception) {
            e.fillInStackTrace()
            LiveDataBus.get()
                .getChannel("KEY_CLOSE_DIALOG")
                .postValue(e.localizedMessage)
            Logger.log("BaseRepository  executeResp e:" + e)
        }

    }

    // The block runs once; on success its result is logged and posted, on failure the error is logged.
    suspend fun <T> request(
        block: suspend () -> T,
        stateLiveData: StateLiveData<T>,
        isShowLoading: Boolean = false
    ) {
        runCatching {
            block()
        }.onSuccess {
            try {
                Logger.log("BaseRepository  onSuccess :" + it)
                stateLiveData.postValue(it)
            } catch (e: Exception) {
                e.fillInStackTrace()
                LiveDataBus.get()
                    .getChannel("KEY_CLOSE_DIALOG")
                    .postValue("")
                Logger.log("BaseRepository  request e:" + e)
            }
        }.onFailure {
            LiveDataBus.get()
                .getChannel("KEY_CLOSE_DIALOG")
                .postValue(it.localizedMessage)
            Logger.log("BaseRepository  request e:" + it)
        }
    }


}
