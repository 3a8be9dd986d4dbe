/*
 * Task-facing response that wraps a PlaceLikelihoodBuffer; toString and getAttributions both
 * forward to the buffer returned by getResult.
 */
package app.places;

import androidx.annotation.Nullable;

import app.marker.ApiSurface;
import com.google.android.gms.common.api.DataBufferResponse;

@Deprecated
public class PlaceLikelihoodResult extends DataBufferResponse<PlaceLikelihood, PlaceLikelihoodBuffer> {
    @Override
    @ApiSurface
    public String toString() {
        return getResult().toString();
    }
    @Nullable
    public CharSequence getAttributions() {
        return getResult().getAttributions();
    }
}
