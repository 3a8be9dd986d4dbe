/*
 * Abstract receiver with one method per kind of places answer. The DataHolder methods take row
 * data and onStatusResult takes a bare Status. Any of them may throw RemoteException.
 */
package app.places2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Receives the places service's answers: estimates, places, predictions, details or a status.
 */
public abstract class PlacesCallbackBase {
    public abstract void onEstimateResult(DataHolder dataHolder) throws RemoteException;

    public abstract void onPlaceLikelihoods(DataHolder dataHolder) throws RemoteException;

    public abstract void onPlaceDataResult(DataHolder dataHolder) throws RemoteException;

    public abstract void onDetailsResult(DataHolder dataHolder) throws RemoteException;

    public abstract void onStatusResult(Status status) throws RemoteException;
}
