/*
 * Renders a default VoiceWaveView into a 300 by 100 bitmap and checks that it paints in barColor
 * and that the centre bar is taller than one near the left edge.
 */
package com.wu.lan.view.voicewaveview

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
class VoiceWaveViewTest {

    @Test
    fun drawsItsBarsTallestInTheMiddle() {
        val view = VoiceWaveView(RuntimeEnvironment.getApplication())
        val bitmap = ScreenShots.save(view, "view-VoiceWaveView", 300, 100)
        // height counts the pixels in column x, over all 100 rows, that equal barColor.
        fun height(x: Int) = (0 until 100).count { bitmap.getPixel(x, it) == view.barColor }
        assertEquals(view.barColor, bitmap.getPixel(150, 50))
        assertTrue(height(150) > height(10))
    }
}
