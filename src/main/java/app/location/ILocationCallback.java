/*
 * Binder interface delivering location results and availability changes; both methods can throw
 * RemoteException across the process boundary.
 */
package app.location;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface ILocationCallback extends IInterface {
   void onLocationResult(LocationResult locationResult) throws RemoteException;

   void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException;
}
