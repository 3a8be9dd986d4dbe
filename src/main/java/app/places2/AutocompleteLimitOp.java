/*
 * Runs one autocomplete call with a limit chosen by the caller. The constructor stores the query,
 * bounds, limit and filter, and doExecute passes them unchanged, in that order, to PlacesService
 * along with a PlacesResultCallbacks wrapping this operation.
 */
package app.places2;

import android.os.RemoteException;

import app.places.PlacesResultCallbacks;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

public final class AutocompleteLimitOp extends PlacesResultCallbacks.PlaceDataCallback {

	public final String query;

	public final LatLngBounds bounds;

	/**
	 * Nothing here checks the limit, so a zero or negative value reaches the service unchanged.
	 */
	public final int limit;

	public final AutocompleteFilter filter;

	public AutocompleteLimitOp(final GeoDataApiImpl placesApi, final Api client, final GoogleApiClient listener,
	                            final String query, final LatLngBounds bounds, final int limit,
	                            final AutocompleteFilter filter) {
		super(client, listener);
		this.query = query;
		this.bounds = bounds;
		this.limit = limit;
		this.filter = filter;
	}

	@Override
	protected final void doExecute(final Api.AnyClient client) throws RemoteException {
		((PlacesService) client).autocomplete(new PlacesResultCallbacks(this), this.query, this.bounds,
				this.limit, this.filter);
	}
}
