/*
 * Data buffer of photo metadata entries; each get call wraps row i of the shared DataHolder in a
 * new PlacePhotoRef, and unlike the other buffers it carries no status.
 */
package app.places;

import com.google.android.gms.common.data.AbstractDataBuffer;
import app.places2.PlacePhotoRef;

import com.google.android.gms.common.data.DataHolder;

@Deprecated
public class PlacePhotoMetadataBuffer extends AbstractDataBuffer<PlacePhoto> {
    public PlacePhotoMetadataBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public PlacePhoto get(int i) {
        return new PlacePhotoRef(this.mDataHolder, i);
    }
}
