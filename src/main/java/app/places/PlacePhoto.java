package app.places;

import app.data.Freezable;
import app.result.PendingResult;

import com.google.android.gms.common.api.TC_2;
import com.google.android.gms.location.places.PlacePhotoResult;

/**
 * Freezable photo entry. getPhoto and getScaledPhoto return pending results rather than a bitmap
 * directly.
 */
@Deprecated
public interface PlacePhoto extends Freezable<PlacePhoto> {
    PendingResult<PlacePhotoResult> getPhoto(TC_2 apiClient);

    int getMaxHeight();

    int getMaxWidth();

    CharSequence getAttributions();

    PendingResult<PlacePhotoResult> getScaledPhoto(TC_2 apiClient, int i, int i2);
}
