/*
 * Signs the user in either with an account and password or with a WeChat authorization code, then
 * saves the returned token, posts LOGIN_SUCCESS on the bus and opens the main screen. initView
 * blanks the stored token, binds LoginNavigationHandler to the layout, picks phone or email mode
 * from the device language and subscribes to WeChat codes. createObserver handles the checkLogin
 * and thirdLogin results from the view model. Every request first shows a loading dialog, which
 * the matching observer dismisses. The chosen mode is saved under SP_LOGIN_METHOD, and
 * RegisterFragment reads it from there.
 */
package com.wu.lan.ui.fragment.login

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.BaseBindingFragment
import app.binding.FragmentLoginBinding
import bus.LiveDataBus
import com.alibaba.fastjson.JSONObject
import com.wu.lan.R
import com.wu.lan.network.constant.ResponseCode
import dialogs.DialogHelper
import app.ui.findNavControllerForFragment
import app.ui.navigateThrottled
import app.ui.setOnAfterTextChanged
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.dispatcher.PermissionRequest
import app.prefs.AppSettings
import app.util2.SpStore
import app.util.Logger
import app.util.PermissionSettings
import app.util.RsaSignUtil
import app.util.ToastUtil
import app.login.LoginViewModel
import wechat.WeChatSignIn

class LoginFragment : BaseBindingFragment<FragmentLoginBinding>(R.layout.fragment_login), DialogHelper.ClickCallback {
    private val viewModel: LoginViewModel by viewModel()
    private val myDialog: DialogHelper by lazy { DialogHelper(requireContext()) }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
        // The mobile value is read from the account field when the response arrives, not when the
        // request was sent.
        viewModel!!.checkLogin.observe(this, Observer {
            dismissLoadingDialog()
            if (it.code == ResponseCode.CODE_0.num) {
                SpStore.put("SP_USER_MOBILE", mDatabind!!.loginAccount.text.toString())
                SpStore.put("SP_TOKEN", "${it.data!!.token}")
                LiveDataBus.get().withKey<Any>("LOGIN_SUCCESS").postValue(true)
                navigateThrottled(findNavControllerForFragment(this@LoginFragment), R.id.to_mainFragment)
            } else {
                mResponseCode(it.code, it.msg)
            }
        })
        // When data is null, the only effect of a success code is that the dialog is dismissed.
        // Unlike password login, this path never stores SP_USER_MOBILE.
        viewModel!!.thirdLogin.observe(this, Observer {
            dismissLoadingDialog()
            if (it.code == ResponseCode.CODE_0.num) {
                it?.data?.let { urlData ->
                    if (!urlData.bindPhone) {
                        val bundle = Bundle()
                        bundle.putString("THIRDLOGIN_UUID", urlData.uuid)
                        navigateThrottled(findNavControllerForFragment(this@LoginFragment), R.id.bindMobileFragment, bundle)
                    } else {
                        SpStore.put("SP_TOKEN", "${it?.data?.token}")
                        LiveDataBus.get().withKey<Any>("LOGIN_SUCCESS").postValue(true)
                        navigateThrottled(findNavControllerForFragment(this@LoginFragment), R.id.to_mainFragment)
                    }
                }
            } else {
                mResponseCode(it.code, it.msg)
            }
        })
    }

    override fun initView() {
        // Any token left from an earlier session is blanked every time this view is set up.
        SpStore.put("SP_TOKEN", "")
        mDatabind!!.setListener(LoginNavigationHandler())
        mDatabind!!.loginPassword.setOnAfterTextChanged {
            // length > 5 means at least 6 characters, spaces included. nextfun strips spaces
            // before its own check, so "abc de" enables the button but fails there.
            mDatabind!!.loginButton.isEnabled = mDatabind.loginPassword.text.toString().length > 5
        }
        mDatabind!!.agreement2.setOnClickListener {
            navigateThrottled(findNavControllerForFragment(this@LoginFragment), R.id.privacyPolicyFragment)
        }
        mDatabind.agreement1.setOnClickListener {
            navigateThrottled(findNavControllerForFragment(this@LoginFragment), R.id.userAgreementFragment)
        }

        // This is hidden unconditionally, so the only way to switch modes is through handler
        // actions 6 and 7.
        mDatabind.otherMethod.visibility = View.GONE

        Logger.log("LoginFragment---SPUtils.getInstance().locationCountry :${AppSettings.getInstance().locationCountry }  V: ${isSystemLanguageSimplifiedChinese()}")
        // For example, a device language of "zh" gives phone mode, and "en" or "fr" gives email
        // mode.
        if (isSystemLanguageSimplifiedChinese()) {
            changeLoginMethodfun("phone_method")
        } else {
            changeLoginMethodfun("email_method")
        }


        // Each code posted under this key starts a social login. The observer is tied to this
        // fragment's lifecycle.
        LiveDataBus.get().withKey("KEY_WECHAT_LOGIN_CODE", String::class.java).observe(this, Observer {
            Logger.log("LoginFragment---it:${it}")
            socialLogin(it);
        });
    }

    private fun isSystemLanguageSimplifiedChinese(): Boolean {
        val locale = resources.configuration.locales.get(0)
        Logger.log("LoginFragment---it:${locale.language}   v:${locale}")

        // Only the language of the first locale is compared, so any "zh" locale returns true
        // whatever its region or script.
        return locale.language == "zh"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    private fun wechatLogin() {
        WeChatSignIn.authorize()
    }

    /**
     * Spaces are stripped from both fields before use, so " ab cd ef" becomes "abcdef" (length 6).
     * The checks run in this order: agreement box, account length, password length. The first
     * failure shows a toast and stops.
     */
    private fun nextfun() {
        val username = mDatabind.loginAccount.text.toString().replace(" ", "");
        val password = mDatabind.loginPassword.text.toString().replace(" ", "");
        val jsonObject = JSONObject();
        jsonObject.put("username", username);
        // The password goes through RsaSignUtil.identity before it is placed in the request body.
        jsonObject.put("password", RsaSignUtil.identity(password));

        if (!mDatabind.agreement1Check.isChecked) {
            ToastUtil.showToast("${getString(R.string.read_and_agree_tip)}")
            return
        }

        if (username.length < 6) {
            ToastUtil.showToast(getString(R.string.enter_login_account))
            return
        }

        if (password.length < 6) {
            ToastUtil.showToast(getString(R.string.enter_login_password))
            return
        }
        showLoadingDialog("")
        hideKeyboard()
        // The reply arrives through the checkLogin observer, which dismisses the dialog shown just
        // above.
        viewModel!!.checkLogin(jsonObject)
    }

    private fun onShowRationale(request: PermissionRequest) {
        request.proceed()
    }

    private fun onPermissionDenied() {
    }

    private fun onNeverAskAgain() {
        myDialog?.GetPermissionsDialog(this)
    }

    private fun havePermissions() {
        nextfun()
    }

    /**
     * Every dialog click opens the app's system settings; type and value are ignored.
     */
    override fun onClickListener(type: Int, value: String?) {
        PermissionSettings.openAppSettings(activity)
    }

    /**
     * Switching modes clears the account field and swaps its hint, input type and maximum length
     * (11 for phone, 60 for email). It also shows either the forgot-password link or the register
     * link, never both. setFilters replaces any filters set earlier.
     */
    private fun changeLoginMethodfun(loginMethod: String) {
        mDatabind.loginAccount.setText(null)

        if (loginMethod == "phone_method") {
            mDatabind.loginAccount.setHint(getString(R.string.enter_phone_number))
            mDatabind.loginAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
            mDatabind.forgetPw.visibility = View.VISIBLE
            mDatabind.registerText.visibility = View.GONE
            var filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(11)
            mDatabind.loginAccount.setFilters(filterArray)
        } else {
            mDatabind.loginAccount.setHint(getString(R.string.enter_email_address))
            mDatabind.loginAccount.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mDatabind.forgetPw.visibility = View.GONE
            mDatabind.registerText.visibility = View.VISIBLE
            var filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(60)
            mDatabind.loginAccount.setFilters(filterArray)
        }

        SpStore.put("SP_LOGIN_METHOD", loginMethod)
    }

    /**
     * The WeChat code is sent under "code", and the thirdLogin observer handles the reply.
     */
    private fun socialLogin(code: String) {
        showLoadingDialog("")
        val bodyMap = JSONObject()
        bodyMap["code"] = code
        viewModel.socialLogin(bodyMap)
    }

    // Click handler bound to the layout; the action code picks what to do.
    inner class LoginNavigationHandler() {
        /**
         * Any action code not listed, such as 4, does nothing.
         */
        fun navigate(action: Int) {
            when (action) {
                //下一步
                1 -> nextfun()
                //注册
                2 -> navigateThrottled(findNavControllerForFragment(this@LoginFragment), R.id.registerFragment)
                //忘记密码
                3 -> navigateThrottled(findNavControllerForFragment(this@LoginFragment), R.id.forgetLoginPwFragment)
                //微信登录
                5 -> wechatLogin()
                //切换手机登录
                6 -> changeLoginMethodfun("phone_method")
                //切换邮箱登录
                7 -> changeLoginMethodfun("email_method")
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = LoginFragment()
    }
}
