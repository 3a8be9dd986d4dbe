/*
 * Draws two custom chart views into bitmaps with Robolectric's native graphics and checks where
 * their colours land. ScreenShots.save renders a view at the given width and height and returns
 * the bitmap. The tests then read that bitmap by single pixel or by counting the pixels of one
 * colour.
 */
package com.wu.lan.ui.ates

import android.graphics.Color
import com.wu.lan.R
import com.wu.lan.ScreenShots
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AtesViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun barChartViewGrowsEachBarUpByItsPercentage() {
        val view = BarChartView(context)
        view.setBarData(listOf(BarChartView.BarEntry2(25f, Color.RED), BarChartView.BarEntry2(100f, Color.BLUE)))
        val bitmap = ScreenShots.save(view, "view-BarChartView", 200, 200)
        // The bitmap is 200 px tall, so a 25 % bar covers the bottom 50 rows and its top is at row
        // 150. Row 148 above it is background and row 152 is red, while the 100 % bar in the right
        // half reaches row 2.
        assertEquals(Color.WHITE, bitmap.getPixel(50, 148))
        assertEquals(Color.RED, bitmap.getPixel(50, 152))
        assertEquals(Color.BLUE, bitmap.getPixel(150, 2))
    }

    @Test
    fun customBarChartPlacesTwoSeriesOnItsScale() {
        val chart = CustomBarChart(context, arrayOf("", "A", "B"), arrayOf("0", "100", "200", "300"),
            listOf(intArrayOf(100, 250), intArrayOf(200, 50)), listOf(R.color.color_fa230a, R.color.color_157EF7, R.color.blue))
        val bitmap = ScreenShots.save(chart, "view-CustomBarChart", 400, 200)
        // origin 180 and 53 px per 100: 250 stands at 180 - 2.5 * 53
        assertEquals(180f - 2.5f * 53, chart.valueToY(250), 0.01f)
        assertTrue(ScreenShots.count(bitmap, context.getColor(R.color.color_fa230a)) > 300)
        assertTrue(ScreenShots.count(bitmap, context.getColor(R.color.color_157EF7)) > 300)
    }
}
