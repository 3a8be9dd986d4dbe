/*
 * Unregistration step for a LocationCallback that was registered through a ListenerHolder. The key
 * passed to the superclass identifies the registration, and the Boolean result comes from a status
 * callback that FusedLocationProviderClient builds around the task.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes the LocationCallback registered under the key; the task resolves true on success.
 */
public final class LocationUpdatesRemoval extends UnregisterListenerMethod<zzaz, LocationCallback> {
   /**
    * Kept only to build the status callback in unregisterListener.
    */
   private final FusedLocationProviderClient client;

   public LocationUpdatesRemoval(FusedLocationProviderClient client, ListenerHolder.ListenerKey<LocationCallback> key) {
      super(key);
      this.client = client;
   }

   @Override
   protected final void unregisterListener(zzaz locationClient, TaskCompletionSource<Boolean> completionSource) throws RemoteException {
      // getListenerKey returns the key given to super, so the removal targets the registration
      // that key belongs to.
      locationClient.zzb(getListenerKey(), FusedLocationProviderClient.createStatusCallback(this.client, completionSource));
   }
}
