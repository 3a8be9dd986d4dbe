/*
 * Checks, under Robolectric, how resolveDefaults and resolveTextAlign settle text direction
 * against a layout direction, and how lerp blends a TextStyle.
 */
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextStyleTest {
    @Test
    fun defaultsFillUnsetValuesAndContentDirectionFollowsTheLayout() {
        // A Content direction under an Rtl layout becomes ContentOrRtl, and the unset size and
        // color come back as 14.sp and Black.
        val style = resolveDefaults(TextStyle(textDirection = TextDirection.Content), LayoutDirection.Rtl)
        assertEquals(TextDirection.ContentOrRtl, style.textDirection)
        assertEquals(14.sp, style.fontSize)
        assertEquals(Color.Black, style.color)
        // A null direction follows the Ltr layout, while an explicit Rtl wins over it.
        assertEquals(TextDirection.ContentOrLtr, resolveTextAlign(LayoutDirection.Ltr, null))
        assertEquals(TextDirection.Rtl, resolveTextAlign(LayoutDirection.Ltr, TextDirection.Rtl))
    }

    @Test
    fun lerpBlendsSpanAndParagraphValues() {
        val mid = lerp(
            TextStyle(fontSize = 10.sp, textIndent = TextIndent(0.sp)),
            TextStyle(fontSize = 20.sp, textIndent = TextIndent(10.sp)),
            0.5f
        )
        // At fraction 0.5, sizes 10.sp and 20.sp meet at 15.sp, and indents 0.sp and 10.sp at
        // 5.sp.
        assertEquals(15.sp, mid.fontSize)
        assertEquals(5.sp, mid.textIndent!!.firstLine)
    }
}
