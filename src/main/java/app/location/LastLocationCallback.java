/*
 * A one-shot Play services task call: when it runs against a connected zzaz client, it completes
 * its task with that client's last location.
 */
package app.location;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The read behind FusedLocationProviderClient.getLastLocation: asks the connected location
 * client for its last location.
 */
public final class LastLocationCallback extends TaskApiCall<zzaz, Location> {
   public LastLocationCallback(FusedLocationProviderClient client) {
   }

   @Override
   protected final void doExecute(zzaz client, TaskCompletionSource<Location> completionSource) throws RemoteException {
      // The value is passed straight through, so a null from getLastLocation completes the task
      // with null instead of failing it.
      completionSource.setResult(client.getLastLocation());
   }
}
