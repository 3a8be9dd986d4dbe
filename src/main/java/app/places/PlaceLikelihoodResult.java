package app.places;

import Annotations.Nullable2;

import app.common.InternalUse;
import app.result.DataBufferResponse;

/**
 * Response wrapper whose text form and attributions both come from the wrapped buffer.
 */
@Deprecated
public class PlaceLikelihoodResult extends DataBufferResponse<PlaceLikelihood, PlaceLikelihoodBuffer> {
    @Override
    @InternalUse
    public String toString() {
        return getResult().toString();
    }
    /**
     * May be null when the buffer has no attributions.
     */
    @Nullable2
    public CharSequence getAttributions() {
        return getResult().getAttributions();
    }
}
