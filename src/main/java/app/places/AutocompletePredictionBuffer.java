/*
 * Data buffer of autocomplete predictions that is also an API Result. Entries are created by row
 * index over the shared DataHolder, and the status comes from the holder's status code.
 */
package app.places;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.data.AbstractDataBuffer;
import app.places2.AutocompletePredictionRef;
import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

@Deprecated
public class AutocompletePredictionBuffer extends AbstractDataBuffer<AutocompletePrediction> implements Result {

    public AutocompletePredictionBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public AutocompletePrediction get(int i) {
        // Each call makes a new ref that reads row i of the shared holder, so it is usable only
        // while the buffer is unreleased unless it is frozen first.
        return new AutocompletePredictionRef(this.mDataHolder, i);
    }

    @Override
    public Status getStatus() {
        // The holder's raw code is mapped through PlacesStatusCodes on every call, not cached.
        return PlacesStatusCodes.toStatus(mDataHolder.getStatusCode());
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add("status", getStatus()).toString();
    }
}
