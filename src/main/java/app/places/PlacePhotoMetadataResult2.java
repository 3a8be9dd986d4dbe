/*
 * Task-facing response produced by GeoDataClient.getPhotoMetadata; getPhotoMetadata forwards to
 * the wrapped PlacePhotoMetadataResult to return its photo buffer.
 */
package app.places;

import com.google.android.gms.common.api.Response;

import com.google.android.gms.location.places.PlacePhotoMetadataResult;

@Deprecated
public class PlacePhotoMetadataResult2 extends Response<PlacePhotoMetadataResult> {
    public PlacePhotoMetadataBuffer getPhotoMetadata() {
        return getResult().getPhotoMetadata();
    }
}
