/*
 * Maps a raw places status code to a Status whose message is the common code's name, as returned
 * by getStatusCodeString.
 */
package app.places;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Status codes of the places calls; the common codes apply.
 */
@Deprecated
public final class PlacesStatusCodes extends CommonStatusCodes {
    public static Status toStatus(int statusCode) {
        return new Status(statusCode, getStatusCodeString(statusCode));
    }
}
