/*
 * Confirms and sends a request to unbind a social account. initView reads the social id from the
 * SOCIALID argument. The layout's presenter calls onConfirm, where a type of 1 opens a confirm
 * dialog, and confirming that dialog asks LoginViewModel to unbind. createObserver handles the
 * reply on baseBean: code 0 posts a success event and closes the screen, and any other code goes
 * to mResponseCode.
 */
package com.wu.lan.ui.fragment.personal

import app.ui.base.BaseBindingFragment
import bus.LiveDataBus
import com.wu.lan.R
import com.wu.lan.network.constant.ResponseCode
import app.binding.FragmentUnbindWechatBinding
import dialogs.DialogHelper
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnbindWeChatFragment :
    BaseBindingFragment<FragmentUnbindWechatBinding>(R.layout.fragment_unbind_wechat){

    companion object {
        @JvmStatic
        fun newInstance(): UnbindWeChatFragment {
            return UnbindWeChatFragment()
        }
    }

    private val viewModel: LoginViewModel by viewModel<LoginViewModel>()

    /**
     * Stays empty when no arguments or no SOCIALID entry were passed, and is sent to the unbind
     * call as it is.
     */
    private var socialId = ""

    override fun initView() {
        mDatabind.toolbarBinding.toolbar.initCloseTitleBar(
            resources.getString(R.string.unbind_wechat),
            onCloseClick = {
                findNavControllerForFragment().navigateUp()
            }
        )
        mDatabind.setPresenter(ConfirmHandler())
        arguments?.let {
            socialId = it.getString("SOCIALID", "")
        }
    }

    inner class ConfirmHandler {
        fun onConfirm(type: Int) {
            if (type == 1) {
                unbindWeChat()
            }
        }
    }

    private fun unbindWeChat() {
        // If comDialog is null, the safe call skips the dialog, so no request is sent.
        comDialog?.showConfirmDialog(getString(R.string.permissions_title),getString(R.string.unbind_wechat_tip),getString(R.string.confirm),getString(R.string.cancel),0,object : DialogHelper.ClickCallback {
            override fun onClickListener(type: Int, param: String?) {
                if (type == 1) {
                    nextfun()
                }
            }
        })
    }

    private fun nextfun() {
        viewModel.unBindsocial(socialId)
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
        viewModel.baseBean.observe(this) {
            dismissLoadingDialog()
            if (it.code == ResponseCode.CODE_0.num) {
                // Posted before navigating up so a listener keyed on this name can refresh once
                // the unbind succeeds; the payload is an empty string.
                LiveDataBus.getInstance().with<String>("KEY_UNBIND_WECHAT_SUCCESS").postValue("")

                findNavControllerForFragment().navigateUp()
            } else {
                mResponseCode(it.code, it.msg)
            }
        }
    }

}
