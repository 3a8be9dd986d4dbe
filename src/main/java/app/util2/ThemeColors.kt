/*
 * Reads colours from the theme and builds a two-state tint. In tintList the checked state is
 * listed first because states match in order, and the empty set after it catches every other
 * state.
 */
package app.util2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue

/**
 * Colours taken from the app's theme, and the checked/unchecked tint that bars use.
 */
object ThemeColors {

    /** The theme's primary colour (colorPrimary), the background of the app's bars. */
    @JvmStatic
    fun backgroundColor(context: Context): Int {
        val value = TypedValue()
        val found = context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        // Falls back to white when the theme lacks colorPrimary.
        return if (found) value.data else Color.WHITE
    }

    /** The given colour for a checked item, grey otherwise. */
    @JvmStatic
    fun tintList(color: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(color, Color.parseColor("#999999"))
    )
}
