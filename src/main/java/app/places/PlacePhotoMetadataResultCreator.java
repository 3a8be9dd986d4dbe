/*
 * Rebuilds a PlacePhotoMetadataResult from a safe-parcel encoded Parcel. Field 1 is read as the
 * Status and field 2 as the DataHolder, each through its own CREATOR. Unknown ids are skipped, so
 * a writer's extra fields still parse.
 */
package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;

public final class PlacePhotoMetadataResultCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int h = SafeParcelReader.validateObjectHeader(parcel);
    Status status = null;
    // Stays null if field 2 is absent, and the result is then built with no data holder.
    DataHolder dataHolder = null;
    while (parcel.dataPosition() < h) {
      int x1 = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(x1)) {
        case 1:
          status = SafeParcelReader.createParcelable(parcel, x1,
                                       Status.CREATOR);
          break;
        case 2:
          dataHolder = SafeParcelReader.createParcelable(parcel,
                                           x1, DataHolder.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, x1);
          break;
      }
    }
    // Throws if the reads overran or stopped short of the end offset.
    SafeParcelReader.ensureAtEnd(parcel, h);
    return
      new PlacePhotoMetadataResult(status, dataHolder);
  }

  @Override
  public final Object[] newArray(int i) {
    return
      new PlacePhotoMetadataResult[i];
  }
}
