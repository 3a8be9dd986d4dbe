package app.places;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;

import com.google.android.gms.common.internal.PendingResultUtil;
import app.marker.ApiSurface;
import com.google.android.gms.tasks.Task;

/**
 * Client for place detection: looks up the places at the device's current location and
 * reports the device at a place.
 */
@Deprecated
public class PlaceDetectionClient extends GoogleApi<PlacesOptions> {

  /**
   * Takes the API settings explicitly. The other two constructors supply
   * Places.PLACE_DETECTION_API themselves.
   */
  @ApiSurface
  public PlaceDetectionClient(@NonNull Context context,
                              @NonNull Api<PlacesOptions>
                                  settings,
                              @NonNull PlacesOptions options) {
    super(context, settings, options, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  /**
   * Activity-bound variant that hands the same API and options to the superclass as the Context
   * variant does.
   */
  public PlaceDetectionClient(@NonNull Activity activity, @NonNull PlacesOptions options) {
    super(activity, Places.PLACE_DETECTION_API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  public PlaceDetectionClient(@NonNull Context context, @NonNull PlacesOptions options) {
    this(context, Places.PLACE_DETECTION_API, options);
  }

  /**
   * Retrieves the possible places at the device's current location, subject to the given
   * filter.
   *
   * @param placeFilter Filter to apply to the returned places; may be <code>null</code>.
   */
  @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
  public Task<PlaceLikelihoodResult> findCurrentPlace(final @Nullable PlaceFilter placeFilter) {
    // placeFilter is passed through unchanged, null included. A new PlaceLikelihoodResult is built
    // for every call.
    return PendingResultUtil.toResponseTask(Places.placeDetectionApi.getCurrentPlace(asGoogleApiClient(), placeFilter), new PlaceLikelihoodResult());
  }

  /**
   * Reports that the device has been detected at the place in the given report.
   *
   * @param placeReport The report to send.
   * @return A task with no result on completion.
   */
  public Task<Void> reportDeviceAtPlace(@NonNull PlaceReport placeReport) {
    // The task carries no value and only reports completion or failure.
    return PendingResultUtil.toVoidTask(Places.placeDetectionApi.reportDeviceAtPlace(asGoogleApiClient(), placeReport));
  }
}
