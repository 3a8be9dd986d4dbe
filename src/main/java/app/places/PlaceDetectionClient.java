package app.places;

import Annotations.NonNull;
import Annotations.Nullable2;
import Annotations.RequiresPermission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;

import app.common.TaskUtil;
import app.meta.InternalApi;
import app.tasks.ResultTask;

/**
 * Client for place detection: looks up the places at the device's current location and
 * reports the device at a place.
 */
@Deprecated
public class PlaceDetectionClient extends com.google.android.gms.common.api.B9_2<PlacesOptions> {

  /**
   * Takes the API settings explicitly. The other two constructors supply
   * Places.PLACE_DETECTION_API themselves.
   */
  @InternalApi
  public PlaceDetectionClient(@NonNull Context context,
                              @NonNull com.google.android.gms.common.api.A9_2<PlacesOptions>
                                  settings,
                              @NonNull PlacesOptions options) {
    super(context, settings, options, com.google.android.gms.common.api.B9_2.A9_2.TC);
  }

  /**
   * Activity-bound variant that hands the same API and options to the superclass as the Context
   * variant does.
   */
  public PlaceDetectionClient(@NonNull Activity activity, @NonNull PlacesOptions options) {
    super(activity, Places.PLACE_DETECTION_API, options, com.google.android.gms.common.api.B9_2.A9_2.TC);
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
  public ResultTask<PlaceLikelihoodResult> findCurrentPlace(final @Nullable2 PlaceFilter placeFilter) {
    // placeFilter is passed through unchanged, null included. A new PlaceLikelihoodResult is built
    // for every call.
    return TaskUtil.toResultTask(Places.placeDetectionApi.findCurrentPlace(A9(), placeFilter), new PlaceLikelihoodResult());
  }

  /**
   * Reports that the device has been detected at the place in the given report.
   *
   * @param placeReport The report to send.
   * @return A task with no result on completion.
   */
  public ResultTask<Void> reportDeviceAtPlace(@NonNull PlaceReport placeReport) {
    // The task carries no value and only reports completion or failure.
    return TaskUtil.toVoidTask(Places.placeDetectionApi.reportDeviceAtPlace(A9(), placeReport));
  }
}
