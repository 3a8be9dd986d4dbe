/*
 * Checks AbstractDuration's ISO-8601 printing and its comparisons, through an anonymous subclass
 * that only supplies a millisecond count.
 */
package app.duration

import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AbstractDurationTest {
    private fun millis(ms: Long) = object : AbstractDuration() {
        override fun getMillis() = ms
    }

    @Test
    fun printsIsoSecondsAndComparesByLength() {
        assertEquals("PT2S", millis(2000).toString())
        assertEquals("PT0.005S", millis(5).toString())
        // For a negative value the sign stays ahead of the seconds, giving PT-0.005S.
        assertEquals("PT-0.005S", millis(-5).toString())
        // A null argument counts as zero length, so 1 ms is longer.
        assertTrue(millis(1).isLongerThan(null))
        assertTrue(millis(1000).isEqual(Duration.standardSeconds(1)))
    }
}
