/*
 * NavHostFragment whose fragment navigator is a HideShowFragmentNavigator using this fragment's
 * child fragment manager and its container id.
 */
package com.normerex.library.navigation

import android.view.View

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import com.normerex.library.R

import navigator.HideShowFragmentNavigator

/**
 * 使用 [HideShowFragmentNavigator] 的 [NavHostFragment]。
 */
class NavHostFragmentHideShow : NavHostFragment() {
    // 未设置 id 时回退到默认容器
    private fun getContainerId(): Int {
        val id = id
        // An id of 0 or View.NO_ID means none was assigned, so R.id.nav_host_fragment_container is
        // used instead.
        return if (id == 0 || id == View.NO_ID) R.id.nav_host_fragment_container else id
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    public override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> =
        HideShowFragmentNavigator(requireContext(), childFragmentManager, getContainerId())
}
