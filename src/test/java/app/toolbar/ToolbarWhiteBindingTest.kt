package app.toolbar

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.normerex.library.DataBinderMapperImpl
import com.normerex.library.R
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

/** A binding layout bound through its module's mapper and the data-binding runtime. */
@RunWith(RobolectricTestRunner::class)
class ToolbarWhiteBindingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val mapper = DataBinderMapperImpl()

    private fun inflate(): View = LayoutInflater.from(context).inflate(R.layout.too1bar_white, FrameLayout(context), false)

    @Test
    fun theLayoutTagPicksTheBindingWhichHoldsTheLayoutsViewsAndRebinds() {
        val root = inflate()
        val binding = mapper.getDataBinder(null, root, R.layout.too1bar_white) as ToolbarWhiteBinding
        assertSame(root, binding.root)
        assertSame(root.findViewById<View>(R.id.close), binding.close)
        assertSame(root.findViewById<View>(R.id.tvTitle), binding.tvTitle)
        assertSame(root.findViewById<View>(R.id.ivMore), binding.ivMore)
        assertSame(root.findViewById<View>(R.id.tvMore), binding.tvMore)
        // the root now carries its binding instead of the layout tag
        assertSame(binding, DataBindingUtil.getBinding<ToolbarWhiteBinding>(root))
        // the constructor's invalidateAll asks for a rebind, which runs executeBindings on the main looper
        assertTrue(binding.hasPendingBindings())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun aRootWithoutItsLayoutTagIsRefused() {
        val untagged = inflate().apply { tag = null }
        try {
            mapper.getDataBinder(null, untagged, R.layout.too1bar_white)
            fail()
        } catch (expected: RuntimeException) {
            assertEquals("view must have a tag", expected.message)
        }
        untagged.tag = "layout/include_toolbar_0"
        try {
            mapper.getDataBinder(null, untagged, R.layout.too1bar_white)
            fail()
        } catch (expected: IllegalArgumentException) {
        }
        assertEquals(0, mapper.getLayoutId("layout/include_toolbar_0"))
        try {
            DataBindingUtil.bind<ToolbarWhiteBinding>(FrameLayout(context))
            fail()
        } catch (expected: IllegalArgumentException) {
        }
    }
}
