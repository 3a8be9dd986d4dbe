package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.zzp;

import java.util.ArrayList;

/**
 * Reads a PlaceFilter from a parcel. Field numbers 2 and 5 have no case and go to the default
 * branch.
 */
public final class PlaceFilterCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int h = SafeParcelReader.h(parcel);
    ArrayList<zzp> list = null;
    ArrayList<String> arrayList = null;
    boolean z = false;
    ArrayList<Integer> list2 = null;
    while (parcel.dataPosition() < h) {
      int x1 = SafeParcelReader.x1(parcel);
      switch (SafeParcelReader.od(x1)) {
        case 1:
          list2 = SafeParcelReader.V1(parcel,
                                      x1);
          break;
        case 3:
          z = SafeParcelReader.p0(parcel, x1);
          break;
        case 4:
          // Field 4 is a list of zzp, read through zzp.CREATOR.
          list = SafeParcelReader.D0(parcel,
                                     x1, zzp.CREATOR);
          break;
        case 6:
          arrayList = SafeParcelReader.iP(parcel,
                                          x1);
          break;
        default:
          SafeParcelReader.g(parcel, x1);
          break;
      }
    }
    SafeParcelReader.n0(parcel, h);
    // Constructor order differs from field order: field 1, then field 3, then field 6, then field
    // 4.
    return
      new PlaceFilter(list2, z, arrayList,
                      list);
  }

  @Override
  public final Object[] newArray(int i) {
    return
      new PlaceFilter[i];
  }
}
