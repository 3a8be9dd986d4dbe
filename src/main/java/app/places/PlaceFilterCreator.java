/*
 * Rebuilds a PlaceFilter from a safe-parcel encoded Parcel. It reads tagged fields until the
 * object's end offset, keeps ids 1, 3, 4 and 6, and skips every other id by its size. The reads
 * must end exactly at that offset.
 */
package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.zzp;

import java.util.ArrayList;

public final class PlaceFilterCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int h = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList<zzp> list = null;
    ArrayList<String> arrayList = null;
    boolean z = false;
    ArrayList<Integer> list2 = null;
    while (parcel.dataPosition() < h) {
      int x1 = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(x1)) {
        case 1:
          list2 = SafeParcelReader.createIntegerList(parcel,
                                      x1);
          break;
        case 3:
          z = SafeParcelReader.readBoolean(parcel, x1);
          break;
        case 4:
          // Elements are built one by one with zzp.CREATOR, and a missing field 4 leaves list
          // null.
          list = SafeParcelReader.createTypedList(parcel,
                                     x1, zzp.CREATOR);
          break;
        case 6:
          arrayList = SafeParcelReader.createStringList(parcel,
                                          x1);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, x1);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, h);
    // Arguments follow field ids 1, 3, 6 and 4, so the typed list from field 4 comes last.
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
