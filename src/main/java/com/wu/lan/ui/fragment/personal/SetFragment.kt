/*
 * Hosts the settings screen. The layout is bound to a SettingsClickHandler, whose numeric item ids
 * lead to unbinding, account cancellation, logout and language settings. When a token is stored,
 * initView asks LoginViewModel for the linked social accounts. If that list is non-empty,
 * createObserver shows the footer and keeps the first account's id, which is passed in a bundle
 * when item 1 is tapped. Logout clears the token, posts false on the LOGIN_SUCCESS channel and
 * navigates up, while an unbind-success event from the bus hides the footer again.
 */
package com.wu.lan.ui.fragment.personal

import android.os.Bundle
import android.view.View
import app.binding.FragmentSetBinding
import app.login.LoginViewModel
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import app.util2.SpStore
import com.wu.lan.R
import com.wu.lan.network.constant.ResponseCode
import bus.LiveDataBus
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * description  设置
 */
class SetFragment : BaseBindingFragment<FragmentSetBinding>(R.layout.fragment_set) {

    private val viewModel: LoginViewModel by viewModel()

    /**
     * Stays empty until a non-empty social list arrives, so tapping item 1 before then passes an
     * empty SOCIALID.
     */
    private var socialId = ""

    /**
     * 设置项点击处理
     */
    inner class SettingsClickHandler {
        fun handleItemClick(itemId: Int) {
            // Any id outside 1 to 4 falls through the when and does nothing.
            when (itemId) {
                1 -> {
                    val bundle = Bundle()
                    bundle.putString("SOCIALID", socialId)
                    findNavControllerForFragment().navigateThrottled(
                        R.id.to_unbindWeChatFragment,
                        bundle
                    )
                }

                2 -> {
                    findNavControllerForFragment().navigateThrottled(R.id.to_accountCancellationFragment)
                }

                3 -> {
                    loginOut()
                }
                4 -> {
                    findNavControllerForFragment().navigateThrottled(R.id.to_setLanguageFragment)
                }
            }
        }
    }

    private fun getSocialList() {
        // With no stored token the request is skipped, so the footer keeps its layout state and
        // socialId stays empty.
        if (SpStore.getString("SP_TOKEN").isNullOrEmpty()) return
        val params = HashMap<String,String>()
        viewModel.getSocialList(params)
    }

    /**
     * 退出登录
     */
    private fun loginOut() {
        comDialog?.showConfirmDialog(
            getString(R.string.permissions_title),
            getString(R.string.confirm_logging_out),
            getString(R.string.confirm),
            getString(R.string.cancel),
            0
        ) { which, text ->
            //1确认
            if (which == 1) {
                // Setting the token to an empty string makes the isNullOrEmpty checks in
                // getSocialList and onResume treat the user as signed out.
                SpStore.put("SP_TOKEN", "")
                LiveDataBus.getInstance().getChannel("LOGIN_SUCCESS").postValue(false)
                findNavControllerForFragment().navigateUp()
            }
        }
    }

    override fun initView() {
        mDatabind.toolbar.toolbar.initCloseTitleBar(resources.getString(R.string.setting)) {
            findNavControllerForFragment().navigateUp()
        }

        mDatabind.setListener(SettingsClickHandler())



        getSocialList()

        //解绑成功去刷新
        LiveDataBus.getInstance().getTypedChannel(
            "KEY_UNBIND_WECHAT_SUCCESS",
            String::class.java
        ).observe(
            this
        ) {
            mDatabind.footerText.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (mDatabind.titleText != null) {
            // This only ever hides the two texts; nothing in this class makes them visible again
            // once a token is stored later.
            if (SpStore.getString("SP_TOKEN").isNullOrEmpty()) {
                mDatabind.titleText.visibility = View.GONE
                mDatabind.subtitleText.visibility = View.GONE
            }
        }

    }

    override fun createObserver() {
        viewModel.socialList.observe(this) { resultBean ->
            dismissLoadingDialog()
            resultBean.let {
                // A CODE_0 result with null data is handled like an empty list and hides the
                // footer.
                if (it.code == ResponseCode.CODE_0.num) {
                    it.data?.let { it1 ->
                        // 处理结果
                        if (it1.isNotEmpty()) {
                            mDatabind.footerText.visibility = View.VISIBLE
                            // Only the first entry's id is kept; with a list of two accounts,
                            // socialId becomes the id at index 0 and the second is ignored.
                            socialId = it1[0].id

                        } else {
                            mDatabind.footerText.visibility = View.GONE
                        }
                    } ?: run {
                        mDatabind.footerText.visibility = View.GONE
                    }
                } else {
                    // 处理结果
                    this.mResponseCode(it.code, it.msg)
                }
            }
        }
    }

    override fun lazyLoadData() {}

    companion object {
        @JvmStatic
        fun newInstance(): SetFragment {
            return SetFragment()
        }
    }
}
