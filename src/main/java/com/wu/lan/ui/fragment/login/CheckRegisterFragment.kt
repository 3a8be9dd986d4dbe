/*
 * Shows a registration-check screen whose agreement text has three clickable phrases. Its click
 * handler and span click action do nothing. The shared LoginViewModel is observed only to close a
 * loading dialog when baseBean emits.
 */
package com.wu.lan.ui.fragment.login

import app.ui.base.BaseBindingFragment
import com.wu.lan.R
import app.binding.CheckRegisterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.SpanUtils
import app.login.LoginViewModel

class CheckRegisterFragment : BaseBindingFragment<CheckRegisterBinding>(R.layout.fragment_check_register){

    private val viewModel by viewModel<LoginViewModel>()

    inner class ClickHandler{
        // No click actions are handled on this screen
        fun onButtonClick(key: Int){
        }
    }

    override fun initView() {
        mDatabind.setCallback(ClickHandler())
        val string = getString(R.string.check_register_agreement)
        // The three named phrases inside the agreement string are styled blue and made clickable,
        // but the click lambda is empty.
        SpanUtils.newSpanBuilder()
            .addClickable(string,resources.getColor(R.color.blue),{
            },
                getString(R.string.china_mobile_certification),
                getString(R.string.user_agreement_text1),
                getString(R.string.privacy_policy_text1)
            )
            .into(mDatabind.agreementText)
    }

    override fun createObserver() {
        // The value is ignored; any emission only closes an open loading dialog.
        viewModel.baseBean.observe(this){
            dismissLoadingDialog()
        }
    }

    override fun lazyLoadData() {
    }

    companion object {
        @JvmStatic
        fun newInstance() = CheckRegisterFragment()
    }
}
