/*
 * Task-based fused location client bound to LocationServices.API. Flush, PendingIntent requests
 * and removals, mock mode and mock location forward to LocationServices.FusedLocationApi, and
 * toVoidTask turns each PendingResult into a Task. Reads go through doRead with callback objects
 * built around this client. Callback-based updates go through doRegisterEventListener and
 * doUnregisterEventListener. These pair a registration with its removal under one listener key
 * made from the LocationCallback and the tag LocationCallback.class.getSimpleName(). wrapCallback
 * and VoidResultCallback route a zzad status into a TaskCompletionSource.
 */
package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzad;
import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.internal.location.zzbm;
import com.google.android.gms.internal.location.zzak;
import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.TaskUtil;

public class FusedLocationProviderClient extends GoogleApi<Api.ApiOptions.NoOptions> {
   /**
    * Key string constant; no method in this class reads it.
    */
   public static final String VERTICAL_ACCURACY_KEY = "verticalAccuracy";

   public FusedLocationProviderClient(@NonNull Activity activity) {
      super(activity, LocationServices.API, null, new ApiExceptionMapper());
   }

   public FusedLocationProviderClient(@NonNull Context context) {
      super(context, LocationServices.API, null, new ApiExceptionMapper());
   }

   /**
    * Static entry point that only delegates to wrapCallback on the given client, so it returns the
    * same kind of SettingsStatusCallback.
    */
   public static zzaj createStatusCallback(FusedLocationProviderClient client, TaskCompletionSource completionSource) {
      return client.wrapCallback(completionSource);
   }

   public Task<Void> flushLocations() {
      return PendingResultUtil.toVoidTask(LocationServices.FusedLocationApi.flushLocations(this.asGoogleApiClient()));
   }

   @RequiresPermission(
      anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}
   )
   public Task<Location> getLastLocation() {
      // Runs a read-only call through doRead; the Location comes back through the
      // LastLocationCallback built with this client.
      return this.doRead(new LastLocationCallback(this));
   }

   @RequiresPermission(
      anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}
   )
   public Task<LocationAvailability> getLocationAvailability() {
      // Same doRead path as getLastLocation, but with a LocationAvailabilityCallback supplying the
      // result.
      return this.doRead(new LocationAvailabilityCallback(this));
   }

   public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
      return PendingResultUtil.toVoidTask(LocationServices.FusedLocationApi.removeLocationUpdates(this.asGoogleApiClient(), pendingIntent));
   }

   public Task<Void> removeLocationUpdates(LocationCallback callback) {
      // The key must match the one built in requestLocationUpdates: the same callback instance and
      // the tag LocationCallback.class.getSimpleName(). If nothing matches, unregistering yields
      // false and toVoidTaskThatFailsOnFalse fails the Task.
      return TaskUtil.toVoidTaskThatFailsOnFalse(this.doUnregisterEventListener(ListenerHolders.createListenerKey(callback, LocationCallback.class.getSimpleName())));
   }

   @RequiresPermission(
      anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}
   )
   public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent) {
      return PendingResultUtil.toVoidTask(LocationServices.FusedLocationApi.requestLocationUpdates(this.asGoogleApiClient(), request, callbackIntent));
   }

   @RequiresPermission(
      anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}
   )
   public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, @Nullable Looper looper) {
      // Converts the public LocationRequest into the zzbd form that the registration object
      // carries.
      zzbd locationRequestInternal = zzbd.zza(request);
      // zzbm.zza(looper) is passed in place of the caller's Looper, which is marked nullable. The
      // holder is tagged with the same simple class name that removeLocationUpdates uses for its
      // key.
      ListenerHolder listenerKey = ListenerHolders.createListenerHolder(callback, zzbm.zza(looper), LocationCallback.class.getSimpleName());
      // The registration and removal objects share the holder's key, so doRegisterEventListener
      // can later undo this registration through the removal object.
      return this.doRegisterEventListener(new LocationUpdatesRequest(this, listenerKey, locationRequestInternal, listenerKey), new LocationUpdatesRemoval(this, listenerKey.getListenerKey()));
   }

   @RequiresPermission(
      anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}
   )
   public Task<Void> setMockLocation(Location location) {
      return PendingResultUtil.toVoidTask(LocationServices.FusedLocationApi.setMockLocation(this.asGoogleApiClient(), location));
   }

   @RequiresPermission(
      anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}
   )
   public Task<Void> setMockMode(boolean isMockMode) {
      return PendingResultUtil.toVoidTask(LocationServices.FusedLocationApi.setMockMode(this.asGoogleApiClient(), isMockMode));
   }

   /**
    * Returns a SettingsStatusCallback that completes completionSource with true on status code 0
    * and fails it otherwise.
    */
   public final zzaj wrapCallback(TaskCompletionSource<Boolean> completionSource) {
      return new SettingsStatusCallback(this, completionSource);
   }

   /**
    * Completes a Void source from a zzad status through TaskUtil.setResultOrApiException: a
    * successful status sets the result, and any other sets an ApiException.
    */
   public static final class VoidResultCallback extends zzak {
      public final TaskCompletionSource<Void> completionSource;

      public VoidResultCallback(TaskCompletionSource<Void> completionSource) {
         this.completionSource = completionSource;
      }

      @Override
      public final void zza(zzad result) {
         // getStatus is called directly, so a null result throws before the source is touched.
         TaskUtil.setResultOrApiException(result.getStatus(), this.completionSource);
      }
   }
}
