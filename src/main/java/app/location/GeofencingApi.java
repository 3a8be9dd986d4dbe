/*
 * Deprecated GoogleApiClient-style geofencing contract. It adds geofences delivered to a
 * PendingIntent and removes them either by that PendingIntent or by a list of request ids.
 */
package app.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;

import androidx.annotation.RequiresPermission;
import com.google.android.gms.common.api.PendingResult;

import java.util.List;

@Deprecated
public interface GeofencingApi {
   @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
   PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent);

   /**
    * Older form taking a raw Geofence list instead of a GeofencingRequest; it still needs fine
    * location permission.
    */
   @Deprecated
   @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
   PendingResult<Status> addGeofences(GoogleApiClient client, List<Geofence> geofenceList, PendingIntent pendingIntent);

   /**
    * Neither removal form carries a permission annotation, unlike both add forms.
    */
   PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent pendingIntent);

   PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> requestIds);
}
