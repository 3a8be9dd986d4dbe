/*
 * Lets the user cancel their account after confirming in a dialog. The button opens the dialog,
 * and choosing which == 1 sends an empty JSONObject through LoginViewModel.accountCancellation.
 * createObserver watches viewModel.baseBean: a CODE_0 result navigates to the login destination,
 * and any other code is passed with its message to mResponseCode.
 */
package com.wu.lan.ui.fragment.personal

import app.binding.AccountCancellationBinding
import app.login.LoginViewModel
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import com.alibaba.fastjson.JSONObject
import com.wu.lan.R
import com.wu.lan.network.constant.ResponseCode
import dialogs.DialogHelper
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * description 账户注销
 */
class AccountCancellationFragment :
    BaseBindingFragment<AccountCancellationBinding>(R.layout.fragment_account_cancellation) {
    private val viewModel : LoginViewModel by viewModel()


    companion object {
        @JvmStatic
        fun newInstance(): AccountCancellationFragment {
            return AccountCancellationFragment()
        }
    }

    /**
     * 账号注销
     */
    private fun accountCancellation() {
        // comDialog is nullable; when it is null the safe call skips the dialog and no request is
        // sent.
        comDialog?.showConfirmDialog(
            getString(R.string.permissions_title),
            getString(R.string.account_cancellation_tip),
            getString(R.string.confirm),
            getString(R.string.cancel),
            0,
            object : DialogHelper.ClickCallback {
                override fun onClickListener(which: Int, text: String?) {
                    //1确认
                    if (which == 1) {
                        accountCancellationFun()
                    }
                }
            }
        )
    }

    /**
     * 账号注销
     */
    private fun accountCancellationFun() {
        val params = JSONObject()
        // The params object is passed with no entries in it.
        viewModel.accountCancellation(params)
    }

    override fun initView() {
        mDatabind.toolbar.toolbar.initCloseTitleBar(resources.getString(R.string.account_cancellation)) {
            findNavControllerForFragment().navigateUp()
        }

        mDatabind.button.setOnClickListener {
            accountCancellation()
        }
    }

    override fun createObserver() {
        // The observer uses the fragment itself as lifecycle owner, and it dismisses the loading
        // dialog for every result, whether it succeeded or failed.
        viewModel.baseBean.observe(this) { resultBean ->
            dismissLoadingDialog()
            resultBean.let {
                if (it.code == ResponseCode.CODE_0.num) {
                    findNavControllerForFragment().navigateThrottled(R.id.loginFragment)
                } else {
                    // 处理结果
                    this@AccountCancellationFragment.mResponseCode(it.code, it.msg)
                }
            }
        }
    }

    override fun lazyLoadData() {}
}
