/*
 * Feeds a hand-built parcel to PlacePhotoResultCreator and a small list to LikelihoodComparator.
 * The parcel is a SafeParcel object with a header, an unknown field 9 and a Status in field 1. The
 * creator must read only the status, leave the bitmap null and consume the whole object.
 */
package app.places

import android.os.Parcel
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.location.places.PlacePhotoResult
import com.google.android.gms.location.places.internal.zzak
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlacesCreatorsTest {
    @Test
    fun photoResultCreatorReadsTheStatusAndSkipsUnknownFields() {
        val parcel = Parcel.obtain()
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        // Field 9 is not one the creator reads, so it must be stepped over.
        SafeParcelWriter.writeInt(parcel, 9, 42)
        SafeParcelWriter.writeParcelable(parcel, 1, Status(CommonStatusCodes.TIMEOUT, "late"), 0, false)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        // Rewinds the parcel so the creator starts reading at the header.
        parcel.setDataPosition(0)
        val result = PlacePhotoResultCreator().createFromParcel(parcel) as PlacePhotoResult
        assertEquals(CommonStatusCodes.TIMEOUT, result.status.statusCode)
        assertEquals("late", result.status.statusMessage)
        assertNull(result.bitmap)
        // Reading must stop exactly at the end of the data, which shows that field 9 was skipped
        // in full.
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        parcel.recycle()
    }

    @Test
    fun likelihoodComparatorPutsTheLikeliestPlaceFirst() {
        // Three entries with likelihoods 0.2, 0.9 and 0.5, which the comparator must sort highest
        // first.
        val likelihoods = mutableListOf(zzak(null, 0.2f), zzak(null, 0.9f), zzak(null, 0.5f))
        likelihoods.sortWith(LikelihoodComparator())
        assertEquals(listOf(0.9f, 0.5f, 0.2f), likelihoods.map { it.likelihood })
    }
}
