package app.places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;

import app.result.PlacesResult;

/**
 * Callback class for notification of retrieving photo metadata.
 */
public abstract class PlacePhotoMetadataResultCallback<A extends com.google.android.gms.common.api.A9_2.TF_2> extends PlacesResultCallbacks.BaseResultCallback {

    public PlacePhotoMetadataResultCallback(com.google.android.gms.common.api.A9_2 api, com.google.android.gms.common.api.TC_2 client) {
        super(api, client);
    }

    @Override
    public PlacesResult Le(Status status) {
        // Builds a PlacePhotoMetadataResult that holds the given status and a null data holder.
        return new PlacePhotoMetadataResult(status, null);
    }
}
