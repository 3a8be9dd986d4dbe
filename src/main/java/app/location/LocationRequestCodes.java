/*
 * Adds request code 8502 to the constants inherited from CommonStatusCodes.
 */
package app.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public class LocationRequestCodes extends CommonStatusCodes {
   public static final int REQUEST_CHECK_SETTINGS = 8502;
}
