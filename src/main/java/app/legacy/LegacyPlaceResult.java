/*
 * Wraps a DataHolder as a Google Play services Result whose status is derived from the holder's
 * status code.
 */
package app.legacy;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import app.places.PlacesStatusCodes;

/**
 * The result of a details call: the holder's rows with its status.
 */
public class LegacyPlaceResult implements Result {
    public final DataHolder dataHolder;

    public LegacyPlaceResult(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public Status getStatus() {
        // A new Status is built from the code on every call, with getStatusCodeString's text as
        // its message.
        return PlacesStatusCodes.toStatus(dataHolder.getStatusCode());
    }
}
