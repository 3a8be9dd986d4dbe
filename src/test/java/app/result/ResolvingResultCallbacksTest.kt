/*
 * Checks how ResolvingResultCallbacks sorts each Status. A success goes to onSuccess, and a
 * resolvable status starts a resolution from the activity with request code 7. Any other failure
 * goes to onUnresolvableFailure. The anonymous subclass writes each call into seen so the tests
 * can compare the order.
 */
package app.result

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResolvingResultCallbacksTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val seen = mutableListOf<String>()
    private val callbacks = object : ResolvingResultCallbacks<Status>(activity, 7) {
        override fun onSuccess(status: Status) { seen += "success ${status.statusCode}" }
        override fun onUnresolvableFailure(status: Status) { seen += "failure ${status.statusCode}" }
    }
    private val resolvable = Status(CommonStatusCodes.RESOLUTION_REQUIRED, "resolve",
        PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))

    @Test
    fun startsTheResolutionAndPassesOnlyUnresolvableFailures() {
        callbacks.onResult(Status(CommonStatusCodes.SUCCESS))
        callbacks.onResult(Status(CommonStatusCodes.NETWORK_ERROR))
        // A resolvable status calls neither hook; it starts the resolution intent sender instead.
        callbacks.onResult(resolvable)
        // NETWORK_ERROR, code 7, has no resolution, so it reaches onUnresolvableFailure.
        assertEquals(listOf("success 0", "failure 7"), seen)
        assertEquals(7, shadowOf(activity).lastIntentSenderRequest.requestCode)
    }

    @Test
    fun aResolutionThatCannotStartFailsWithInternalError() {
        // Makes the shadow activity throw when the intent sender is started, so the resolution
        // cannot begin.
        shadowOf(activity).setThrowIntentSenderException(true)
        callbacks.onResult(resolvable)
        // The failure is reported with INTERNAL_ERROR, code 8, and not with the resolvable
        // status's own code.
        assertEquals(listOf("failure 8"), seen)
    }
}
