/*
 * Task-based settings checker bound to LocationServices.API. checkLocationSettings forwards the
 * request to LocationServices.SettingsApi. toResponseTask then turns the PendingResult into a Task
 * whose result is placed into a fresh LocationSettingsResultImpl.
 */
package app.location;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

public class SettingsClient extends GoogleApi<Api.ApiOptions.NoOptions> {
   public SettingsClient(@NonNull Activity activity) {
      super(activity, LocationServices.API, null, new ApiExceptionMapper());
   }

   public SettingsClient(@NonNull Context context) {
      super(context, LocationServices.API, null, new ApiExceptionMapper());
   }

   public Task<LocationSettingsResultImpl> checkLocationSettings(LocationSettingsRequest request) {
      // A new response object is made for each call, so separate checks never share a wrapper.
      return PendingResultUtil.toResponseTask(LocationServices.SettingsApi.checkLocationSettings(this.asGoogleApiClient(), request), new LocationSettingsResultImpl());
   }
}
