/*
 * Checks Kotlin's char helpers. titlecase returns a String, so a digraph keeps a single titlecase
 * char, ß grows to two letters, and Turkish i takes its dotted capital.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale
import java.util.regex.Pattern

class CharsTest {
    @Test
    fun titlecaseKeepsDigraphsAndLocaleResults() {
        assertEquals("ǅ", 'ǆ'.titlecase(Locale.ROOT))
        assertEquals("Ss", 'ß'.titlecase(Locale.ROOT))
        assertEquals("İ", 'i'.titlecase(Locale("tr")))
        assertEquals(CharDirectionality.RIGHT_TO_LEFT_ARABIC, 'ب'.getDirectionality())
        assertTrue(Pattern.compile("a+b").toRegex().matches("aaab"))
    }
}
