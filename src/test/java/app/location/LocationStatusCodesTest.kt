/*
 * Checks that sanitizeCode keeps 0, 1 and 1000 to 1002 and turns any other code, such as 2, -5 or
 * 1003, into 1. Also checks that toStatus turns INTERNAL_ERROR into status 13, while other codes
 * such as 1001 pass through unchanged.
 */
package app.location

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationStatusCodesTest {
    @Test
    fun unknownCodesBecomeInternalErrorWhichMapsToStatus13() {
        assertEquals(listOf(0, 1, 1000, 1001, 1002, 1, 1, 1), listOf(0, 1, 1000, 1001, 1002, 2, -5, 1003).map { LocationStatusCodes.sanitizeCode(it) })
        assertEquals(13, LocationStatusCodes.toStatus(LocationStatusCodes.INTERNAL_ERROR).statusCode)
        assertEquals(1001, LocationStatusCodes.toStatus(1001).statusCode)
    }
}
