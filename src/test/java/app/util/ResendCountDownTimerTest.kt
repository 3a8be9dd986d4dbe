/*
 * Checks ResendCountDownTimer on a TextView. After start the view shows the seconds left and
 * cannot be clicked. Once the time runs out it shows the resend text, can be clicked again, and
 * reports code 0 to the callback.
 */
package app.util

import android.os.Looper
import android.widget.TextView
import com.normerex.library.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ResendCountDownTimerTest {
    @Test
    fun theCodeButtonCountsDownThenOffersResend() {
        val button = TextView(RuntimeEnvironment.getApplication())
        var result = -1
        ResendCountDownTimer(button, button, 3000, 1000) { code, _ -> result = code }.start()
        // Idling once runs the first tick, so 3000 ms shows (3s).
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("(3s)", button.text.toString())
        assertFalse(button.isClickable)
        // Four seconds of looper time goes past the 3000 ms total, which leaves room for the final
        // tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("重新发送", button.text.toString())
        assertTrue(button.isClickable)
        assertEquals(0, result)
    }
}
