/*
 * Task-facing response for a photo fetch; getBitmap forwards to the wrapped PlacePhotoResult
 * produced by GeoDataClient.getPhoto.
 */
package app.places;

import android.graphics.Bitmap;

import com.google.android.gms.common.api.Response;

import com.google.android.gms.location.places.PlacePhotoResult;

@Deprecated
public class PlacePhotoBitmapResult extends Response<PlacePhotoResult> {
    public Bitmap getBitmap() {
        return getResult().getBitmap();
    }
}
