/*
 * Callback-style geo data operations, each taking a GoogleApiClient and returning a PendingResult.
 * GeoDataClient turns these calls into Tasks through the single shared instance in
 * Places.geoDataApi.
 */
package app.places;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.maps.model.LatLngBounds;

import javax.annotation.Nullable;

@Deprecated
public interface GeoDataApi {
    /**
     * The query text, bounds and filter may each be null.
     */
    PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(@NonNull GoogleApiClient apiClient, @Nullable String str, @Nullable LatLngBounds latLngBounds, @Nullable AutocompleteFilter autocompleteFilter);

    /**
     * Takes varargs ids, so one call can fetch several places into one PlaceBuffer.
     */
    PendingResult<PlaceBuffer> getPlaceById(@NonNull GoogleApiClient apiClient, @NonNull String... strArr);

    PendingResult<PlacePhotoMetadataResult> getPlacePhotos(@NonNull GoogleApiClient apiClient, @NonNull String str);
    
    @Deprecated
    PendingResult<PlaceBuffer> addPlace(@NonNull GoogleApiClient apiClient, @NonNull AddPlaceRequest addPlaceRequest);
}
