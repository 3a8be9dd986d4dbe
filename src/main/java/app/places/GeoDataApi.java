package app.places;

import Annotations.NonNull;

import app.result.PendingResult;

import com.google.android.gms.common.api.TC_2;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.maps.model.LatLngBounds;

import javax.annotation.Nullable;

/**
 * Pending-result API for geo data. Every method needs an API client, and results arrive
 * asynchronously.
 */
@Deprecated
public interface GeoDataApi {
    /**
     * The query, bounds and filter may each be null.
     */
    PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(@NonNull TC_2 apiClient, @Nullable String str, @Nullable LatLngBounds latLngBounds, @Nullable AutocompleteFilter autocompleteFilter);

    /**
     * Varargs accepts one or more place ids, and the results come back as a single buffer.
     */
    PendingResult<PlaceBuffer> getPlaceById(@NonNull TC_2 apiClient, @NonNull String... strArr);

    PendingResult<PlacePhotoMetadataResult> getPlacePhotos(@NonNull TC_2 apiClient, @NonNull String str);
    
    @Deprecated
    PendingResult<PlaceBuffer> addPlace(@NonNull TC_2 apiClient, @NonNull AddPlaceRequest addPlaceRequest);
}
