/*
 * Builds JSON request bodies and fetches the app version through a service created on first use.
 * The response call goes to executeResp together with the StateLiveData that receives the result.
 * It also reads a stored token.
 */
package network.repo

import api.AppApi
import com.alibaba.fastjson.JSONObject
import com.wu.lan.been.AppVersionData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap
import app.network.NetworkRepository
import app.network.RetrofitClient
import app.network.StateLiveData
import app.util2.SpStore
import app.util.SignUtil

class StartRepo : NetworkRepository() {
    /**
     * lazy makes resetRetrofit and createService run once, on first access to api.
     */
    private val api by lazy { RetrofitClient.resetRetrofit().createService(AppApi::class.java) }

    override fun toJsonBody(jsonObject: JSONObject): RequestBody = jsonObject.toJSONString().toRequestBody("application/json; charset=utf-8".toMediaType())

    /**
     * The body holds the output of SignUtil.sign instead of the plain JSON that toJsonBody sends.
     */
    override fun toSignedBody(jsonObject: JSONObject): RequestBody = SignUtil.sign(jsonObject).toRequestBody("application/json; charset=utf-8".toMediaType())

    suspend fun queryAppVersion(map: HashMap<String, String>, stateLiveData: StateLiveData<AppVersionData>) {
        executeResp({ api.queryAppVersion(map) }, stateLiveData)
    }

    fun getToken(): String {
        // If getString2 returns null, adding an empty string yields the text "null" rather than
        // null.
        return SpStore.instance.getString2("SP_TOKEN") + ""
    }
}
