/*
 * Supplies the failure result for photo bitmap requests: a PlacePhotoResult that holds the given
 * status and no bitmap teleporter.
 */
package app.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.PlacePhotoResult;

import com.google.android.gms.common.api.Result;

/**
 * Callback class for notification of retrieving a photo bitmap.
 */
public abstract class PlacePhotoResultCallback<A extends Api.AnyClient> extends PlacesResultCallbacks.BaseResultCallback {

    public PlacePhotoResultCallback(Api api, GoogleApiClient client) {
        super(api, client);
    }

    /**
     * Used when a failure status is set, so a failed result carries no bitmap data.
     */
    @Override
    public Result createFailedResult(Status status) {
        return new PlacePhotoResult(status, null);
    }
}
