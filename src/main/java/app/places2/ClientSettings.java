/*
 * Implements the current-place calls over a GoogleApiClient, both bound to
 * Places.PLACE_DETECTION_API. getCurrentPlace enqueues a PlaceFilterTask. reportDeviceAtPlace runs
 * an anonymous status call that asks the connected PlacesClient to report the place.
 */
package app.places2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;

import app.places.CurrentPlaceApi;
import app.places.PlaceLikelihoodBuffer;
import app.places.Places;
import app.places.PlacesResultCallbacks;

/**
 * Places.placeDetectionApi: each call queues its op on the client's connection to
 * Places.PLACE_DETECTION_API.
 */
@SuppressWarnings("unchecked")
public class ClientSettings implements CurrentPlaceApi {
    @Override
    public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient apiClient, PlaceFilter placeFilter) {
        // enqueue accepts the call even before the client has connected.
        return apiClient.enqueue(new PlaceFilterTask(this, Places.PLACE_DETECTION_API, apiClient, placeFilter));
    }

    @Override
    public PendingResult<Status> reportDeviceAtPlace(GoogleApiClient apiClient, final PlaceReport placeReport) {
        // execute, unlike enqueue, needs the client to be connected at the time of the call.
        // placeReport is final so the anonymous call can capture it.
        return apiClient.execute(new PlacesResultCallbacks.StatusPlaceCallback(Places.PLACE_DETECTION_API, apiClient) {
            @Override
            protected void doExecute(Api.AnyClient client) throws RemoteException {
                ((PlacesClient) client).reportDeviceAtPlace(new PlacesResultCallbacks(this), placeReport);
            }
        });
    }
}
