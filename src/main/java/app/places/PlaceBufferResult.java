package app.places;

import Annotations.Nullable2;

import app.result.DataBufferResponse;

/**
 * Response wrapper that reads attributions from the wrapped place buffer. The result may be null.
 */
@Deprecated
public class PlaceBufferResult extends DataBufferResponse<Place, PlaceBuffer> {
    @Nullable2
    public CharSequence getAttributions() {
        PlaceBuffer buffer = getResult();
        return buffer.getAttributions();
    }
}
