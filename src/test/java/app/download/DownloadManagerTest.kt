/*
 * Points the DownloadManager singleton at a localhost port that nothing listens on and checks that
 * the listener records only an error, with no start or completion. Events are collected in a list
 * while the test keeps idling the main looper, so callbacks posted there from other threads are
 * delivered.
 */
package app.download

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {
    @Test
    fun aRequestThatFailsReportsAnError() {
        // Binding port 0 takes a free port and closing the socket frees it again, so the request
        // meets a closed port.
        val closedPort = ServerSocket(0).use { it.localPort }
        val events = mutableListOf<String>()
        DownloadManager.getInstance().download("http://localhost:$closedPort/app.apk", "app.apk", File.createTempFile("app", ".apk"), object : DownloadListener {
            override fun onStart() { events.add("start") }
            override fun onProgress(progress: Int) {}
            override fun onError(message: String?) { events.add("error") }
            override fun onComplete(url: String?, file: File?) { events.add("complete") }
        })
        // The loop ends at the first event or after 10 s of wall-clock time; the 20 ms sleep gives
        // the download thread time to fail.
        val until = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("error"), events)
    }
}
