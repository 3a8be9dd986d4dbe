/*
 * Checks DateUtils.formatDurationText: 3605 seconds comes out in hours and minutes with the
 * remaining 5 seconds not shown, and 45 seconds comes out as seconds alone.
 */
package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {
    @Test
    fun durationTextKeepsTheHoursAndShowsSecondsAloneOnlyUnderAMinute() {
        assertEquals("1小时0分钟", DateUtils.formatDurationText(3605))
        assertEquals("45秒", DateUtils.formatDurationText(45))
    }
}
