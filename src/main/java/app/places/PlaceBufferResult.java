/*
 * Task-facing response that wraps a PlaceBuffer; getAttributions reads through to the buffer's
 * final attributions field, which may be null.
 */
package app.places;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.DataBufferResponse;

@Deprecated
public class PlaceBufferResult extends DataBufferResponse<Place, PlaceBuffer> {
    @Nullable
    public CharSequence getAttributions() {
        PlaceBuffer buffer = getResult();
        return buffer.getAttributions();
    }
}
