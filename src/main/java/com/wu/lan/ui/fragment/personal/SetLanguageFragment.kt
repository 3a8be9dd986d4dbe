/*
 * Lets the user pick the app language from three fixed options (follow system, Chinese, English)
 * shown as a single-choice list. initView builds the rows from the stored language and checks that
 * row, and tapping a row moves the check. The title bar's save action passes the checked row's
 * code to LocaleHelper. It then finishes every activity stacked above MainActivity, pops the main
 * navigation graph back to its start destination and posts a home reload event so the new locale
 * takes effect.
 */
package com.wu.lan.ui.fragment.personal

import app.adapter.LanguageAdapter
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import base.AppManager
import app.ui.base.BaseBindingFragment
import bus.LiveDataBus
import com.wu.lan.R
import com.wu.lan.been.LanguageBeanData
import com.wu.lan.ui.activity.MainActivity
import app.binding.SetLanguageBinding
import app.ui.findNavControllerForFragment
import app.ui.initMoreCloseTitleBar
import tc.LocaleHelper
import app.prefs.AppSettings

class SetLanguageFragment : BaseBindingFragment<SetLanguageBinding>(R.layout.fragment_set_language) {

    private var mList = mutableListOf<LanguageBeanData>()
    /**
     * Lazy, so the adapter is created on first use; by then initView has already filled mList.
     */
    private val adapter by lazy { LanguageAdapter(mList) }

    companion object {
        @JvmStatic
        fun newInstance() = SetLanguageFragment()
    }

    override fun initView() {
        mDatabind.toolbar.toolbar.initMoreCloseTitleBar(getString(R.string.set_language), getString(R.string.save), onCloseClick = {
            findNavControllerForFragment().navigateUp()
        }, onMoreClick = {
            val list = adapter.data
            list.forEach {
                // The click handler keeps exactly one row checked, so normally only one
                // setLanguage call runs; a code other than auto, zh or en matches no branch and
                // changes nothing.
                if (it.check) {
                    when (it.number) {
                        "auto" -> LocaleHelper.setLanguage(context, "auto", "AUTO")
                        "zh" -> LocaleHelper.setLanguage(context, "zh", "ZH")
                        "en" -> LocaleHelper.setLanguage(context, "en", "US")
                    }
                }
            }

            // Finish every activity above MainActivity, then go back to the start destination
            var activity = AppManager.getInstance().currentActivity()
            while (activity !is MainActivity) {
                // The current activity is read again after each removal; a null result ends the
                // loop, so it stops even when no MainActivity is found.
                if (activity != null) {
                    activity.finish()
                    AppManager.getInstance().removeActivity(activity)
                } else {
                    break
                }
                activity = AppManager.getInstance().currentActivity()
            }
            val mNavController = Navigation.findNavController(requireActivity(), R.id.main_fragment)
            mNavController.popBackStack(mNavController.graph.startDestination, false)
            LiveDataBus.getInstance().with<String>("KEY_HOME_ACTIVITY_RELOAD").postValue("")

        })

        // Defaults to auto when no language is saved; a saved value outside the three codes leaves
        // the list empty.
        when (AppSettings.getInstance().getLanguage("auto")) {
            "auto" -> {
                mList.add(LanguageBeanData(getString(R.string.follow_system), "auto", true))
                mList.add(LanguageBeanData(getString(R.string.chinese), "zh", false))
                mList.add(LanguageBeanData(getString(R.string.english), "en", false))
            }
            "zh" -> {
                mList.add(LanguageBeanData(getString(R.string.follow_system), "auto", false))
                mList.add(LanguageBeanData(getString(R.string.chinese), "zh", true))
                mList.add(LanguageBeanData(getString(R.string.english), "en", false))
            }
            "en" -> {
                mList.add(LanguageBeanData(getString(R.string.follow_system), "auto", false))
                mList.add(LanguageBeanData(getString(R.string.chinese), "zh", false))
                mList.add(LanguageBeanData(getString(R.string.english), "en", true))
            }
        }


        with(mDatabind) {
            languageList.layoutManager = LinearLayoutManager(requireContext())
            languageList.adapter = adapter
        }

        // Single choice: tapping row 2 sets check to true for index 2 and false for 0 and 1, then
        // redraws the whole list.
        adapter.setOnItemClickListener { adapter, view, position ->
            adapter.data.forEachIndexed { index, languageBeanData ->
                (languageBeanData as LanguageBeanData).check = index == position
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }
}
