/*
 * Callback receiving each Location; FusedLocationApi's listener overloads take it.
 */
package app.location;

import android.location.Location;

public interface LocationListener {
   void onLocationChanged(Location location);
}
