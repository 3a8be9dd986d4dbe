/*
 * Checks PlaceTextUtils. applySpans lays the given style over each zzb range, and joinStrings
 * joins a list with a comma and a space.
 */
package app.places2

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import com.google.android.gms.location.places.internal.zzb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaceTextUtilsTest {
    @Test
    fun stylesEachMatchedRangeAndJoinsAttributions() {
        val text = PlaceTextUtils.applySpans("coffee shop", listOf(zzb(0, 3), zzb(7, 4)), StyleSpan(Typeface.BOLD)) as Spanned
        val spans = text.getSpans(0, text.length, CharacterStyle::class.java)
        // zzb(7, 4) becomes the span from 7 to 11, so the second argument is a length rather than
        // an end.
        assertEquals(listOf(0 to 3, 7 to 11), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) }.sortedBy { it.first })
        // With a null style the text comes back unchanged as a plain string.
        assertEquals("coffee shop", PlaceTextUtils.applySpans("coffee shop", listOf(zzb(0, 3)), null))
        assertEquals("a, b", PlaceTextUtils.joinStrings(listOf("a", "b")))
        // An empty list gives null rather than an empty string, and so does a null list.
        assertNull(PlaceTextUtils.joinStrings(emptyList()))
        assertNull(PlaceTextUtils.joinStrings(null))
    }
}
