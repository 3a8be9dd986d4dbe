/*
 * Runs one place lookup filtered by a PlaceFilter. doExecute casts the client to PlacesClient and
 * calls findPlaces with the stored filter and a PlacesResultCallbacks built around this task,
 * which is a PlaceEstimateCallback.
 */
package app.places2;

import android.os.RemoteException;

import app.places.PlacesResultCallbacks;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.PlaceFilter;

public final class PlaceFilterTask extends PlacesResultCallbacks.PlaceEstimateCallback {

	public final PlaceFilter filter;

	public PlaceFilterTask(final ClientSettings client, final Api api, final GoogleApiClient listener,
	                       final PlaceFilter filter) {
		super(api, listener);
		this.filter = filter;
	}

	@Override
	protected final void doExecute(final Api.AnyClient client) throws RemoteException {
		((PlacesClient) client).findPlaces(new PlacesResultCallbacks(this), this.filter);
	}
}
