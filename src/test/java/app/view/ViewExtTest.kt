/*
 * Checks inflate2 on a FrameLayout. The view takes FrameLayout.LayoutParams from the parent, yet
 * it has no parent and the FrameLayout keeps no children, so the view is inflated against the
 * parent without being attached.
 */
package app.view

import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewExtTest {
    @Test
    fun inflatesWithTheParentsParamsButDoesNotAttach() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val view = parent.inflate2(android.R.layout.simple_list_item_1)
        assertEquals(TextView::class.java, view.javaClass)
        assertNull(view.parent)
        assertEquals(0, parent.childCount)
        assertEquals(FrameLayout.LayoutParams::class.java, view.layoutParams.javaClass)
    }
}
