/*
 * Queues one add-place call. The constructor keeps the AddPlaceRequest, and doExecute later
 * forwards it to PlacesService together with a PlacesResultCallbacks built around this operation.
 */
package app.places2;

import android.os.RemoteException;

import app.places.PlacesResultCallbacks;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AddPlaceRequest;

public final class AddPlaceRequestOp extends PlacesResultCallbacks.PlaceHolderCallback {

	public final AddPlaceRequest request;

	public AddPlaceRequestOp(final GeoDataApiImpl placesApi, final Api client, final GoogleApiClient listener,
	                          final AddPlaceRequest request) {
		super(client, listener);
		this.request = request;
	}

	/**
	 * The cast throws ClassCastException if the client is not a PlacesService, and a
	 * RemoteException from the call propagates to the caller.
	 */
	@Override
	protected final void doExecute(final Api.AnyClient client) throws RemoteException {
		((PlacesService) client).addPlace(new PlacesResultCallbacks(this), request);
	}
}
