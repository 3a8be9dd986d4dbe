/*
 * Supplies the failure result for photo metadata requests: a PlacePhotoMetadataResult that holds
 * the given status and no data holder.
 */
package app.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;

import com.google.android.gms.common.api.Result;

/**
 * Callback class for notification of retrieving photo metadata.
 */
public abstract class PlacePhotoMetadataResultCallback<A extends Api.AnyClient> extends PlacesResultCallbacks.BaseResultCallback {

    public PlacePhotoMetadataResultCallback(Api api, GoogleApiClient client) {
        super(api, client);
    }

    /**
     * Callers that read a failed result must expect a null data holder next to the status.
     */
    @Override
    public Result createFailedResult(Status status) {
        return new PlacePhotoMetadataResult(status, null);
    }
}
