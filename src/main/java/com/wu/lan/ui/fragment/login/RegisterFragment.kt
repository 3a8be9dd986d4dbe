/*
 * Creates an account in two steps: it requests a verification code for a phone number or email,
 * then submits the account, code and password. The mode comes from SP_LOGIN_METHOD as saved by
 * LoginFragment. It decides the input restrictions set in initView and the validator used in
 * sendCode and checkCode. A successful code request starts a resend countdown on the send button
 * and enables submit. A successful registration shows a toast and navigates back.
 */
package com.wu.lan.ui.fragment.login

import android.text.InputFilter
import android.text.InputType
import androidx.lifecycle.Observer
import app.ui.base.BaseBindingFragment
import app.binding.RegisterBinding
import com.alibaba.fastjson.JSONObject
import com.wu.lan.R
import com.wu.lan.network.constant.ResponseCode
import app.ui.findNavControllerForFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.SpStore
import app.util.ResendCountDownTimer
import app.util.RsaSignUtil
import app.util.ToastUtil
import app.util.Validator
import app.login.LoginViewModel

class RegisterFragment : BaseBindingFragment<RegisterBinding>(R.layout.fragment_register) {
    private val viewModel: LoginViewModel by viewModel()
    /**
     * The countdown lasts (60 + 30) * 1000 = 90000 ms with 1000 ms ticks, so 90 ticks. It is lazy,
     * so it is built on first use in the code observer, after mDatabind exists.
     */
    private val utils: ResendCountDownTimer by lazy { ResendCountDownTimer(mDatabind.sendCodeButton, mDatabind.sendCodeButton, (60 + 30) * 1000, 1000, null) }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
        // The dialog shown by checkCode is dismissed here, whatever the result.
        viewModel!!.register.observe(this, Observer {
            dismissLoadingDialog()
            if (it.code == ResponseCode.CODE_0.num) {
                ToastUtil.showToast(getString(R.string.account_created_successfully),R.mipmap.success_img)
                findNavControllerForFragment(this@RegisterFragment).navigateUp()
            } else {
                mResponseCode(it.code, it.msg)
            }
        })
        viewModel!!.verificationCode.observe(this, Observer {
            dismissLoadingDialog()
            if (it.code == ResponseCode.CODE_0.num) {
                ToastUtil.showToast(getString(R.string.code_sent_successfully),R.mipmap.success_img)
                // The timer is started only after the server confirms the code was sent. A request
                // that fails validation or is rejected starts no countdown.
                if (utils != null){
                    utils.setState(0)
                    utils.start()
                }
                // Submit is enabled here, after a successful send; nothing in this file disables
                // it again.
                mDatabind!!.submitButton.isEnabled = true
            } else {
                mResponseCode(it.code, it.msg)
            }
        })
    }

    override fun initView() {
        mDatabind!!.setCallback(RegisterNavigationHandler())

        // Any stored value other than "phone_method", including none at all, selects email mode.
        if (SpStore.getString2("SP_LOGIN_METHOD").equals("phone_method")) {
            mDatabind.accountInput.setHint(getString(R.string.enter_phone_number))
            mDatabind.accountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            var filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(11)
            mDatabind.accountInput.setFilters(filterArray)
        } else {
            mDatabind.accountInput.setHint(getString(R.string.enter_email_address))
            mDatabind.accountInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            var filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(60)
            mDatabind.accountInput.setFilters(filterArray)
        }
    }

    // Click handler bound to the layout; the action code picks what to do.
    inner class RegisterNavigationHandler() {
        fun navigate(action: Int) {
            when (action) {
                //返回
                2 -> findNavControllerForFragment(this@RegisterFragment).navigateUp()
                //发送验证码
                1 -> sendCode()
                //提交
                3 -> checkCode()
            }
        }
    }

    private fun sendCode() {
        val account = mDatabind!!.accountInput.text.toString().replace(" ", "")
        if (SpStore.getString2("SP_LOGIN_METHOD").equals("phone_method")) {
            // An account shorter than 6 characters is rejected before the validator runs. The same
            // checks are repeated in checkCode, because the field can be edited after a code was
            // sent.
            if (account.length < 6 || !Validator.isPhone(account)) {
                ToastUtil.showToast(getString(R.string.enter_correct_phone_number))
                return
            }
        } else {
            if (account.length < 6 || !Validator.isEmail(account)) {
                ToastUtil.showToast(getString(R.string.enter_correct_email_address))
                return
            }
        }

        showLoadingDialog("")

        // Only the space-stripped account is sent; the code goes to that phone or address.
        val hashMap = HashMap<String, String>()
        hashMap["username"] = account
        viewModel!!.getVerificationCode(hashMap)
    }

    /**
     * The checks run in this order: account, code of at least 4 characters, matching passwords,
     * then a password of at least 6 characters. Each failure shows a toast and returns.
     */
    private fun checkCode() {
        val account = mDatabind!!.accountInput.text.toString().replace(" ", "")
        val verificationCode = mDatabind!!.codeInput.text.toString().replace(" ", "")
        val password = mDatabind!!.passwordInput.text.toString().replace(" ", "")
        // Both password fields are stripped of spaces before comparing, so "abc123" and "abc 123"
        // count as matching.
        val password2 = mDatabind!!.confirmPasswordInput.text.toString().replace(" ", "")

        if (SpStore.getString2("SP_LOGIN_METHOD").equals("phone_method")) {
            if (account.length < 6 || !Validator.isPhone(account)) {
                ToastUtil.showToast(getString(R.string.enter_correct_phone_number))
                return
            }
        } else {
            if (account.length < 6 || !Validator.isEmail(account)) {
                ToastUtil.showToast(getString(R.string.enter_correct_email_address))
                return
            }
        }

        if (verificationCode.length < 4) {
            ToastUtil.showToast(getString(R.string.enter_verification_code))
            return
        }

        if (password != password2) {
            ToastUtil.showToast(getString(R.string.passwords_twice_inconsistent))
            return
        }

        if (password.length < 6) {
            ToastUtil.showToast(getString(R.string.password_least_6_digits))
            return
        }

        val jsonObject = JSONObject();
        jsonObject.put("username", account);
        jsonObject.put("code", verificationCode);
        // As at login, only the password goes through RsaSignUtil.identity; the username and code
        // are sent as entered, minus spaces.
        jsonObject.put("password", RsaSignUtil.identity(password));

        showLoadingDialog("")
        viewModel!!.register(jsonObject)
    }

    companion object {
        @JvmStatic
        fun newInstance() = RegisterFragment()
    }
}
