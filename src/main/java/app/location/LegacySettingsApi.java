/*
 * Deprecated settings check that returns a PendingResult of LocationSettingsResult for a request
 * made through a given GoogleApiClient.
 */
package app.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import com.google.android.gms.common.api.PendingResult;

@Deprecated
public interface LegacySettingsApi {
   PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request);
}
