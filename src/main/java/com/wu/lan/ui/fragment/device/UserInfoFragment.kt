/*
 * Collects a name, an age and a gender, then forwards them to the hearing report screen together
 * with the test mode and both ears' audiogram lists it received. initView copies the incoming
 * arguments into fields and sets up the submit handler. The handler checks the inputs and builds a
 * new bundle from those fields.
 */
package com.wu.lan.ui.fragment.device

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import app.binding.UserInfoBinding
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import app.util.ToastUtil
import com.wu.lan.R
import com.wu.lan.been.AudiogramItemBean

class UserInfoFragment : BaseBindingFragment<UserInfoBinding>(R.layout.fragment_user_info) {

    /**
     * Stays 0 when there are no arguments, and Bundle.getInt also returns 0 for a missing key.
     */
    private var TEST_MODE = 0

    /**
     * Both lists start as empty ArrayLists, so the ArrayList casts in the submit handler still
     * work when no arguments arrived.
     */
    private var leftEarItemList: List<AudiogramItemBean> = ArrayList()
    private var rightEarItemList: List<AudiogramItemBean> = ArrayList()

    private var TAG ="UserInfoFragment"
    override fun initView() {
        initCloseTitleBar(mDatabind.toolbar.toolbar, getString(R.string.user_info)){
            findNavControllerForFragment().navigateUp()
        }
        val bundle = arguments
        bundle?.let {
            TEST_MODE = it.getInt("TEST_MODE")
            // The !! throws if arguments exist but this key is missing.
            leftEarItemList =
                it.getParcelableArrayList<AudiogramItemBean>("TEST_LEFT_EAR_MODE_BEAN")!!
            rightEarItemList =
                it.getParcelableArrayList<AudiogramItemBean>("TEST_RIGHT_EAR_MODE_BEAN")!!
        }

        mDatabind.submitButton.setOnClickListener { view ->
            val name = mDatabind.nameInput.text.toString().trim()
            val age = mDatabind.ageInput.text.toString().trim()
            // Gender is sent as the localized display text, not as a code.
            val gender = if (mDatabind.manRadio.isChecked) {
                getString(R.string.men)
            } else {
                getString(R.string.women)
            }


            // Checked after trim, so input made only of spaces counts as empty; the age is checked
            // only for being non-empty.
            if (name.isEmpty()) {
                ToastUtil.show(getString(R.string.enter_name))
                return@setOnClickListener
            }

            if (age.isEmpty()) {
                ToastUtil.show(getString(R.string.enter_age))
                return@setOnClickListener
            }

            // 跳转下一个页面，并将数据传递过去
            val bundle = Bundle().apply {
                putString("TEST_USER_NAME", name)
                putString("TEST_USER_AGE", age)
                putString("TEST_USER_GENDER", gender)
                putInt("TEST_MODE", TEST_MODE)
                // The cast holds because the lists come either from getParcelableArrayList or from
                // the ArrayList defaults.
                putParcelableArrayList(
                    "TEST_LEFT_EAR_MODE_BEAN",
                    leftEarItemList as ArrayList<AudiogramItemBean>
                )
                putParcelableArrayList(
                    "TEST_RIGHT_EAR_MODE_BEAN",
                    rightEarItemList as ArrayList<AudiogramItemBean>
                )
            }
            findNavControllerForFragment().navigateThrottled(R.id.hearingReportFragment,bundle)

            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Runs after navigation is requested. toggleSoftInput flips the keyboard's current
            // state rather than hiding it outright.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }

    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {

    }

    companion object {
        @JvmStatic
        fun newInstance(): UserInfoFragment {
            return UserInfoFragment()

        }
    }
}
