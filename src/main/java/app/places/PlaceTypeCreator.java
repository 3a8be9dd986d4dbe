/*
 * Rebuilds a zzp from a safe-parcel encoded Parcel: field 1 is read as a string and field 2 as an
 * int, and both are passed to the constructor in that order.
 */
package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.zzp;

public final class PlaceTypeCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int h = SafeParcelReader.validateObjectHeader(parcel);
    String str = null;
    // Defaults when a field is missing: a null string and 0.
    int i = 0;
    while (parcel.dataPosition() < h) {
      int x1 = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(x1)) {
        case 1:
          str = SafeParcelReader.createString(parcel, x1);
          break;
        case 2:
          i = SafeParcelReader.readInt(parcel, x1);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, x1);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, h);
    return
      new zzp(str, i);
  }

  /**
   * Gives Parcel a typed zzp array of length i for reading arrays.
   */
  @Override
  public final Object[] newArray(int i) {
    return
      new zzp[i];
  }
}
