/*
 * Checks whether the GPS or network location provider is switched on, and opens the system
 * location settings screen.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

public class LocationUtil {
    public static final boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider alone is enough to report location as enabled.
        return gpsEnabled || networkEnabled;
    }

    public static final void openLocationSettings(Context context) {
        // The action string is the one behind Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
