/*
 * Launches the chart test activities under Robolectric, checks their chart data and marker, and
 * counts series colours in a rendering of each whole window. start runs an activity through its
 * setup lifecycle and then drains the main looper. shot draws the window's decor view through
 * ScreenShots.save. Assertions use pixel counts over a threshold rather than exact pixels, since
 * the line screens plot random series.
 */
package com.wu.lan.ui.ates

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.wu.lan.R
import com.wu.lan.ScreenShots
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChartScreensTest {

    private fun <T : Activity> start(type: Class<T>): T {
        val activity = Robolectric.buildActivity(type).setup().get()
        // Robolectric's main looper is paused, so work posted during setup runs only when the
        // looper is idled; this lets that work finish before anything is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun shot(activity: Activity, name: String) = ScreenShots.save(activity.window.decorView, name)

    @Test
    fun lineChartScreensShowTheirRandomSeries() {
        val first = start(TestActivity::class.java)
        val chart = first.findViewById<LineChart>(R.id.chart1)!!
        assertEquals(2, chart.data.dataSetCount)
        assertEquals(10, chart.data.getDataSetByIndex(1).entryCount)
        // both series are drawn in the data sets' default colour
        assertTrue(ScreenShots.count(shot(first, "ates-TestActivity"), Color.rgb(140, 234, 255)) > 200)

        val second = start(TestActivity2::class.java)
        val entries = second.chart.data.getDataSetByIndex(0)
        // The second screen's first series has x values 1 through 10, in that order.
        assertEquals((1..10).map { it.toFloat() }, (0 until entries.entryCount).map { entries.getEntryForIndex(it).x })
        assertTrue(ScreenShots.count(shot(second, "ates-TestActivity2"), Color.rgb(140, 234, 255)) > 100)
    }

    @Test
    fun barChartShowsTwentyBarsAndTheTappedBarsMarker() {
        val activity = start(TestActivity3::class.java)
        val chart = activity.chart
        assertEquals(20, chart.data.getDataSetByIndex(0).entryCount)
        shot(activity, "ates-TestActivity3")
        // This is the screen point of value 12 on both axes. A down and an up at the same point
        // and time make a tap, which the chart takes as a highlight of that bar, as the marker
        // text below shows.
        val x = chart.viewPortHandler.pixelX(12f)
        val y = chart.viewPortHandler.pixelY(12f)
        val time = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        val bitmap = shot(activity, "ates-TestActivity3")
        // The marker's content view shows the tapped entry's x and y.
        assertEquals("X:12.0,Y:12.0", ((chart.marker as CustomMarkView).contentView as TextView).text.toString())
        assertTrue(ScreenShots.count(bitmap, activity.getColor(R.color.color_205590)) > 500)
    }

    @Test
    fun stepBarChartShowsFourLabelledBars() {
        val activity = start(TestActivity4::class.java)
        val chart = activity.findViewById<BarChart>(R.id.chart)!!
        // The renderer is a BarChartRenderer or a subclass of it.
        assertTrue(chart.renderer is BarChartRenderer)
        // The x axis labels positions 0 to 3 with their own index.
        assertEquals(listOf("0", "1", "2", "3"), (0..3).map { chart.xAxis.getFormattedLabel(it.toFloat()) })
        val bitmap = shot(activity, "ates-TestActivity4")
        assertTrue(ScreenShots.count(bitmap, activity.getColor(R.color.color_2565FA)) > 100)
        assertTrue(ScreenShots.count(bitmap, activity.getColor(R.color.color_fa230a)) > 100)
    }

    @Test
    fun barGraphShowsEachValueWithItsHalf() {
        val activity = start(TestActivity6::class.java)
        // The second series holds each value halved, in the same order.
        assertEquals(activity.values.map { it / 2 }, activity.barChart.secondValues)
        val bitmap = shot(activity, "ates-TestActivity6")
        // Opaque green and opaque blue in ARGB must each cover more than 100 pixels.
        assertTrue(ScreenShots.count(bitmap, 0xFF00FF00.toInt()) > 100)
        assertTrue(ScreenShots.count(bitmap, 0xFF0000FF.toInt()) > 100)
    }
}
