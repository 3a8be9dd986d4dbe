/*
 * Response wrapper that SettingsClient fills with a LocationSettingsResult, exposing its settings
 * states without an extra getResult call.
 */
package app.location;

import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

import com.google.android.gms.common.api.Response;

public class LocationSettingsResultImpl extends Response<LocationSettingsResult> {
   public LocationSettingsStates getLocationSettingsStates() {
      return this.getResult().getLocationSettingsStates();
   }
}
