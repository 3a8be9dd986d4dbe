/*
 * Deprecated GoogleApiClient-style activity recognition contract. Each request has a removal that
 * takes the same PendingIntent, and all four methods declare the activity recognition permission.
 */
package app.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityTransitionRequest;

import androidx.annotation.RequiresPermission;
import com.google.android.gms.common.api.PendingResult;

@Deprecated
public interface LegacyActivityApi {
   @RequiresPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
   PendingResult<Status> requestActivityTransitionUpdates(GoogleApiClient client, ActivityTransitionRequest request, PendingIntent pendingIntent);

   @RequiresPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
   PendingResult<Status> removeActivityTransitionUpdates(GoogleApiClient client, PendingIntent pendingIntent);

   /**
    * detectionIntervalMillis is a long in milliseconds; this contract sets no bounds on it.
    */
   @RequiresPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
   PendingResult<Status> requestActivityUpdates(GoogleApiClient client, long detectionIntervalMillis, PendingIntent pendingIntent);

   @RequiresPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
   PendingResult<Status> removeActivityUpdates(GoogleApiClient client, PendingIntent pendingIntent);
}
