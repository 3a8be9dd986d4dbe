/*
 * Resets the login password with a verification code sent to a phone number or an email address.
 * The stored "SP_LOGIN_METHOD" value chooses the mode: "phone_method" means phone, and any other
 * value, including none, means email. It decides the input setup in initView and the validation in
 * both sendCode and resetPassword. Requests go through LoginViewModel, and the observers close the
 * loading dialog and either report the error code or, after a reset, navigate back.
 */
package com.wu.lan.ui.fragment.login

import android.text.InputFilter
import android.text.InputType
import app.ui.base.BaseBindingFragment
import com.alibaba.fastjson.JSONObject
import com.wu.lan.R
import com.wu.lan.network.constant.ResponseCode
import app.binding.ForgetLoginPwBinding
import app.ui.findNavControllerForFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.SpStore
import app.util.ResendCountDownTimer
import app.util.RsaSignUtil
import app.util.ToastUtil
import app.util.Validator
import app.login.LoginViewModel
import java.util.HashMap

class ForgetLoginPwFragment : BaseBindingFragment<ForgetLoginPwBinding>(R.layout.fragment_forget_login_pw){

    private val viewModel by viewModel<LoginViewModel>()

    /**
     * Built lazily on the first successful code send: a 90 s countdown with 1 s steps, attached to
     * backButton.
     */
    private val utils: ResendCountDownTimer? by lazy {
        ResendCountDownTimer(mDatabind.backButton,mDatabind.backButton,90 * 1000L,1000,null)
    }

    inner class ClickHandler{
        // 1: send the verification code, 2: reset the password
        fun onButtonClick(key: Int){
            when (key) {
                1 -> sendCode()
                2 -> resetPassword()
            }
        }
    }

    override fun initView() {
        mDatabind.callback = ClickHandler()
        val method = SpStore.instance.getString("SP_LOGIN_METHOD")
        // Phone mode limits the field to digits and 11 characters, while email mode allows text up
        // to 60 characters. Assigning filters replaces any filters the view already had.
        if (method == "phone_method") {
            mDatabind.accountInput.hint = getString(R.string.enter_phone_number)
            mDatabind.accountInput.inputType = InputType.TYPE_CLASS_NUMBER
            val filters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(11))
            mDatabind.accountInput.filters = filters
        }else{
            mDatabind.accountInput.hint = getString(R.string.enter_email_address)
            mDatabind.accountInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            val filters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(60))
            mDatabind.accountInput.filters = filters
        }
    }

    override fun createObserver() {
        viewModel.verificationCode.observe(this){
            dismissLoadingDialog()
            if (it.code == ResponseCode.CODE_0.num) {
                //下发成功
                ToastUtil.showIconToast(getString(R.string.code_sent_successfully), R.mipmap.success_img)
                if (utils != null) {
                    utils!!.state = 0
                    utils!!.start()
                }
                // sendButton is enabled again after a code is sent successfully.
                mDatabind.sendButton.isEnabled = true
            }else{
                mResponseCode(it.code, it.msg)
            }
        }

        // This LiveData carries the reset result; on success the fragment pops back to the
        // previous screen.
        viewModel.registerOrPassword.observe(this){
            dismissLoadingDialog()
            if (it.code == ResponseCode.CODE_0.num) {
                //设置成功
                ToastUtil.showIconToast(getString(R.string.pw_set_successfully), R.mipmap.success_img)
                findNavControllerForFragment().navigateUp()
            }else{
                mResponseCode(it.code, it.msg)
            }
        }
    }

    override fun lazyLoadData() {

    }

    /**
     * The checks run in order (account, code, password match, password length) and stop at the
     * first failure with one toast. Spaces are stripped from all four inputs, so "abc 123" and
     * "abc123" count as matching. A matching pair "abc12" still fails because 5 < 6.
     */
    private fun resetPassword(){
        val number = mDatabind.accountInput.text.toString().replace(" ","")
        val codeNumber = mDatabind.codeInput.text.toString().replace(" ","")
        val psw = mDatabind.passwordInput.text.toString().replace(" ","")
        val psw2 = mDatabind.confirmPasswordInput.text.toString().replace(" ","")
        // The login method is read again at submit time using the same key as initView, so the
        // validation matches the field setup.
        val method = SpStore.instance.getString("SP_LOGIN_METHOD")
        if (method == "phone_method") {
            if (number.isEmpty() || number.length < 6 || !Validator.isPhone(number)) {
                ToastUtil.showToast(getString(R.string.enter_correct_phone_number))
                return
            }
        }else{
            if (number.isEmpty() || number.length < 6 || !Validator.isEmail(number)) {
                ToastUtil.showToast(getString(R.string.enter_correct_email_address))
                return
            }
        }

        if (codeNumber.isEmpty() || codeNumber.length < 4) {
            ToastUtil.showToast(getString(R.string.enter_verification_code))
            return
        }
        if (psw != psw2) {
            ToastUtil.showToast(getString(R.string.passwords_twice_inconsistent))
            return
        }
        if (psw.length < 6) {
            ToastUtil.showToast(getString(R.string.password_least_6_digits))
            return
        }

        val jsonObject = JSONObject()
        jsonObject["username"] = number
        jsonObject["code"] = codeNumber
        // Only the password goes through RsaSignUtil.identity, as on login and register; username and
        // code are sent as entered.
        jsonObject["password"] = RsaSignUtil.identity(psw)
        // The loading dialog appears only after every check passes; the registerOrPassword
        // observer dismisses it.
        showLoadingDialog("")
        viewModel.resetPassword(jsonObject)
    }

    /**
     * The account is validated exactly as in resetPassword, but no code or password is required.
     */
    private fun sendCode() {
        val number = mDatabind.accountInput.text.toString().replace(" ","")
        val method = SpStore.instance.getString("SP_LOGIN_METHOD")
        if (method == "phone_method") {
            if (number.isEmpty() || number.length < 6 || !Validator.isPhone(number)) {
                ToastUtil.showToast(getString(R.string.enter_correct_phone_number))
                return
            }
        }else{
            if (number.isEmpty() || number.length < 6 || !Validator.isEmail(number)) {
                ToastUtil.showToast(getString(R.string.enter_correct_email_address))
                return
            }
        }
        showLoadingDialog("")
        val map = HashMap<String, String>()
        // The account is sent under "username" in both phone and email mode.
        map["username"] = number
        viewModel.resetPasswordSendCode(map)
    }

    companion object {
        @JvmStatic
        fun newInstance() = ForgetLoginPwFragment()
    }
}
