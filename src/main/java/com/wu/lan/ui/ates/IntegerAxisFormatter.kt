/*
 * Formats chart values as whole numbers by truncating the float, so 3.9 shows as "3" and -0.5 as
 * "0".
 */
package com.wu.lan.ui.ates

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * @Description 整数 格式化
 */
class IntegerAxisFormatter: ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return value.toInt().toString()
    }

}
