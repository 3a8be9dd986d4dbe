/*
 * Keeps every visited page alive by stacking fragments: one transaction hides the primary
 * fragment, adds the new one and makes it primary. FragmentNavigator's private id deque is shared
 * through reflection and appended after each commit. It holds one more id than the fragment back
 * stack, because the first page has no entry there.
 */
package navigator

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

/**
 * A FragmentNavigator that hides the current page and adds the next one instead of replacing it,
 * so the pages below keep their views. Back pops the transaction: the top page goes and the one
 * below shows again. Navigating to the page already on top with launchSingleTop keeps it.
 */
@Navigator.Name("fragment")
class HideShowFragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    /** FragmentNavigator's own back stack of destination ids, which popBackStack reads. */
    @Suppress("UNCHECKED_CAST")
    private val backStack: ArrayDeque<Int> by lazy {
        val field = FragmentNavigator::class.java.getDeclaredField("mBackStack")
        field.isAccessible = true
        field.get(this) as ArrayDeque<Int>
    }

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // A commit after the state is saved would throw, so the request is dropped and null
        // reports that no navigation took place.
        if (manager.isStateSaved) {
            return null
        }
        val destId = destination.id
        val initialNavigation = backStack.isEmpty()
        // With launchSingleTop, a request for the page already on top leaves the stack and the
        // fragments unchanged.
        if (!initialNavigation && navOptions != null && navOptions.shouldLaunchSingleTop()
            && backStack.peekLast() == destId
        ) {
            return null
        }
        var className = destination.className
        if (className[0] == '.') {
            className = context.packageName + className
        }
        val fragment = instantiateFragment(context, manager, className, args)
        fragment.arguments = args
        val ft = manager.beginTransaction()
        if (navOptions != null) {
            // NavOptions marks an unset animation with -1, and maxOf turns that into 0, meaning no
            // animation in that slot.
            ft.setCustomAnimations(
                maxOf(navOptions.enterAnim, 0), maxOf(navOptions.exitAnim, 0),
                maxOf(navOptions.popEnterAnim, 0), maxOf(navOptions.popExitAnim, 0)
            )
        }
        manager.primaryNavigationFragment?.let { ft.hide(it) }
        ft.add(containerId, fragment, destId.toString())
        ft.setPrimaryNavigationFragment(fragment)
        // The first page gets no back-stack entry, so popping the fragment back stack never
        // removes it.
        if (!initialNavigation) {
            // The name is built from the deque size before the add: with two ids held, navigating
            // to id 7 names the entry "3-7".
            ft.addToBackStack("${backStack.size + 1}-$destId")
        }
        ft.setReorderingAllowed(true)
        ft.commit()
        backStack.add(destId)
        return destination
    }
}
