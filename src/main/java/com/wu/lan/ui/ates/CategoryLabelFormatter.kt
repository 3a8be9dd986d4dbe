/*
 * Maps an x-axis position to the String stored in the matching bar entry's data field, and returns
 * an empty label past the last entry.
 */
package com.wu.lan.ui.ates

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class CategoryLabelFormatter(private val entries: ArrayList<BarEntry>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        if (value >= entries.size) {
            return ""
        }
        // The float is truncated, so 2.7 reads entry 2.
        return entries[value.toInt()].data as String
    }
}
