package app.places;

import com.google.android.gms.common.data.Freezable;

/**
 * An interface describing how likely it is that the device is at a particular {@link Place}.
 */
@Deprecated
public interface PlaceLikelihood extends Freezable<PlaceLikelihood> {

    /**
     * Retrieves the detected place.
     *
     * @return The Place object.
     */
    Place getPlace();

    /**
     * Gets a value indicating how likely it is that the device is at this place. A larger value
     * indicates a more likely place.
     *
     * @return The likelihood value.
     */
    float getLikelihood();
}
