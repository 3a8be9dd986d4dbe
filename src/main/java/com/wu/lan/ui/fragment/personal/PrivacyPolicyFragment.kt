/*
 * Displays the privacy policy in a WebView with JavaScript enabled, choosing the Chinese or the
 * English page from isChinese(). A loading dialog is shown before the load and dismissed in
 * onPageFinished. The WebViewClient replaces the toolbar title with the page title whenever a
 * loaded resource's URL contains a certain domain fragment. It also keeps every link navigation
 * inside the same WebView.
 */
package com.wu.lan.ui.fragment.personal

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.FragmentPrivacyPolicyBinding
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.initTitleBar
import app.util.Logger
import com.wu.lan.R
import kotlin.jvm.JvmStatic

/**
 * description 隐私协议
 */
class PrivacyPolicyFragment :
    BaseBindingFragment<FragmentPrivacyPolicyBinding>(R.layout.fragment_privacy_policy) {
    private val TAG = "PrivacyPolicyFragment"
    override fun initView() {
        mDatabind.toolbarBinding.toolbar.initCloseTitleBar(
            resources.getString(R.string.privacy_policy)
        ) {
            findNavControllerForFragment().navigateUp()
        }


        Logger.logTag(TAG, "app语言---isChinese: ${isChinese()}")

        showLoadingDialog("")
        val webSettings = mDatabind.webView.settings
        webSettings.javaScriptEnabled = true
        val url =
            if (isChinese()) {
                "https://api.hearingaid.vendor-cn.example/page/html/aid_privacy.html"
            } else {
                "https://api.hearingaid.vendor-cn.example/page/html/aid_privacy_en.html"
            }
        mDatabind.webView.loadUrl(url)
        mDatabind.webView.webChromeClient = WebChromeClient()
        Logger.log("URL_PRIVACY_POLICY: " + url)
        mDatabind.webView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                url?.let {
                    // The title can be null; toString on a null title gives the text null, which
                    // then becomes the toolbar title.
                    if (url.contains("vendor.example")) {
                        mDatabind.toolbarBinding.toolbar.initTitleBar(
                            view?.title.toString()
                        )
                    }
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // This runs for every finished page, including pages reached through links, so
                // each later navigation also dismisses the dialog again.
                dismissLoadingDialog()
            }

            // Loading the URL in this view and returning true keeps links inside the WebView
            // instead of handing them to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
    }

    override fun createObserver() {}

    override fun lazyLoadData() {}

    companion object {
        @JvmStatic
        fun newInstance(): PrivacyPolicyFragment {
            return PrivacyPolicyFragment()
        }
    }
}
