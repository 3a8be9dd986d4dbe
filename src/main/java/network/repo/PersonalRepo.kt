/*
 * Wraps ApiService endpoints in suspend functions that each pass the network call as a lambda to
 * the inherited executeResp, together with the caller's StateLiveData, so results reach callers
 * through that live data rather than through return values. Requests take one of two shapes: query
 * maps passed straight through, or fastjson objects serialized by toRequestBody into a JSON body.
 * Calls after userInfo, other than socialLogin, put getAuthorizationHeader first, which reads the
 * token stored in SpStore. The ApiService instance is built once, on first use, and shared by
 * every method here.
 */
package network.repo

import app.network.NetworkRepository
import app.network.RetrofitClient
import app.network.StateLiveData
import app.util2.SpStore
import com.alibaba.fastjson.JSONObject
import com.wu.lan.been.BaseData
import com.wu.lan.been.BindPhoneData
import com.wu.lan.been.CheckLoginData
import com.wu.lan.been.FittingRecordsData
import com.wu.lan.been.MineDeviceData
import com.wu.lan.been.RegistData
import com.wu.lan.been.RegisterOrPasswordData
import com.wu.lan.been.SocialListData
import com.wu.lan.been.ThirdLoginData
import com.wu.lan.been.UploadFileData
import com.wu.lan.been.UserInfoData
import com.wu.lan.been.VerificationCodeData
import network.api.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class PersonalRepo : NetworkRepository()  {

    //http接口
    private val apiService by lazy { RetrofitClient.initRetrofit().createService(ApiService::class.java) }
    //获取验证码
    suspend fun getVerificationCode(
        jsonObject: HashMap<String, String>, stateLiveData: StateLiveData<VerificationCodeData>
    ) {
        // The call sits inside a lambda, so it runs only when executeResp invokes it, not when
        // this method is entered.
        executeResp({ apiService.getVerificationCode(jsonObject) }, stateLiveData)
    }
    //校验验证码
    suspend fun checkCode(jsonObject: HashMap<String, String>, stateLiveData: StateLiveData<RegistData>) {
        executeResp({ apiService.checkCode(jsonObject) }, stateLiveData)
    }
    //登录
    suspend fun checkLogin(jsonObject: JSONObject, stateLiveData: StateLiveData<CheckLoginData>) {
        // Login sends the object as a JSON body and adds no authorization header, like the other
        // code, register and password calls above userInfo.
        executeResp({ apiService.checkLogin(toRequestBody(jsonObject)) }, stateLiveData)
    }
    //注册接口
    suspend fun register(jsonObject: JSONObject, stateLiveData: StateLiveData<RegistData>) {
        executeResp({ apiService.register(toRequestBody(jsonObject)) }, stateLiveData)
    }
    /*
    验证手机号
     */
    suspend fun checkRegister(jsonObject: JSONObject, stateLiveData: StateLiveData<BaseData>) {
        executeResp({ apiService.checkRegister(toRequestBody(jsonObject)) }, stateLiveData)
    }
    //绑定手机号获取验证码
    suspend fun bindPhoneSms(jsonObject: HashMap<String, String>, stateLiveData: StateLiveData<BindPhoneData>) {
        executeResp({ apiService.bindPhoneSms(jsonObject) }, stateLiveData)
    }
    //绑定手机号
    suspend fun bindPhone(jsonObject: JSONObject, stateLiveData: StateLiveData<BindPhoneData>) {
        executeResp({ apiService.bindPhone(toRequestBody(jsonObject)) }, stateLiveData)
    }
    //重置密码发送验证码
    suspend fun resetPasswordSendCode(jsonObject: HashMap<String, String>, stateLiveData: StateLiveData<VerificationCodeData>) {
        executeResp({ apiService.resetPasswordSendCode(jsonObject) }, stateLiveData)
    }
    //重置密码
    suspend fun resetPassword(jsonObject: JSONObject, stateLiveData: StateLiveData<RegisterOrPasswordData>) {
        executeResp({ apiService.resetPassword(toRequestBody(jsonObject)) }, stateLiveData)
    }
    //获取用户信息
    suspend fun userInfo(jsonObject: HashMap<String, String>, stateLiveData: StateLiveData<UserInfoData>) {
        // The header is computed inside the lambda, so a token saved after this repo was created
        // is still picked up on the next call.
        executeResp({ apiService.userInfo(getAuthorizationHeader(), jsonObject) }, stateLiveData)
    }
    // 获取登录类型
    suspend fun getSocialList(jsonObject: HashMap<String, String>, stateLiveData: StateLiveData<SocialListData>) {
        executeResp({ apiService.getSocialList(getAuthorizationHeader(), jsonObject) }, stateLiveData)

    }
    /*
    修改个人信息
     */
    suspend fun updateUserInfo(jsonObject: JSONObject, stateLiveData: StateLiveData<UserInfoData>) {
        executeResp({ apiService.updateUserInfo(getAuthorizationHeader(),toRequestBody(jsonObject)) }, stateLiveData)
    }
    /*
    注销
     */
    suspend fun accountCancellation(jsonObject: JSONObject, stateLiveData: StateLiveData<BaseData>) {
        executeResp({ apiService.accountCancellation(getAuthorizationHeader(),toRequestBody(jsonObject)) }, stateLiveData)
    }
    // 第三方登录
    suspend fun socialLogin(jsonObject: JSONObject, stateLiveData: StateLiveData<ThirdLoginData>) {
        // Social login, unlike its neighbours, is sent without the authorization header.
        executeResp({ apiService.socialLogin(toRequestBody(jsonObject)) }, stateLiveData)
    }
    // 解绑第三方
    suspend fun unBindsocial(id: String, stateLiveData: StateLiveData<BaseData>) {
        // The id is handed to the service unchanged, next to the header.
        executeResp({ apiService.unBindSocial(getAuthorizationHeader(), id) }, stateLiveData)

    }

    suspend fun deviceList(jsonObject: HashMap<String, String>, stateLiveData: StateLiveData<MineDeviceData>) {
        executeResp({ apiService.deviceList(getAuthorizationHeader(), jsonObject) }, stateLiveData)


    }
    suspend fun deleteDevice(devideId: String, stateLiveData: StateLiveData<BaseData>) {
        executeResp({ apiService.deleteDevice(getAuthorizationHeader(), devideId) }, stateLiveData)

    }

    suspend fun addDevices(jsonObject: JSONObject, stateLiveData: StateLiveData<UserInfoData>) {
        executeResp({ apiService.addDevices(getAuthorizationHeader(), toRequestBody(jsonObject)) }, stateLiveData)
    }

    /**
     * This map takes values of type Any, unlike the String-only maps used by the other query
     * calls.
     */
    suspend fun fittingDatasList(jsonObject: HashMap<String, Any>, stateLiveData: StateLiveData<FittingRecordsData>) {
        executeResp({ apiService.fittingDatasList(getAuthorizationHeader(), jsonObject) }, stateLiveData)
    }

    /**
     * Despite its name, the parameter is a plain String passed through as-is, not serialized.
     */
    suspend fun deleteFittingDatas(jsonObject: String, stateLiveData: StateLiveData<BaseData>) {
        executeResp({ apiService.deleteFittingDatas(getAuthorizationHeader(), jsonObject) }, stateLiveData)
    }

    suspend fun addFittingDatas(jsonObject: JSONObject, stateLiveData: StateLiveData<BaseData>) {
        executeResp({ apiService.addFittingDatas(getAuthorizationHeader(), toRequestBody(jsonObject)) }, stateLiveData)
    }
    // 上传文件
    suspend fun uploadFile(filePath: String, stateLiveData: StateLiveData<UploadFileData>) {
        // The second argument is the fixed string "1", and the file part is built from the path by
        // buildFilePart.
        executeResp({ apiService.uploadFile(getAuthorizationHeader(), "1", buildFilePart(filePath)) }, stateLiveData)
    }
    /**
     * The part is named "file", its filename is the last path segment (for "/sdcard/a.jpg" it is
     * "a.jpg"), and its content type is multipart/form-data. The path is not checked here; OkHttp
     * reads the file only when the body is written.
     */
    override fun buildFilePart(obj: String): MultipartBody.Part {
        val file = File(obj)
        val requestBody = RequestBody.create(MultipartBody.FORM, file)
        return MultipartBody.Part.createFormData("file", file.name, requestBody)
    }
    /**
     * fastjson's toJSONString produces the text, which is sent with a UTF-8 JSON content type.
     */
    override fun toRequestBody(jsonObject: JSONObject): RequestBody {
        val mediaType = "application/json; charset=utf-8".toMediaType()
        return jsonObject.toJSONString().toRequestBody(mediaType)
    }
    // 未保存token时返回默认值 "Authorization"
    private fun getAuthorizationHeader(): String {
        val spStore = SpStore.instance
        val token = spStore.getString2("SP_TOKEN", "Authorization").toString()
        return if (token != "Authorization") {
            "Bearer ${spStore.getString2("SP_TOKEN", "Authorization")}"
        } else {
            "Authorization"
        }
    }

}
