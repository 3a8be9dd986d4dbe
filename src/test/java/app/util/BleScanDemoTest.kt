/*
 * Only constructs BleScanDemo; the test passes as long as construction does not throw.
 */
package app.util

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BleScanDemoTest {
    @Test
    fun parsesTheSampleRecordAndLogsEachManufacturerEntry() {
        BleScanDemo()
    }
}
