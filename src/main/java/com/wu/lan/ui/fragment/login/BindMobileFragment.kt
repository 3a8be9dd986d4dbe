/*
 * Binds a phone number to an account using a UUID passed in as the fragment argument
 * "THIRDLOGIN_UUID". The user first requests an SMS code, then submits the phone and code. Both
 * actions validate input locally and then call LoginViewModel, and the results arrive through the
 * LiveData observed in createObserver. A successful bind stores the returned token, posts
 * LOGIN_SUCCESS on LiveDataBus and navigates to the main screen.
 */
package com.wu.lan.ui.fragment.login

import app.ui.base.BaseBindingFragment
import bus.LiveDataBus
import com.alibaba.fastjson.JSONObject
import com.wu.lan.R
import com.wu.lan.network.constant.ResponseCode
import app.binding.FragmentBindMobileBinding
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.SpStore
import app.util.ResendCountDownTimer
import app.util.ToastUtil
import app.util.Validator
import app.login.LoginViewModel
import java.util.HashMap

class BindMobileFragment : BaseBindingFragment<FragmentBindMobileBinding>(R.layout.fragment_bind_mobile) {

    private val viewModel by viewModel<LoginViewModel>()

    /**
     * Built on first access, which happens in the bindPhoneSms observer, after the binding exists:
     * a 90 * 1000 ms countdown stepping every 1000 ms, attached to submitButton. It is declared
     * nullable, although the initializer shown always returns an instance.
     */
    private val utils: ResendCountDownTimer? by lazy {
        ResendCountDownTimer(mDatabind.submitButton,mDatabind.submitButton,90 * 1000L,1000,null)
    }

    /**
     * Set from the arguments in initView and sent as "uuid" in the bind request; if there is no
     * argument it stays empty.
     */
    private var THIRDLOGIN_UUID = ""

    inner class ClickHandler{
        // 1: send the SMS code, 2: bind the phone number
        fun onButtonClick(key: Int){
            when (key) {
                2 -> nextfun()
                1 -> sendCode()
            }
        }
    }

    private fun nextfun(){
        // Spaces are stripped before validation, so "138 0013 8000" is checked as "13800138000".
        val number = mDatabind.mobileInput.text.toString().replace(" ","")
        val codeNumber = mDatabind.smsCodeInput.text.toString().replace(" ","")
        // Input shorter than 6 characters is rejected before Validator.isPhone is consulted.
        if (number.isEmpty() || number.length < 6 || !Validator.isPhone(number)) {
            ToastUtil.showToast(getString(R.string.enter_correct_phone_number))
            return
        }
        // The code must have at least 4 characters once spaces are removed; "12 3" becomes "123"
        // and is rejected.
        if (codeNumber.isEmpty() || codeNumber.length < 4) {
            ToastUtil.showToast(getString(R.string.enter_verification_code))
            return
        }
        // The bindPhone observer dismisses this dialog on both success and failure.
        showLoadingDialog("")
        val jsonObject = JSONObject()
        jsonObject["phone"] = number
        jsonObject["code"] = codeNumber
        jsonObject["uuid"] = THIRDLOGIN_UUID
        viewModel.bindPhone(jsonObject)
        hideKeyboard()
    }

    private fun sendCode() {
        val number = mDatabind.mobileInput.text.toString().replace(" ","")
        if (number.isEmpty() || number.length < 6 || !Validator.isPhone(number)) {
            ToastUtil.showToast(getString(R.string.enter_correct_phone_number))
            return
        }
        showLoadingDialog("")
        val map = HashMap<String, String>()
        // The phone number goes out under the key "username".
        map["username"] = number
        viewModel.bindPhoneSms(map)
    }


    override fun initView() {
        mDatabind.listener = ClickHandler()
        initCloseTitleBar(mDatabind.toolbar.toolbar, ""){
            findNavControllerForFragment().navigateUp()
        }
        // A missing argument bundle or a missing key both leave the UUID unchanged.
        arguments?.let {
            THIRDLOGIN_UUID = it.getString("THIRDLOGIN_UUID", "")
        }
    }

    override fun createObserver() {

        viewModel.bindPhoneSms.observe(this){
            dismissLoadingDialog()
            if (it.code == ResponseCode.CODE_0.num) {
                //下发成功
                ToastUtil.showIconToast(getString(R.string.code_sent_successfully), R.mipmap.success_img)
                if (utils != null) {
                    // The timer's state is set to 0 before each start, so a new code request
                    // restarts the countdown.
                    utils!!.state = 0
                    utils!!.start()
                }
                mDatabind.titleLabel.isEnabled = true
            }else{
                mResponseCode(it.code, it.msg)
            }
        }

        viewModel.bindPhone.observe(this){
            dismissLoadingDialog()
            if (it.code == ResponseCode.CODE_0.num) {
                // The token is written before the LOGIN_SUCCESS event is posted and before
                // navigation happens.
                SpStore.instance.put("SP_TOKEN", it.data.token + "")
                LiveDataBus.getInstance().channel("LOGIN_SUCCESS").postValue(true)
                findNavControllerForFragment().navigateThrottled(R.id.to_mainFragment)
            }else{
                mResponseCode(it.code, it.msg)
            }
        }

    }

    override fun lazyLoadData() {

    }

    companion object {
        @JvmStatic
        fun newInstance() = BindMobileFragment()
    }
}
