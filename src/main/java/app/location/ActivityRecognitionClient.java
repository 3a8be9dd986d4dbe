/*
 * Wraps the deprecated ActivityRecognition.API_IMPL calls in Tasks. Each method passes this
 * client, through asGoogleApiClient, plus the caller's PendingIntent to API_IMPL. It then converts
 * the returned PendingResult into a Task<Void> with PendingResultUtil.toVoidTask, so callers see
 * completion or failure through the Task instead of a result callback. Both constructors bind to
 * LocationServices.API with no options and an ApiExceptionMapper that turns failed statuses into
 * exceptions.
 */
package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.LocationServices;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public class ActivityRecognitionClient extends GoogleApi<Api.ApiOptions.NoOptions> {
   public ActivityRecognitionClient(@NonNull Activity activity) {
      super(activity, LocationServices.API, null, new ApiExceptionMapper());
   }

   public ActivityRecognitionClient(@NonNull Context context) {
      super(context, LocationServices.API, null, new ApiExceptionMapper());
   }

   /**
    * Every method here declares the activity recognition permission as a precondition; this one
    * removes updates keyed by the same PendingIntent used to request them.
    */
   @RequiresPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
   public Task<Void> removeActivityUpdates(PendingIntent pendingIntent) {
      return PendingResultUtil.toVoidTask(ActivityRecognition.API_IMPL.removeActivityUpdates(this.asGoogleApiClient(), pendingIntent));
   }

   @RequiresPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
   public Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent) {
      // Uses the two-argument zza overload, which takes only the PendingIntent. The three-argument
      // zza overload in requestActivityTransitionUpdates also takes the request.
      return PendingResultUtil.toVoidTask(ActivityRecognition.API_IMPL.zza(this.asGoogleApiClient(), pendingIntent));
   }

   @RequiresPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
   public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent callbackIntent) {
      return PendingResultUtil.toVoidTask(ActivityRecognition.API_IMPL.zza(this.asGoogleApiClient(), request, callbackIntent));
   }

   @RequiresPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
   public Task<Void> requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
      // detectionIntervalMillis is passed through unchanged; no range check happens at this layer.
      return PendingResultUtil.toVoidTask(ActivityRecognition.API_IMPL.requestActivityUpdates(this.asGoogleApiClient(), detectionIntervalMillis, callbackIntent));
   }
}
