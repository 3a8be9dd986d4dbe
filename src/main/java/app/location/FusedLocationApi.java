/*
 * Deprecated GoogleApiClient-style contract for fused location, in which every method takes the
 * client as its first argument. The last location and the availability are returned as plain
 * values. Update requests, mock settings, removals and flush return PendingResult<Status> and
 * finish later. Update requests come in four delivery forms: a PendingIntent, a LocationListener
 * with or without a Looper, and a LocationCallback with a Looper. Three removeLocationUpdates
 * overloads undo them by the same PendingIntent, listener or callback.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;

import androidx.annotation.RequiresPermission;
import com.google.android.gms.common.api.PendingResult;

@Deprecated
public interface FusedLocationApi {
   String MOCK_LOCATION_EXTRA = "mockLocation";
   @Deprecated
   String LOCATION_ACTION = "com.google.android.location.LOCATION";

   /**
    * Callers must hold coarse or fine location permission; anyOf means either one alone satisfies
    * the requirement.
    */
   @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
   Location getLastLocation(GoogleApiClient client);

   @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
   LocationAvailability getLocationAvailability(GoogleApiClient client);

   @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
   PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, PendingIntent pendingIntent);

   /**
    * The LocationListener passed here is the same instance removeLocationUpdates(client, listener)
    * must later receive to stop the updates.
    */
   @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
   PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

   @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
   PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener, Looper looper);

   @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
   PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationCallback callbacks, Looper looper);

   /**
    * Mock mode and the mock location are set by separate calls, each declaring the same location
    * permission requirement.
    */
   @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
   PendingResult<Status> setMockMode(GoogleApiClient client, boolean isMockMode);

   @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
   PendingResult<Status> setMockLocation(GoogleApiClient client, Location location);

   /**
    * Unlike the requests above, the removal calls carry no permission annotation.
    */
   PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent);

   PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener);

   PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationCallback callback);

   /**
    * Flush takes only the client and needs no request or delivery target.
    */
   PendingResult<Status> flushLocations(GoogleApiClient client);
}
