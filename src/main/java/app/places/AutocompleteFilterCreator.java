package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.AutocompleteFilter;

import java.util.ArrayList;

/**
 * Reads an AutocompleteFilter from a parcel.
 */
public final class AutocompleteFilterCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int h = SafeParcelReader.h(parcel);
    String str = null;
    ArrayList<Integer> list = null;
    boolean z = false;
    int i = 0;
    // Missing fields keep false, null or 0.
    while (parcel.dataPosition() < h) {
      int x1 = SafeParcelReader.x1(parcel);
      switch (SafeParcelReader.od(x1)) {
        case 1:
          z = SafeParcelReader.p0(parcel, x1);
          break;
        case 2:
          list = SafeParcelReader.V1(parcel, x1);
          break;
        case 3:
          str = SafeParcelReader.g9(parcel, x1);
          break;
        // Field 1000 fills the first constructor argument, ahead of fields 1 to 3. It stays 0 when
        // absent.
        case 1000:
          i = SafeParcelReader.zS(parcel, x1);
          break;
        default:
          SafeParcelReader.g(parcel, x1);
          break;
      }
    }
    SafeParcelReader.n0(parcel, h);
    return
      new AutocompleteFilter(i, z, list, str);
  }

  @Override
  public final Object[] newArray(int i) {
    return
      new AutocompleteFilter[i];
  }
}
