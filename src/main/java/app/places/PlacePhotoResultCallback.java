package app.places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.PlacePhotoResult;

import app.result.PlacesResult;

/**
 * Callback class for notification of retrieving a photo bitmap.
 */
public abstract class PlacePhotoResultCallback<A extends com.google.android.gms.common.api.A9_2.TF_2> extends PlacesResultCallbacks.BaseResultCallback {

    public PlacePhotoResultCallback(com.google.android.gms.common.api.A9_2 api, com.google.android.gms.common.api.TC_2 client) {
        super(api, client);
    }

    /**
     * Builds a PlacePhotoResult that holds the given status and a null bitmap teleporter.
     */
    @Override
    public PlacesResult Le(Status status) {
        return new PlacePhotoResult(status, null);
    }
}
