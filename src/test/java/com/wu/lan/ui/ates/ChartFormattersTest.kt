/*
 * Checks three axis value formatters as plain JVM tests, without Robolectric.
 */
package com.wu.lan.ui.ates

import app.steps.CurrencyFormatter
import com.github.mikephil.charting.data.BarEntry
import org.junit.Assert.assertEquals
import org.junit.Test

class ChartFormattersTest {

    @Test
    fun categoryLabelIsTheEntrysDataAndEmptyPastTheLast() {
        val entries = arrayListOf(BarEntry(0f, 5f).apply { data = "Mon" }, BarEntry(1f, 7f).apply { data = "Tue" })
        val formatter = CategoryLabelFormatter(entries)
        assertEquals("Tue", formatter.getFormattedValue(1f))
        // Position 2 is past the two entries, so the label is empty rather than an error.
        assertEquals("", formatter.getFormattedValue(2f))
    }

    @Test
    fun integerLabelTruncatesTowardZero() {
        assertEquals("108", IntegerAxisFormatter().getFormattedValue(108.9f))
        // Truncation toward zero turns -0.5 into 0, which prints without a minus sign.
        assertEquals("0", IntegerAxisFormatter().getFormattedValue(-0.5f))
    }

    @Test
    fun currencyLabelGroupsAndRounds() {
        // 1234.6 rounds up to 1235, with a comma between the thousands and the dollar sign after a
        // space.
        assertEquals("1,235 $", CurrencyFormatter().getFormattedValue(1234.6f, null))
    }
}
