/*
 * Fetches one place by id. doExecute sends the stored id to PlacesService.getPlaceById with a
 * PlacesCallbackStub wrapped around this request, which extends PlacePhotoMetadataResultCallback.
 */
package app.places2;

import android.os.RemoteException;

import app.places.PlacesCallbackStub;
import app.places.PlacePhotoMetadataResultCallback;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class PlaceIdRequest extends PlacePhotoMetadataResultCallback {
	/**
	 * The id is sent as given; no null or empty check happens here.
	 */
	public final String placeId;

	public PlaceIdRequest(final GeoDataApiImpl placesApi, final Api client, final GoogleApiClient listener,
	               final String placeId) {
		super(client, listener);
		this.placeId = placeId;
	}

	@Override
	protected final void doExecute(final Api.AnyClient client) throws RemoteException {
		((PlacesService) client).getPlaceById(new PlacesCallbackStub(this), placeId);
	}
}
