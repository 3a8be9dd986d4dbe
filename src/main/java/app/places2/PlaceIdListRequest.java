/*
 * Fetches several places by id in one call. The stored id array is turned into a list and passed
 * to getPlacesById with a PlacesResultCallbacks wrapping this request.
 */
package app.places2;

import android.os.RemoteException;

import app.places.PlacesResultCallbacks;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Arrays;

public final class PlaceIdListRequest extends PlacesResultCallbacks.PlaceHolderCallback {

	public final String[] placeIds;

	public PlaceIdListRequest(final GeoDataApiImpl placesApi, final Api client, final GoogleApiClient listener,
	                   final String[] ids) {
		super(client, listener);
		placeIds = ids;
	}

	/**
	 * Arrays.asList wraps the array without copying it, so the service sees the array's contents
	 * as they are when the operation executes.
	 */
	@Override
	protected final void doExecute(final Api.AnyClient client) throws RemoteException {
		((PlacesService) client).getPlacesById(new PlacesResultCallbacks(this), Arrays.asList(placeIds));
	}
}
