/*
 * Deprecated status-code table with two helpers, one clamping codes into the known set and one
 * building a Status from a code.
 */
package app.location;

import com.google.android.gms.common.api.Status;

@Deprecated
public final class LocationStatusCodes {
   public static final int SUCCESS = 0;
   public static final int INTERNAL_ERROR = 1;
   public static final int SETTINGS_UNAVAILABLE = 1000;
   public static final int SETTINGS_CHANGE_DENIED = 1001;
   public static final int SETTINGS_CHANGE_FAILED = 1002;

   // Codes outside the known ranges fall back to INTERNAL_ERROR.
   public static int sanitizeCode(int statusCode) {
      // Only 0, 1 and 1000 to 1002 pass through. For example, 1001 stays 1001, while 5 and -2 both
      // become 1.
      return statusCode >= 0 && statusCode <= 1 ? statusCode : (statusCode >= 1000 && statusCode <= 1002 ? statusCode : 1);
   }

   public static Status toStatus(int statusCode) {
      int deviceCode = statusCode;
      // Only INTERNAL_ERROR is remapped, to 13; every other code, including SUCCESS 0, goes into
      // the Status unchanged, and sanitizeCode is not applied here.
      if (statusCode == 1) {
         deviceCode = 13;
      }

      return new Status(deviceCode);
   }
}
