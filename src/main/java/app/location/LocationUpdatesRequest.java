/*
 * Registration step for location updates. The superclass keeps one ListenerHolder. The request and
 * a second holder go to zza on the zzaz client, together with a callback that completes the Void
 * task.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Registers a LocationCallback for updates; the task completes from the service's status.
 */
public final class LocationUpdatesRequest extends RegisterListenerMethod<zzaz, LocationCallback> {
   /**
    * Sent unchanged on registration.
    */
   private final zzbd request;
   /**
    * The holder that is actually handed to the client, kept apart from the listenerHolder given to
    * super.
    */
   private final ListenerHolder<LocationCallback> holder;

   public LocationUpdatesRequest(FusedLocationProviderClient client, ListenerHolder<LocationCallback> listenerHolder, zzbd request, ListenerHolder<LocationCallback> holder) {
      super(listenerHolder);
      this.request = request;
      this.holder = holder;
   }

   @Override
   protected final void registerListener(zzaz client, TaskCompletionSource<Void> completionSource) throws RemoteException {
      // This method does not complete the task itself. Completion is left to the
      // VoidResultCallback that wraps completionSource.
      client.zza(this.request, this.holder, new FusedLocationProviderClient.VoidResultCallback(completionSource));
   }
}
