/*
 * A Retrofit interface in which each suspend method sends one request and returns the body
 * converted to its reply type; an HTTP error status ends the call with an exception. The code,
 * login, register, social-login and password-reset calls carry no Authorization header. The user,
 * device, fitting and upload calls do.
 */
package network.api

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
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The account server's calls. auth is "Bearer <token>", or "Authorization" when no token is
 * stored.
 */
interface ApiService {
    /**
     * Each map entry is sent as one query parameter, URL-encoded by Retrofit.
     */
    @GET("app/code/register")
    suspend fun getVerificationCode(@QueryMap map: Map<String, String>): VerificationCodeData

    @GET("app/code/check")
    suspend fun checkCode(@QueryMap map: Map<String, String>): RegistData

    @POST("app/login")
    suspend fun checkLogin(@Body body: RequestBody): CheckLoginData

    @POST("app/register")
    suspend fun register(@Body body: RequestBody): RegistData

    @POST("app/register/check")
    suspend fun checkRegister(@Body body: RequestBody): BaseData

    @GET("app/code/bind")
    suspend fun bindPhoneSms(@QueryMap map: Map<String, String>): BindPhoneData

    @POST("app/social/bind")
    suspend fun bindPhone(@Body body: RequestBody): BindPhoneData

    @GET("app/code/reset")
    suspend fun resetPasswordSendCode(@QueryMap map: Map<String, String>): VerificationCodeData

    @POST("app/password/reset")
    suspend fun resetPassword(@Body body: RequestBody): RegisterOrPasswordData

    @GET("app/user/info")
    suspend fun userInfo(@Header("Authorization") auth: String, @QueryMap map: Map<String, String>): UserInfoData

    @GET("app/social/list")
    suspend fun getSocialList(@Header("Authorization") auth: String, @QueryMap map: Map<String, String>): SocialListData

    @POST("app/user/update")
    suspend fun updateUserInfo(@Header("Authorization") auth: String, @Body body: RequestBody): UserInfoData

    @POST("app/user/cancel")
    suspend fun accountCancellation(@Header("Authorization") auth: String, @Body body: RequestBody): BaseData

    @POST("app/social/login")
    suspend fun socialLogin(@Body body: RequestBody): ThirdLoginData

    /**
     * The id is URL-encoded into the path, so id "12" requests app/social/12.
     */
    @DELETE("app/social/{id}")
    suspend fun unBindSocial(@Header("Authorization") auth: String, @Path("id") id: String): BaseData

    @GET("app/device/list")
    suspend fun deviceList(@Header("Authorization") auth: String, @QueryMap map: Map<String, String>): MineDeviceData

    @DELETE("app/device/{id}")
    suspend fun deleteDevice(@Header("Authorization") auth: String, @Path("id") id: String): BaseData

    @POST("app/device/add")
    suspend fun addDevices(@Header("Authorization") auth: String, @Body body: RequestBody): UserInfoData

    @GET("app/fitting/list")
    suspend fun fittingDatasList(@Header("Authorization") auth: String, @QueryMap map: Map<String, @JvmSuppressWildcards Any>): FittingRecordsData

    @DELETE("app/fitting/{id}")
    suspend fun deleteFittingDatas(@Header("Authorization") auth: String, @Path("id") id: String): BaseData

    @POST("app/fitting/add")
    suspend fun addFittingDatas(@Header("Authorization") auth: String, @Body body: RequestBody): BaseData

    /**
     * A multipart request whose only part is the file; type goes into the query string, not into
     * the multipart body.
     */
    @Multipart
    @POST("app/file/upload")
    suspend fun uploadFile(@Header("Authorization") auth: String, @Query("type") type: String, @Part file: MultipartBody.Part): UploadFileData

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
