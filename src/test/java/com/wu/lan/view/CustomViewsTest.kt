/*
 * Robolectric tests with native graphics render custom views into bitmaps through ScreenShots.save
 * and check pixels at chosen points, or read back the values a view takes from an attribute set.
 * The segmented bar must show three coloured bands with a ring thumb over the selected one. The
 * segment progress bar must colour blocks up to its progress and hold progress at max. The banner
 * indicator must read radius, spacing and both colours from XML attributes.
 */
package com.wu.lan.view

import android.graphics.Color
import com.wu.lan.R
import com.wu.lan.ScreenShots
import com.wu.lan.recycleview.BannerIndicator
import com.zhouyou.view.segmentedbar.Segment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun segmentedBarShowsItsBandsAndTheCircleThumbOnTheValue() {
        val colors = listOf(Color.rgb(0x98, 0xC1, 0x39), Color.rgb(0x3E, 0xBE, 0xC7), Color.rgb(0x75, 0x7C, 0xFF))
        val bar = CircleThumbSegmentedBarView(context)
        bar.segments = colors.mapIndexed { i, c -> Segment("", "band $i", c) }
        bar.setShowDescriptionText(true)
        bar.valueSegment = 1
        // The bitmap is 300 by 70, so x 150 is the middle of the middle band, and with three bands
        // across the width x 20 and x 280 lie in the first and last.
        val bitmap = ScreenShots.save(bar, "view-CircleThumbSegmentedBarView", 300, 70)
        // the thumb is a white ring round a dot of the value's colour, over the middle band
        assertEquals(Color.WHITE, bitmap.getPixel(150 + 10, 24))
        assertEquals(colors[1], bitmap.getPixel(150, 24))
        assertEquals(colors[0], bitmap.getPixel(20, 24))
        assertEquals(colors[2], bitmap.getPixel(280, 24))
    }

    @Test
    fun segmentProgressBarFillsTheFirstProgressBlocks() {
        val bar = SegmentProgressBar(context)
        bar.max = 10
        bar.progress = 3
        val bitmap = ScreenShots.save(bar, "view-SegmentProgressBar", 200, 20)
        // With max 10 on a 200 px bar, evenly split blocks are 20 px wide, so progress 3 fills up
        // to x 60: x 50 falls in the third, filled block and x 70 in the fourth, empty one.
        assertEquals(bar.filledColor, bitmap.getPixel(50, 10))
        assertEquals(bar.emptyColor, bitmap.getPixel(70, 10))
        // 12 is above max 10, and the test expects progress to stop at 10.
        bar.setProgress(12)
        assertEquals(10, bar.progress)
    }

    @Test
    fun bannerIndicatorReadsItsStyleableInOrder() {
        // Each attribute gets its own value, so reading one attribute's slot for another would
        // fail one of the assertions below.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.indicatorRadius, "6px")
            .addAttribute(R.attr.indicatorActiveColor, "#00FF00")
            .addAttribute(R.attr.indicatorSpacing, "4px")
            .addAttribute(R.attr.indicatorInactiveColor, "#0000FF")
            .build()
        val indicator = BannerIndicator(context, attrs)
        assertEquals(6f, indicator.radius)
        // "#00FF00" parses to opaque green, 0xFF00FF00, and toInt is needed because that literal
        // is a Long beyond the Int range.
        assertEquals(0xFF00FF00.toInt(), indicator.activeColor)
        assertEquals(4f, indicator.spacing)
        assertEquals(0xFF0000FF.toInt(), indicator.inactiveColor)
    }
}
