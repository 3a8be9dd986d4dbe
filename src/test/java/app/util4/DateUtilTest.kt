/*
 * Checks DateUtil's formatting and parsing against one fixed instant, with the default time zone
 * set to UTC before each test and restored after it, so the expected strings do not depend on the
 * machine's zone.
 */
package app.util4

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.TimeZone

class DateUtilTest {
    /**
     * Read when the test object is made, before the Before hook changes the zone, so restore can
     * put it back.
     */
    private val zone = TimeZone.getDefault()
    private val dates = DateUtil.getInstance()
    // 2024-03-05 07:08:09 UTC
    private val instant = 1709622489000L

    @Before
    fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun restore() = TimeZone.setDefault(zone)

    @Test
    fun recordAndReportTimesArePaddedDateAndTime() {
        assertEquals("2024-03-05 07:08:09", dates.formatDateTime(instant))
        assertEquals("2024-03-05", dates.formatYmd(instant))
        assertEquals("07:08", dates.formatHourMinutePadded(instant))
        assertTrue(dates.formatCurrentDateTime().matches(Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}""")))
    }

    @Test
    fun slashDateTimeParsesAndBadTextGivesZero() {
        // The text has no seconds, so it parses to the instant minus its 9 seconds, that is
        // instant − 9000 ms.
        assertEquals(instant - 9000, dates.parseSlashDateTime("2024/03/05 07:08"))
        // Text that does not match the pattern yields 0 rather than an exception.
        assertEquals(0L, dates.parseSlashDateTime("5 March"))
    }

    @Test
    fun ageFromAMissingBirthDateIsZero() {
        assertEquals(0, dates.getAgeFromBirth(null))
    }
}
