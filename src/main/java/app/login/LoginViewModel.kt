/*
 * Forwards account, login, device, fitting-record, file-upload and social-binding requests from
 * the UI to PersonalRepo. Each public method starts a coroutine in viewModelScope and passes the
 * caller's map, JSON object or string to the matching repo call. It also passes one of the
 * StateLiveData fields, so observers of that field see whatever the repo delivers. The methods
 * return at once and impose no call order. Calls launched together may finish in any order, and
 * viewModelScope cancels any still running when the ViewModel is cleared.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.network.BaseViewModel
import app.network.StateLiveData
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
import com.wu.lan.been.WeChatCode
import java.util.HashMap
import kotlinx.coroutines.launch
import network.repo.PersonalRepo

/**
 * The repo is supplied through the constructor, so the same view model can be built over any
 * PersonalRepo instance.
 */
class LoginViewModel(private val repo : PersonalRepo) : BaseViewModel() {

    /**
     * Five operations write here: accountCancellation, addFittingDatas, deleteDevice,
     * deleteFittingDatas and unBindsocial. An observer cannot tell from this field alone which of
     * them produced a value.
     */
    var baseBean = StateLiveData<BaseData>()
    var checkLogin = StateLiveData<CheckLoginData>()
    var thirdLogin = StateLiveData<ThirdLoginData>()
    var weChatCode = StateLiveData<WeChatCode>()
    var bindPhoneSms = StateLiveData<BindPhoneData>()
    var bindPhone = StateLiveData<BindPhoneData>()
    /**
     * Shared by getVerificationCode and resetPasswordSendCode, so both code-sending flows report
     * through one channel.
     */
    var verificationCode = StateLiveData<VerificationCodeData>()
    var register = StateLiveData<RegistData>()
    var registerOrPassword = StateLiveData<RegisterOrPasswordData>()
    /**
     * Written by addDevices, updateUserInfo and userInfo alike. A device addition therefore
     * reaches observers as user info, not through deviceList.
     */
    var userInfoData = StateLiveData<UserInfoData>()
    var deviceList = StateLiveData<MineDeviceData>()
    var fittingRecords = StateLiveData<FittingRecordsData>()
    var uploadFileData = StateLiveData<UploadFileData>()
    var socialList = StateLiveData<SocialListData>()

    fun getSocialList(jsonObject: HashMap<String, String>){
        // The launch is fire-and-forget, so the caller gets no result here and must observe
        // socialList instead.
        viewModelScope.launch { repo.getSocialList(jsonObject,socialList) }
    }

    fun getVerificationCode(jsonObject: HashMap<String, String>){
        viewModelScope.launch { repo.getVerificationCode(jsonObject,verificationCode) }
    }

    fun accountCancellation(jsonObject: JSONObject){
        viewModelScope.launch { repo.accountCancellation(jsonObject,baseBean) }
    }

    fun addDevices(jsonObject: JSONObject){
        // The target field here is userInfoData, not deviceList.
        viewModelScope.launch { repo.addDevices(jsonObject,userInfoData) }
    }

    fun addFittingDatas(jsonObject: JSONObject){
        viewModelScope.launch { repo.addFittingDatas(jsonObject,baseBean) }
    }

    fun bindPhone(jsonObject: JSONObject){
        viewModelScope.launch { repo.bindPhone(jsonObject,bindPhone) }
    }

    fun bindPhoneSms( jsonObject: HashMap<String,String>){
        viewModelScope.launch { repo.bindPhoneSms(jsonObject,bindPhoneSms) }
    }

    fun checkLogin(jsonObject: JSONObject){
        viewModelScope.launch { repo.checkLogin(jsonObject,checkLogin) }
    }

    fun deleteDevice(devideId:String){
        viewModelScope.launch { repo.deleteDevice(devideId,baseBean) }
    }

    fun deleteFittingDatas(jsonObject: String){
        viewModelScope.launch { repo.deleteFittingDatas(jsonObject,baseBean) }
    }

    fun deviceList(jsonObject: HashMap<String,String>){
        viewModelScope.launch { repo.deviceList(jsonObject,deviceList) }
    }

    fun fittingDatasList( jsonObject: HashMap<String,Any>){
        viewModelScope.launch { repo.fittingDatasList(jsonObject,fittingRecords) }
    }

    fun register(jsonObject: JSONObject){
        viewModelScope.launch { repo.register(jsonObject,register) }
    }

    fun resetPassword(jsonObject: JSONObject){
        viewModelScope.launch { repo.resetPassword(jsonObject,registerOrPassword) }
    }

    fun resetPasswordSendCode( jsonObject: HashMap<String,String>){
        viewModelScope.launch { repo.resetPasswordSendCode(jsonObject,verificationCode) }
    }

    fun socialLogin(jsonObject: JSONObject){
        viewModelScope.launch { repo.socialLogin(jsonObject,thirdLogin) }
    }

    fun unBindsocial(jsonObject: String){
        viewModelScope.launch { repo.unBindsocial(jsonObject,baseBean) }
    }

    fun updateUserInfo(jsonObject: JSONObject){
        viewModelScope.launch { repo.updateUserInfo(jsonObject,userInfoData) }
    }

    fun uploadFile(jsonObject: String){
        viewModelScope.launch { repo.uploadFile(jsonObject,uploadFileData) }
    }

    fun userInfo(jsonObject: HashMap<String,String>){
        // Because addDevices and updateUserInfo share this field, a later-finishing call
        // overwrites what an earlier one delivered.
        viewModelScope.launch { repo.userInfo(jsonObject,userInfoData) }
    }


}
