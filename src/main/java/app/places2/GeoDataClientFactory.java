/*
 * The builder Play services calls to create the geo-data client, a PlacesService given the app's
 * package name and the API's options.
 */
package app.places2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import app.places.PlacesOptions;

/**
 * Builds the geo-data client, with default options where none are given (as PlacesClientFactory).
 */
public final class GeoDataClientFactory extends Api.AbstractClientBuilder<PlacesService, PlacesOptions> {
    @Override
    public final PlacesService buildClient(Context context, Looper looper, ClientSettings settings, PlacesOptions options,
                                           GoogleApiClient.ConnectionCallbacks callbacks,
                                           GoogleApiClient.OnConnectionFailedListener failedListener) {
        // A null options object is replaced by one built with no settings changed, so
        // PlacesService always receives non-null options.
        return new PlacesService(context, looper, settings, callbacks, failedListener, context.getPackageName(),
                options == null ? new PlacesOptions.Builder().build() : options);
    }
}
