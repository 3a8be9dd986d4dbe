/*
 * Shows the hearing test screen with a title bar whose close action navigates up. It binds a
 * NavigateHandler as the layout's presenter so that option selections can navigate on.
 */
package com.wu.lan.ui.fragment.device

import app.binding.HearingTestFragmentBinding
import app.login.LoginViewModel
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import com.wu.lan.R
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.viewModel

class HearingTestFragment : BaseBindingFragment<HearingTestFragmentBinding>(R.layout.fragment_hearing_test) {

    private val viewModel by viewModel<LoginViewModel>()

    override fun lazyLoadData() {
    }
    /**
     * Set as the binding's presenter in initView. Only position 1 navigates, to the fitting
     * screen; any other position does nothing.
     */
    inner class NavigateHandler{
        fun onOptionSelected(position:Int) {
            when (position) {
                // navigateThrottled is used for this step rather than a plain navigation call.
                1 -> findNavControllerForFragment().navigateThrottled(R.id.fittingFragment)
            }
        }

    }
    companion object {
        @JvmStatic
        fun newInstance(): HearingTestFragment =
            HearingTestFragment()
    }

    override fun initView() {
        mDatabind.presenter = NavigateHandler()
        initCloseTitleBar(mDatabind.toolbar.toolbar, getString(R.string.hearing_test)){
            findNavControllerForFragment().navigateUp()
        }
    }
}
