/*
 * A data buffer over a places DataHolder that also serves as a Result. get(i) returns a row view
 * backed by the holder, and the status is fixed from the holder's code at construction. Accuracy
 * and attributions travel in the holder's metadata Bundle under the two extra keys.
 */
package app.places;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

import app.places2.PlaceLikelihoodRow;

/**
 * The places estimated at the device's position, with the estimate's accuracy, status and
 * attributions.
 */
@Deprecated
public class PlaceLikelihoodBuffer extends AbstractDataBuffer<PlaceLikelihood> implements Result {
    public static final String ACCURACY_EXTRA_KEY = "com.google.android.gms.location.places.PlaceLikelihoodBuffer.ACCURACY_EXTRA_KEY";
    public static final String ATTRIBUTIONS_EXTRA_KEY = "com.google.android.gms.location.places.PlaceLikelihoodBuffer.ATTRIBUTIONS_EXTRA_KEY";
    /**
     * Set by the caller. The buffer never reads it from the metadata itself.
     */
    public final int accuracy;
    public final Status status;

    public PlaceLikelihoodBuffer(DataHolder dataHolder, int accuracy) {
        super(dataHolder);
        this.accuracy = accuracy;
        // The status code is read only once, here, so a later change to the holder's status code
        // is not seen by getStatus.
        this.status = PlacesStatusCodes.toStatus(dataHolder.getStatusCode());
    }

    /**
     * The accuracy the metadata carries; 100 without one, as without metadata.
     */
    public static int getAccuracy(Bundle metadata) {
        // Bundle.getInt gives 100 when the key is absent. metadata must be non-null, because it is
        // dereferenced directly.
        return metadata.getInt(ACCURACY_EXTRA_KEY, 100);
    }

    @Override
    public PlaceLikelihood get(int i) {
        // Each call makes a new row object over the shared holder. Nothing is cached, and i is not
        // range-checked here.
        return new PlaceLikelihoodRow(this.mDataHolder, i);
    }

    @Nullable
    public CharSequence getAttributions() {
        Bundle metadata = this.mDataHolder.getMetadata();
        // Null when the holder has no metadata or the key is absent.
        return metadata == null ? null : metadata.getString(ATTRIBUTIONS_EXTRA_KEY);
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
