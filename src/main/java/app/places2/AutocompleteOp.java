/*
 * Makes the same autocomplete call as AutocompleteLimitOp but takes no limit. doExecute always
 * passes 1 in the limit position, together with the stored query, bounds and filter and a
 * PlacesResultCallbacks wrapping this operation.
 */
package app.places2;

import android.os.RemoteException;

import app.places.PlacesResultCallbacks;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

public final class AutocompleteOp extends PlacesResultCallbacks.PlaceDataCallback {

	public final String query;

	public final LatLngBounds bounds;

	public final AutocompleteFilter filter;

	public AutocompleteOp(final GeoDataApiImpl placesApi, final Api client, final GoogleApiClient listener,
	                       final String query, final LatLngBounds bounds, final AutocompleteFilter filter) {
		super(client, listener);
		this.query = query;
		this.bounds = bounds;
		this.filter = filter;
	}

	/**
	 * The cast throws ClassCastException for any client other than a PlacesService, and a
	 * RemoteException is left for the caller.
	 */
	@Override
	protected final void doExecute(final Api.AnyClient client) throws RemoteException {
		((PlacesService) client).autocomplete(new PlacesResultCallbacks(this), this.query, this.bounds,
			1, this.filter);
	}
}
