/*
 * Read-only photo metadata entry with size limits and attributions. It can fetch its image through
 * a GoogleApiClient either as is or with two int size arguments.
 */
package app.places;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.PlacePhotoResult;

@Deprecated
public interface PlacePhoto extends Freezable<PlacePhoto> {
    PendingResult<PlacePhotoResult> getPhoto(GoogleApiClient apiClient);

    int getMaxHeight();

    int getMaxWidth();

    CharSequence getAttributions();

    PendingResult<PlacePhotoResult> getScaledPhoto(GoogleApiClient apiClient, int i, int i2);
}
