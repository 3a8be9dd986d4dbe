package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.zzp;

/**
 * Reads a zzp from a parcel. Field 1 is a string and field 2 an int; absent fields stay null and
 * 0.
 */
public final class PlaceTypeCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int h = SafeParcelReader.h(parcel);
    String str = null;
    int i = 0;
    while (parcel.dataPosition() < h) {
      int x1 = SafeParcelReader.x1(parcel);
      switch (SafeParcelReader.od(x1)) {
        case 1:
          str = SafeParcelReader.g9(parcel, x1);
          break;
        case 2:
          i = SafeParcelReader.zS(parcel, x1);
          break;
        default:
          SafeParcelReader.g(parcel, x1);
          break;
      }
    }
    SafeParcelReader.n0(parcel, h);
    return
      new zzp(str, i);
  }

  @Override
  public final Object[] newArray(int i) {
    // Returns an array of length i with every element null.
    return
      new zzp[i];
  }
}
