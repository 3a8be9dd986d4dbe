/*
 * A one-shot Play services task call that completes its task with the LocationAvailability
 * returned by zza() on the connected zzaz client.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The read behind FusedLocationProviderClient.getLocationAvailability.
 */
public final class LocationAvailabilityCallback extends TaskApiCall<zzaz, LocationAvailability> {
   public LocationAvailabilityCallback(FusedLocationProviderClient client) {
   }

   @Override
   protected final void doExecute(zzaz client, TaskCompletionSource<LocationAvailability> completionSource) throws RemoteException {
      // The value is passed through with no check. A RemoteException from the call leaves
      // doExecute before the task is completed here.
      completionSource.setResult(client.zza());
   }
}
