/*
 * Shows the user agreement page in a WebView and picks the page's language with isChinese. A
 * loading dialog opens in initView and closes when the page finishes. Certain resources replace
 * the toolbar title with the page title, and every link opens in the same WebView. The fragment is
 * its own main-thread coroutine scope, cancelled in onDestroy.
 */
package com.wu.lan.ui.fragment.personal

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.base.BaseBindingFragment
import com.wu.lan.R
import app.binding.FragmentUserAgreementBinding
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.initTitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.util.Logger

class UserAgreementFragment :
    BaseBindingFragment<FragmentUserAgreementBinding>(R.layout.fragment_user_agreement),
    CoroutineScope by MainScope() {

    private val TAG = "UserAgreementFragment"

    companion object {
        @JvmStatic
        fun newInstance(): UserAgreementFragment {
            return UserAgreementFragment()
        }
    }

    override fun initView() {
        mDatabind.setFragment(DialogCallback())

        mDatabind.toolbar.toolbar.initCloseTitleBar(resources.getString(R.string.user_agreement),onCloseClick = {
            findNavControllerForFragment().navigateUp()
        })
        showLoadingDialog("")

        // MainScope dispatches to the main thread, so this block runs after initView returns, when
        // the WebViewClient below is already attached to receive the page callbacks.
        launch {
            mDatabind.webView.settings.javaScriptEnabled = true
            val urlArgument = if (isChinese()) "http://api.service.example/page/html/aid_agreement.html" else "http://api.service.example/page/html/aid_agreement_en.html"
            mDatabind.webView.loadUrl(urlArgument)
            mDatabind.webView.webChromeClient = WebChromeClient()
            Logger.logTag(TAG, "URL_USER_ARGUMENT: $urlArgument")
        }

        mDatabind.webView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                url?.let {
                    // Only resources whose URL contains this substring replace the toolbar title
                    // with the page title.
                    if (url.contains("company.example")) {
                        mDatabind.toolbar.toolbar.initTitleBar(view?.title.toString())
                    }
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                dismissLoadingDialog()
            }

            // Loading the URL in this same view and returning true keeps navigation inside the
            // fragment.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                Logger.logTag(TAG, "shouldOverrideUrlLoading: $url")
                return true
            }
        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops a launch block that has not run yet from
        // touching the WebView.
        cancel()
        super.onDestroy()
    }

    inner class DialogCallback {
        fun onResult(i: Int) {

        }
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }
}
