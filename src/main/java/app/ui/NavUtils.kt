/*
 * Looks up a NavController from a view or a fragment, and navigates with a time-based guard
 * against repeated taps. All throttled calls share the one top-level lastNavTime, so a navigation
 * on any controller holds off every other controller for the interval.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

var lastNavTime: Long = 0L

fun findNavControllerForView(view: View): NavController {
    return Navigation.findNavController(view)
}

fun Fragment.findNavControllerForFragment(): NavController {
    return findNavController()
}

/**
 * The function form of [Fragment.findNavControllerForFragment].
 */
@JvmName("findNavControllerOf")
fun findNavControllerForFragment(fragment: Fragment): NavController {
    return fragment.findNavController()
}

/**
 * The function form of [NavController.navigateThrottled].
 */
fun navigateThrottled(navController: NavController, resId: Int, bundle: Bundle? = null) {
    navController.navigateThrottled(resId, bundle)
}

fun NavController.navigateThrottled(
    resId: Int,
    bundle: Bundle? = null,
    minIntervalMillis: Long = 500L
) {
    val now = System.currentTimeMillis()
    // With the default 500 ms, a call 300 ms after the last accepted one is dropped, while a call
    // 500 ms after it passes. The first call always passes because lastNavTime starts at 0.
    if (now >= lastNavTime + minIntervalMillis) {
        // The timestamp is recorded before navigate runs, so a navigation that throws still starts
        // a new interval.
        lastNavTime = now
        try {
            println("NavController  bundle:$bundle")
            navigate(resId, bundle)
        } catch (e: Exception) {
        }
    }
}
