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

    open fun toJsonBody(jsonObject: JSONObject): RequestBody =
        jsonObject.toJSONString().toRequestBody("application/json; charset=utf-8".toMediaType())

    /** A JSON object as a body signed by SignUtil. */
    open fun toSignedBody(jsonObject: JSONObject): RequestBody =
        SignUtil.sign(jsonObject).toRequestBody("application/json; charset=utf-8".toMediaType())

    /** A file as the multipart part "file". */
    open fun buildFilePart(obj: String): MultipartBody.Part {
        val file = File(obj)
        return MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(MultipartBody.FORM))
    }

    suspend fun <T> executeResp(block: suspend () -> T, stateLiveData: StateLiveData<T>) {
        try {
            stateLiveData.postValue(block())
        } catch (e: Exception) {
            e.fillInStackTrace()
            LiveDataBus.get()
                .getChannel("KEY_CLOSE_DIALOG")
                .postValue(e.localizedMessage)
            Logger.log("BaseRepository  executeResp e:" + e)
        }

    }

    // On success the block runs again to log and re-post its result; on failure it runs once more.
    suspend fun <T> request(
        block: suspend () -> T,
        stateLiveData: StateLiveData<T>,
        isShowLoading: Boolean = false
    ) {
        runCatching {
            stateLiveData.postValue(block())
        }.onSuccess {
            try {
                Logger.log("BaseRepository  onSuccess :" + block())
                stateLiveData.postValue(block())
            } catch (e: Exception) {
                e.fillInStackTrace()
                LiveDataBus.get()
                    .getChannel("KEY_CLOSE_DIALOG")
                    .postValue("")
                Logger.log("BaseRepository  request e:" + e)
            }
        }.onFailure {
            stateLiveData.postValue(block())
        }
    }


}
