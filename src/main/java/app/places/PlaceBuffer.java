package app.places;

import Annotations.Nullable2;

import app.data.AbstractDataBuffer;
import app.result.Result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Place buffer that also serves as a Result. Its status and attributions are fixed when it is
 * constructed.
 */
@Deprecated
public class PlaceBuffer extends AbstractDataBuffer<Place> implements Result {
    public final String attributions;
    public final Status status;

    public PlaceBuffer(DataHolder dataHolder) {
        super(dataHolder);
        // Mapped once here, so later changes to the holder's status code are not seen.
        status = PlacesStatusCodes.toStatus(dataHolder.getStatusCode());
        
        // Stays null when the holder has no metadata bundle or the key is absent.
        String inner_attributions = null;
        if (dataHolder.getMetadata() != null) {
            inner_attributions = dataHolder.getMetadata().getString("com.google.android.gms.location.places.PlaceBuffer.ATTRIBUTIONS_EXTRA_KEY");
        }
        attributions = inner_attributions;
    }

    @Override
    public Place get(int i) {
        return new com.google.android.gms.location.places.internal.A9_2(this.dataHolder, i);
    }
    
    @Nullable2
    public CharSequence getAttributions() {
        return this.attributions;
    }
    
    @Override
    public Status getStatus() {
        return status;
    }
}
