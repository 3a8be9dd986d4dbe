/*
 * Checks how PlacesResultCallbacks turns an estimate holder into a result, and that a frozen
 * autocomplete prediction still reads after its buffer is released. deliver wraps a
 * PlaceFilterTask for the place detection API, records whatever its result callback receives,
 * feeds the holder to onEstimateResult and idles the main looper so the posted result arrives.
 */
package app.places

import android.content.ContentValues
import android.os.Bundle
import android.os.Looper
import app.places2.ClientSettings
import app.places2.PlaceFilterTask
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.data.DataHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlacesResultCallbacksTest {
    private val client = GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
        .addApi(Places.PLACE_DETECTION_API).build()

    /**
     * Returns null if no result reached the callback during the idle.
     */
    private fun deliver(holder: DataHolder?): Result? {
        val task = PlaceFilterTask(ClientSettings(), Places.PLACE_DETECTION_API, client, null)
        var result: Result? = null
        task.setResultCallback { result = it }
        PlacesResultCallbacks(task).onEstimateResult(holder)
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun estimatesCarryTheAccuracyAndANullHolderFailsWithInternalError() {
        // The accuracy is carried in the holder's metadata Bundle under ACCURACY_EXTRA_KEY, so 40
        // here must come back as the buffer's accuracy.
        val metadata = Bundle().apply { putInt(PlaceLikelihoodBuffer.ACCURACY_EXTRA_KEY, 40) }
        val withMetadata = deliver(DataHolder.builder(arrayOf("place_likelihood")).build(0, metadata)) as PlaceLikelihoodBuffer
        assertEquals(40, withMetadata.accuracy)
        // An empty holder with no metadata yields accuracy 100.
        assertEquals(100, (deliver(DataHolder.empty(0)) as PlaceLikelihoodBuffer).accuracy)
        // A null holder produces a failed result whose status code is the internal error code.
        assertEquals(Status.RESULT_INTERNAL_ERROR.statusCode, deliver(null)!!.status.statusCode)
        // A callback built on a StatusPlaceCallback task cannot take an estimate, so
        // onEstimateResult throws IllegalStateException.
        val statusOnly = PlacesResultCallbacks(object : PlacesResultCallbacks.StatusPlaceCallback<com.google.android.gms.common.api.Api.AnyClient>(Places.PLACE_DETECTION_API, client) {
            override fun doExecute(anyClient: com.google.android.gms.common.api.Api.AnyClient) {}
        })
        assertThrows(IllegalStateException::class.java) { statusOnly.onEstimateResult(DataHolder.empty(0)) }
    }

    @Test
    fun aFrozenPredictionKeepsItsIdAndTextAfterTheBufferIsReleased() {
        // One row with only a place id and a full text; freeze is called before release and read
        // only after it.
        val holder = DataHolder.builder(arrayOf("place_id", "full_text"))
            .withRow(ContentValues().apply { put("place_id", "p1"); put("full_text", "Main St, Town") }).build(0)
        val buffer = AutocompletePredictionBuffer(holder)
        val frozen = buffer.get(0).freeze()
        buffer.release()
        assertEquals(listOf("p1", "Main St, Town"), listOf(frozen.placeId, frozen.getFullText(null).toString()))
    }
}
