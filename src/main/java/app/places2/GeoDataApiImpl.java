/*
 * Each geo-data call builds its op from this API object, Places.GEO_DATA_API, the client and the
 * caller's arguments. It then enqueues the op on the client and returns the PendingResult.
 */
package app.places2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;
import com.google.android.gms.maps.model.LatLngBounds;

import app.places.AutocompletePredictionBuffer;
import app.places.GeoDataApi;
import app.places.PlaceBuffer;
import app.places.PlacePhoto;
import app.places.Places;

/**
 * Places.geoDataApi: each call queues its op on the client's connection to Places.GEO_DATA_API.
 */
@SuppressWarnings("unchecked")
public class GeoDataApiImpl implements GeoDataApi {
    @Override
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient apiClient, String query,
                                                                                LatLngBounds bounds, AutocompleteFilter filter) {
        return apiClient.enqueue(new AutocompleteOp(this, Places.GEO_DATA_API, apiClient, query, bounds, filter));
    }

    /**
     * Same as the four-argument form, except that mode is also handed to AutocompleteLimitOp.
     */
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient apiClient, String query,
                                                                                LatLngBounds bounds, int mode, AutocompleteFilter filter) {
        return apiClient.enqueue(new AutocompleteLimitOp(this, Places.GEO_DATA_API, apiClient, query, bounds, mode, filter));
    }

    @Override
    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient apiClient, String... placeIds) {
        // The varargs ids arrive as one array. A call with no ids passes an empty array.
        return apiClient.enqueue(new PlaceIdListRequest(this, Places.GEO_DATA_API, apiClient, placeIds));
    }

    @Override
    public PendingResult<PlacePhotoMetadataResult> getPlacePhotos(GoogleApiClient apiClient, String placeId) {
        // Photo metadata is requested by the place id alone.
        return apiClient.enqueue(new PlaceIdRequest(this, Places.GEO_DATA_API, apiClient, placeId));
    }

    @Override
    public PendingResult<PlaceBuffer> addPlace(GoogleApiClient apiClient, AddPlaceRequest request) {
        return apiClient.enqueue(new AddPlaceRequestOp(this, Places.GEO_DATA_API, apiClient, request));
    }

    /**
     * The photo is asked for by its place id and its index among the place's photos.
     */
    public PendingResult<PlacePhotoResult> getScaledPhoto(GoogleApiClient apiClient, PlacePhoto photo, int width, int height) {
        // The cast needs freeze() to return a PlacePhotoMetadata, as PlacePhotoRef.freeze does.
        // Width and height are passed on as given.
        PlacePhotoMetadata metadata = (PlacePhotoMetadata) photo.freeze();
        return apiClient.enqueue(new PhotoRequestOp(this, Places.GEO_DATA_API, apiClient, metadata.getPlaceId(), width, height,
                metadata.getIndex()));
    }
}
