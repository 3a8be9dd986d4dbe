/*
 * Data buffer of places that is also an API Result. The constructor reads the status code and an
 * optional attributions string from the DataHolder once and keeps them in final fields, while
 * entries are built per index as PlaceRef views.
 */
package app.places;

import androidx.annotation.Nullable;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.internal.PlaceRef;

@Deprecated
public class PlaceBuffer extends AbstractDataBuffer<Place> implements Result {
    public final String attributions;
    public final Status status;

    public PlaceBuffer(DataHolder dataHolder) {
        super(dataHolder);
        // The status is computed once here, whereas AutocompletePredictionBuffer maps the code on
        // every getStatus call.
        status = PlacesStatusCodes.toStatus(mDataHolder.getStatusCode());
        
        String inner_attributions = null;
        // Metadata is an optional Bundle; when it is absent, or the key is missing so that
        // getString returns null, attributions stays null.
        if (dataHolder.getMetadata() != null) {
            inner_attributions = dataHolder.getMetadata().getString("com.google.android.gms.location.places.PlaceBuffer.ATTRIBUTIONS_EXTRA_KEY");
        }
        attributions = inner_attributions;
    }

    @Override
    public Place get(int i) {
        // Makes a new PlaceRef on each call, reading row i of the shared holder.
        return new PlaceRef(this.mDataHolder, i);
    }
    
    @Nullable
    public CharSequence getAttributions() {
        return this.attributions;
    }
    
    @Override
    public Status getStatus() {
        return status;
    }
}
