/*
 * Rebuilds a PlacePhotoResult from a safe-parcel encoded Parcel. Field 1 is read as a Status and
 * field 2 as a BitmapTeleporter, each through its CREATOR, until the object's end offset. Other
 * ids are skipped.
 */
package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.PlacePhotoResult;

public final class PlacePhotoResultCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Offset where this object's fields end; reading stops there so that the parcel data after it
    // is left for the caller.
    int h = SafeParcelReader.validateObjectHeader(parcel);
    Status status = null;
    BitmapTeleporter bitmapTeleporter = null;
    while (parcel.dataPosition() < h) {
      int x1 = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(x1)) {
        case 1:
          status = SafeParcelReader.createParcelable(parcel, x1,
                                       Status.CREATOR);
          break;
        case 2:
          bitmapTeleporter = SafeParcelReader.createParcelable(parcel,
                                                 x1, BitmapTeleporter.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, x1);
          break;
      }
    }
    // Rejects a parcel whose fields did not end exactly at that offset.
    SafeParcelReader.ensureAtEnd(parcel, h);
    return
      new PlacePhotoResult(status, bitmapTeleporter);
  }

  @Override
  public final Object[] newArray(int i) {
    return
      new PlacePhotoResult[i];
  }
}
