/*
 * Robolectric tests with native graphics render two wave views into bitmaps. WaveView gets an
 * attribute set, one red wave style and a fixed 400 by 200 layout before its height percent is
 * set, and must then cover more than 2000 pixels in red. DiffuseView must draw only its core
 * colour at the centre while stopped, paint rings near the edge once started with a phase set, and
 * report not running after stop.
 */
package com.wu.lan.view.wave

import android.graphics.Color
import app.wave.WaveConfig
import app.wave.WaveStyle
import com.wu.lan.R
import com.wu.lan.ScreenShots
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WaveViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun waveViewDrawsTheGivenWaveAtTheGivenHeight() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.waveOutlineOnly, "false").build()
        val view = WaveView(context, attrs)
        assertFalse(view.outlineOnly)
        view.setConfig(WaveConfig.create().setStyles(mutableListOf(WaveStyle(0f, 20, 1, Color.RED, 2))))
        // Raw 400 and 200 read as MeasureSpecs with mode UNSPECIFIED and those sizes; layout then
        // fixes the bounds, because save below is called without a size.
        view.measure(400, 200)
        view.layout(0, 0, 400, 200)
        view.setHeightPercent(0.5f)
        val bitmap = ScreenShots.save(view, "view-WaveView")
        assertTrue(ScreenShots.count(bitmap, Color.RED) > 2000)
    }

    @Test
    fun diffuseViewSpreadsRingsOnlyWhileStarted() {
        val view = DiffuseView(context)
        // Both setters take colour resource ids, so the check below resolves the same id through
        // context.getColor.
        view.setCoreColor(R.color.color_2565FA)
        view.setColor(R.color.color_157EF7)
        val still = ScreenShots.save(view, "view-DiffuseView-stopped", 200, 200)
        // While stopped, the centre holds the core colour and x 100, y 10, near the top edge,
        // stays white.
        assertEquals(context.getColor(R.color.color_2565FA), still.getPixel(100, 100))
        assertEquals(Color.WHITE, still.getPixel(100, 10))
        view.start()
        // phase is set by hand so the frame drawn does not depend on timing.
        view.phase = 0.5f
        val running = ScreenShots.save(view, "view-DiffuseView", 200, 200)
        assertTrue(running.getPixel(100, 20) != Color.WHITE)
        view.stop()
        assertFalse(view.running)
    }
}
