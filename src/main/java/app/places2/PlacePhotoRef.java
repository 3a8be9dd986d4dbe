/*
 * A photo-metadata row that reads its size and attributions straight from the holder. For photo
 * requests it first copies itself into a PlacePhotoMetadata, whose own getPhoto and getScaledPhoto
 * do the work.
 */
package app.places2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.PlacePhotoResult;

import app.places.PlacePhoto;

/**
 * A photo-metadata row; freezing it copies the row's columns into a PlacePhotoMetadata.
 */
public final class PlacePhotoRef extends DataBufferRow implements PlacePhoto {
    public PlacePhotoRef(DataHolder dataHolder, int row) {
        super(dataHolder, row);
    }

    @Override
    public PlacePhotoMetadata freeze() {
        // Missing or null columns become null for the place id and attributions and 0 for the
        // sizes and index. A row with no index column therefore maps to index 0.
        return new PlacePhotoMetadata(getString("place_id", null), getInteger("max_width", 0),
                getInteger("max_height", 0), getString("attributions", null), getInteger("index", 0));
    }

    @Override
    public PendingResult<PlacePhotoResult> getPhoto(GoogleApiClient apiClient) {
        // A new copy is made on each call, so the request reads the copied values and no longer
        // reads the row.
        return freeze().getPhoto(apiClient);
    }

    @Override
    public PendingResult<PlacePhotoResult> getScaledPhoto(GoogleApiClient apiClient, int maxWidth, int maxHeight) {
        return freeze().getScaledPhoto(apiClient, maxWidth, maxHeight);
    }

    @Override
    public int getMaxHeight() {
        // 0 when the column is missing or null, the same rule freeze uses.
        return getInteger("max_height", 0);
    }

    @Override
    public int getMaxWidth() {
        return getInteger("max_width", 0);
    }

    @Override
    public CharSequence getAttributions() {
        return getString("attributions", null);
    }
}
