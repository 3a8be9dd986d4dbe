/*
 * Task-based client for geo data. Each method calls the shared Places.geoDataApi with this
 * client's GoogleApiClient view, then PendingResultUtil.toResponseTask turns the PendingResult
 * into a Task whose value is the fresh Response wrapper passed alongside, filled with the result.
 * Failed statuses reach the Task as exceptions through the ApiExceptionMapper given to the
 * superclass. Two methods cast the shared instance to GeoDataApiImpl to reach overloads that
 * GeoDataApi does not declare, so they depend on Places.geoDataApi staying that class.
 */
package app.places;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import app.places2.GeoDataApiImpl;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
public class GeoDataClient extends GoogleApi<PlacesOptions> {
    /**
     * Source-retained int codes for the requestMode argument; they are erased after compilation,
     * so callers pass plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestMode {
        public static final int BASIC = 1;
        public static final int FULL = 2;
    }
    
    public GeoDataClient(@NonNull Activity activity, @NonNull PlacesOptions placesOptions) {
        super(activity, Places.GEO_DATA_API, placesOptions, new ApiExceptionMapper());
    }
    
    public GeoDataClient(@NonNull Context context, @NonNull PlacesOptions placesOptions) {
        super(context, Places.GEO_DATA_API, placesOptions, new ApiExceptionMapper());
    }
    
    @Deprecated
    public Task<PlaceBufferResult> addPlace(@NonNull AddPlaceRequest addPlaceRequest) {
        return PendingResultUtil.toResponseTask(Places.geoDataApi.addPlace(asGoogleApiClient(), addPlaceRequest), new PlaceBufferResult());
    }
    
    public Task<AutocompleteResult> getAutocompletePredictions(@Nullable String str, @Nullable LatLngBounds latLngBounds, @Nullable AutocompleteFilter autocompleteFilter) {
        // Passes 1, which is RequestMode.BASIC.
        return getAutocompletePredictions(str, latLngBounds, 1, autocompleteFilter);
    }
    
    public Task<AutocompleteResult> getAutocompletePredictions(@Nullable String str, @Nullable LatLngBounds latLngBounds, int requestMode, @Nullable AutocompleteFilter autocompleteFilter) {
        return PendingResultUtil.toResponseTask(((GeoDataApiImpl) Places.geoDataApi).getAutocompletePredictions(this.asGoogleApiClient(), str, latLngBounds, requestMode, autocompleteFilter), new AutocompleteResult());
    }
    
    public Task<PlaceBufferResult> getPlaceById(@NonNull String... strArr) {
        return PendingResultUtil.toResponseTask(Places.geoDataApi.getPlaceById(this.asGoogleApiClient(), strArr), new PlaceBufferResult());
    }
    
    public Task<PlacePhotoMetadataResult2> getPhotoMetadata(@NonNull String placeId) {
        return PendingResultUtil.toResponseTask(Places.geoDataApi.getPlacePhotos(this.asGoogleApiClient(), placeId), new PlacePhotoMetadataResult2());
    }
    
    public Task<PlacePhotoBitmapResult> getPhoto(@NonNull PlacePhoto placePhoto) {
        // Uses the photo's own maximum width and height as the requested size, so an unscaled
        // fetch also goes through the scaled path.
        return this.getPhoto(placePhoto, placePhoto.getMaxWidth(), placePhoto.getMaxHeight());
    }

    public Task<PlacePhotoBitmapResult> getPhoto(@NonNull PlacePhoto placePhoto, @IntRange(from = 1) int n, @IntRange(from = 1) int n2) {
        // The @IntRange annotations are lint hints only, and no runtime check on n or n2 happens
        // here.
        return PendingResultUtil.toResponseTask(((GeoDataApiImpl) Places.geoDataApi).getScaledPhoto(this.asGoogleApiClient(), placePhoto, n, n2), new PlacePhotoBitmapResult());
    }
}
