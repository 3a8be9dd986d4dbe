/*
 * Checks under Robolectric that the generated bindings hold the views their layouts declare. Each
 * test inflates a layout through DataBindingUtil and compares binding fields with findViewById
 * lookups or view ids. The tests also cover the binding_ tags being cleared, the binding being
 * kept on its root view, an included layout's own binding, rebinds that wait for the main looper,
 * and the mapper refusing a root whose tag is missing or names another layout.
 */
package app.binding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.wu.lan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Layouts inflated into their bindings through DataBindingUtil and the app's mapper, as the screens do. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * Inflation goes through a MaterialComponents theme wrapped round the application context, so
     * views that read theme attributes find them.
     */
    private val context = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light)
    private val inflater = LayoutInflater.from(context)

    /**
     * Counts views in the tree whose tag is a String starting with "binding_", recursing into
     * every ViewGroup; a root holding one such child and one untagged grandchild gives 1, so a
     * result of 0 means every such tag was cleared.
     */
    private fun tagged(view: View): Int =
        (if ((view.tag as? String)?.startsWith("binding_") == true) 1 else 0) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { tagged(g.getChildAt(it)) } } ?: 0)

    @Test
    fun theMapperMakesTheLayoutsBindingWhoseFieldsAreItsViews() {
        val main = DataBindingUtil.inflate<MainBinding>(inflater, R.layout.fragment_main, null, false)
        // The mapper must have returned the generated Impl class, not some other MainBinding.
        assertTrue(main is MainBindingImpl)
        assertSame(main.root.findViewById<View>(R.id.nav_view), main.bottomNav)
        assertSame(main.root.findViewById<View>(R.id.viewPager2), main.viewPager)
        // kept on its root: found again by view, and not made twice
        assertSame(main, DataBindingUtil.getBinding<MainBinding>(main.root))
        // Binding a root that already carries a binding returns that same instance rather than
        // making a second one.
        assertSame(main, DataBindingUtil.bind<MainBinding>(main.root))

        // views found by their binding_N tags (whose tags are then cleared) and by id
        val tab2 = DataBindingUtil.inflate<Tab2Binding>(inflater, R.layout.fragment_tab2, FrameLayout(context), false)
        // A parent is given but attachToParent is false, so the root is inflated against the
        // parent and left unattached.
        assertEquals(0, tagged(tab2.root))
        assertSame(tab2.root.findViewById<View>(R.id.avatar), tab2.avatarView)
        // Both lookups start from secondContainer, so these two views must lie inside it.
        assertSame(tab2.secondContainer.findViewById<View>(R.id.userName), tab2.actionText)
        assertSame(tab2.secondContainer.findViewById<View>(R.id.mobile), tab2.statusText)

        // the permission dialogs: each field is the view of its own id
        val request = DataBindingUtil.inflate<DialogPermissionsBinding>(inflater, R.layout.get_permissions_dialog_layout, null, false)
        // Each field's id is compared in order, so a field bound to the wrong view shows up as an
        // id mismatch in that position.
        assertEquals(listOf(R.id.tipTitle, R.id.tipContent, R.id.next, R.id.cancel), listOf(request.title, request.content, request.next, request.cancel).map { it.id })
        val notice = DataBindingUtil.inflate<GetPermissionsLayoutBinding>(inflater, R.layout.get_permissions_layout, null, false)
        assertEquals(listOf(R.id.tipTitle, R.id.confirm), listOf(notice.tipTitle, notice.confirm).map { it.id })
        val tips = DataBindingUtil.inflate<PermissionsTipsDialogBinding>(inflater, R.layout.permissions_tips_dialog, null, false)
        assertEquals(listOf(R.id.tipTitle, R.id.confirm), listOf(tips.titleText, tips.confirmButton).map { it.id })
    }

    @Test
    fun anIncludedLayoutIsBoundByItsOwnBindingAndRebindsWithItsHost() {
        val parent = FrameLayout(context)
        // With attachToParent true, the root becomes the parent's first child.
        val about = DataBindingUtil.inflate<FragmentAboutUsBinding>(inflater, R.layout.fragment_about_us, parent, true)
        assertSame(parent.getChildAt(0), about.root)
        // contentLayout is reached through the Impl class; the included toolbar's view must sit
        // directly inside it.
        assertSame((about as FragmentAboutUsBindingImpl).contentLayout, about.toolbar.toolbar.parent)
        // The included layout's binding is kept on its own root, so getBinding on that view finds
        // the host's toolbar field.
        assertSame(about.toolbar, DataBindingUtil.getBinding<IncludeToolbarBinding>(about.toolbar.toolbar))
        assertSame(about.root.findViewById<View>(R.id.versionName), about.versionName)
        // Right after inflation the included binding still waits; idling the main looper runs the
        // host's rebind, which clears both.
        assertTrue(about.toolbar.hasPendingBindings())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(about.hasPendingBindings())
        assertFalse(about.toolbar.hasPendingBindings())

        // a layout of the library module is found through the app mapper's dependencies
        val child = DataBindingUtil.inflate<ActivityChildBinding>(inflater, R.layout.activity_child, null, false)
        val white = child.titleBar
        // The title bar binding comes from the library's app.toolbar package, reached through the
        // app mapper.
        assertTrue(white is app.toolbar.ToolbarWhiteBindingImpl)
        assertSame(child.root.findViewById<View>(R.id.tvTitle), white.tvTitle)
        assertSame(child.root.findViewById<View>(R.id.frame_container), child.frameLayout)
    }

    @Test
    fun theRebindWiresTheClicksAndTheVariableIsAnnounced() {
        val tab2 = DataBindingUtil.inflate<Tab2Binding>(inflater, R.layout.fragment_tab2, null, false)
        // A fresh binding has not run yet, so no click listener is attached until the main looper
        // runs the rebind.
        assertTrue(tab2.hasPendingBindings())
        assertFalse(tab2.footerText.hasOnClickListeners())
        val changed = mutableListOf<Int>()
        tab2.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) { changed += propertyId }
        })
        // Assigning the variable, even to null, notifies the callback once, with property id 1,
        // before any rebind has run.
        tab2.callback = null
        assertEquals(listOf(1), changed)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tab2.hasPendingBindings())
        // After the rebind the listeners are set on both footerText and secondContainer, even
        // though callback is null.
        assertTrue(tab2.footerText.hasOnClickListeners())
        assertTrue(tab2.secondContainer.hasOnClickListeners())
        tab2.footerText.performClick() // no callback: the click is dropped
    }

    @Test
    fun aRootWithoutItsLayoutTagIsRefused() {
        // The mapper is called directly, bypassing DataBindingUtil, to see what it does with a
        // bare view.
        val mapper = com.wu.lan.DataBinderMapperImpl()
        val view = FrameLayout(context)
        try {
            // An untagged view is refused with a RuntimeException whose message is "view must have
            // a tag".
            mapper.getDataBinder(null, view, R.layout.fragment_main)
            fail()
        } catch (expected: RuntimeException) {
            assertEquals("view must have a tag", expected.message)
        }
        // A tag naming fragment_tab2 does not match the requested fragment_main, so the mapper
        // throws IllegalArgumentException.
        view.tag = "layout/fragment_tab2_0"
        try {
            mapper.getDataBinder(null, view, R.layout.fragment_main)
            fail()
        } catch (expected: IllegalArgumentException) {
        }
        // An unknown tag maps to 0, while a known one maps to its layout id.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        assertEquals(R.layout.fragment_tab2, mapper.getLayoutId("layout/fragment_tab2_0"))
    }
}
