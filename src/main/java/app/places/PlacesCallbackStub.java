/*
 * Forwards photo results from the places callback base to a pending-result callback. Each
 * constructor stores exactly one of the two callbacks and leaves the other null. Each result
 * method passes its result with setResult to the matching callback.
 */
package app.places;

import android.os.RemoteException;

import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;

import app.places2.PlacesPhotoCallbackBase;

/**
 * Forwards photo and photo metadata results to the callback it was created with.
 */
public final class PlacesCallbackStub extends PlacesPhotoCallbackBase {

    public final PlacePhotoMetadataResultCallback metadataCallback;
    public final PlacePhotoResultCallback photoCallback;

    /**
     * Only onPlacePhotoMetadataResult may be called on an instance built this way.
     */
    public PlacesCallbackStub(PlacePhotoMetadataResultCallback metadataResultCallback) {
        this.metadataCallback = metadataResultCallback;
        this.photoCallback = null;
    }

    /**
     * Only onPlacePhotoResult may be called on an instance built this way.
     */
    public PlacesCallbackStub(PlacePhotoResultCallback photoResultCallback) {
        this.metadataCallback = null;
        this.photoCallback = photoResultCallback;
    }

    @Override
    public final void onPlacePhotoResult(PlacePhotoResult placePhotoResult) throws RemoteException {
        this.photoCallback.setResult(placePhotoResult);
    }

    @Override
    public final void onPlacePhotoMetadataResult(PlacePhotoMetadataResult placePhotoMetadataResult) throws RemoteException {
        this.metadataCallback.setResult(placePhotoMetadataResult);
    }
}
