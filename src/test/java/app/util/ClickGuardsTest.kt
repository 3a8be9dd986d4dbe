/*
 * Checks the click throttles. Resetting their shared last-time fields makes the first call slow
 * and an immediate second call fast.
 */
package app.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ClickGuardsTest {
    @Test
    fun aSecondTapSoonAfterTheFirstIsFast() {
        ClickGuard.lastClickTime = 0
        assertFalse(ClickGuard.isFastClick())
        assertTrue(ClickGuard.isFastClick())
    }

    @Test
    fun theSameKeyRepeatsWithinTheWindowAnotherKeyDoesNot() {
        TapThrottle.lastTimeMillis = 0
        TapThrottle.lastKey = -1
        assertFalse(TapThrottle.isRepeatKey(3))
        assertTrue(TapThrottle.isRepeatKey(3))
        // A different key is never a repeat, even inside the time window.
        assertFalse(TapThrottle.isRepeatKey(4))
        assertFalse(TapThrottle.isRepeatDefault())
        assertTrue(TapThrottle.isRepeatDefault())
    }
}
