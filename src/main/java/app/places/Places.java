/*
 * Static entry point that holds the Api descriptors and shared implementation instances for geo
 * data and place detection, plus factory methods for the Task-based clients. Each Api pairs a name
 * with a client factory and a ClientKey that identifies its client. Every overload without options
 * delegates with null, and null options are replaced by a freshly built default PlacesOptions, so
 * the clients never receive null options.
 */
package app.places;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;

import app.places2.ClientSettings;
import app.places2.PlacesService;
import app.places2.GeoDataApiImpl;
import app.places2.GeoDataClientFactory;
import app.places2.PlacesClient;
import app.places2.PlacesClientFactory;

import com.google.android.gms.common.api.Api;

@Deprecated
public class Places {
    /**
     * Static fields initialise top to bottom, so each ClientKey must be declared before the Api
     * built from it, or that Api would receive null.
     */
    public static final Api.ClientKey<PlacesService> GEO_DATA_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api<PlacesOptions> GEO_DATA_API = new Api<>("Places.GEO_DATA_API", new GeoDataClientFactory(), GEO_DATA_CLIENT_KEY);
    @Deprecated
    public static final GeoDataApi geoDataApi = new GeoDataApiImpl();
    public static final Api.ClientKey<PlacesClient> PLACE_DETECTION_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api<PlacesOptions> PLACE_DETECTION_API = new Api<>("Places.PLACE_DETECTION_API", new PlacesClientFactory(), PLACE_DETECTION_CLIENT_KEY);
    @Deprecated
    public static final CurrentPlaceApi placeDetectionApi = new ClientSettings();

    @Deprecated
    public static GeoDataClient newGeoDataClient(@NonNull Activity activity) {
        return newGeoDataClient(activity, null);
    }

    @Deprecated
    public static GeoDataClient newGeoDataClient(@NonNull Activity activity, @Nullable PlacesOptions placesOptions) {
        // A null options argument becomes a default built from an empty Builder; the Context
        // overloads and both detection factories below do the same.
        return new GeoDataClient(activity, placesOptions == null ? new PlacesOptions.Builder().build() : placesOptions);
    }

    @Deprecated
    public static GeoDataClient newGeoDataClient(@NonNull Context context) {
        return newGeoDataClient(context, null);
    }

    @Deprecated
    public static GeoDataClient newGeoDataClient(@NonNull Context context, @Nullable PlacesOptions placesOptions) {
        return new GeoDataClient(context, placesOptions == null ? new PlacesOptions.Builder().build() : placesOptions);
    }

    @Deprecated
    public static PlaceDetectionClient newPlaceDetectionClient(@NonNull Activity activity) {
        return newPlaceDetectionClient(activity, null);
    }

    @Deprecated
    public static PlaceDetectionClient newPlaceDetectionClient(@NonNull Activity activity, @Nullable PlacesOptions placesOptions) {
        return new PlaceDetectionClient(activity, placesOptions == null ? new PlacesOptions.Builder().build() : placesOptions);
    }

    @Deprecated
    public static PlaceDetectionClient newPlaceDetectionClient(@NonNull Context context) {
        return newPlaceDetectionClient(context, null);
    }

    @Deprecated
    public static PlaceDetectionClient newPlaceDetectionClient(@NonNull Context context, @Nullable PlacesOptions placesOptions) {
        return new PlaceDetectionClient(context, placesOptions == null ? new PlacesOptions.Builder().build() : placesOptions);
    }
}
