/*
 * Builds the PlacesClient for the API. The options object is cast to PlacesOptions, replaced by a
 * default built with PlacesOptions.Builder when null, and passed along with the context's package
 * name and the connection callbacks.
 */
package app.places2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import app.places.PlacesOptions;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class PlacesClientFactory extends Api.AbstractClientBuilder {

	@Override
	public final Api.Client buildClient(final Context context,
	                               final Looper looper, final ClientSettings config, final Object obj,
	                               final GoogleApiClient.ConnectionCallbacks callback,
	                               final GoogleApiClient.OnConnectionFailedListener failed) {
		// A non-null object of any other type throws ClassCastException here.
		PlacesOptions options = (PlacesOptions) obj;
		if (options == null) {
			options = new PlacesOptions.Builder().build();
		}
		return new PlacesClient(context, looper, config, callback, failed,
				context.getPackageName(),
				options, null);
	}
}
