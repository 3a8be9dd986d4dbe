/*
 * Subclasses implement both abstract handlers, one taking a photo result and one a photo-metadata
 * result; either may throw RemoteException to whoever delivers the answer.
 */
package app.places2;

import android.os.RemoteException;

import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;

/**
 * Receives the places service's photo and photo-metadata answers.
 */
public abstract class PlacesPhotoCallbackBase {
    public abstract void onPlacePhotoResult(PlacePhotoResult placePhotoResult) throws RemoteException;

    public abstract void onPlacePhotoMetadataResult(PlacePhotoMetadataResult placePhotoMetadataResult) throws RemoteException;
}
