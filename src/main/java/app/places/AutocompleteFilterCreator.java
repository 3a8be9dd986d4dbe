/*
 * Rebuilds an AutocompleteFilter from a safe-parcel encoded Parcel by reading tagged fields up to
 * the object's end offset, then checking that the reads ended exactly there.
 */
package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.AutocompleteFilter;

import java.util.ArrayList;

public final class AutocompleteFilterCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int h = SafeParcelReader.validateObjectHeader(parcel);
    String str = null;
    ArrayList<Integer> list = null;
    // Absent fields fall back to false, 0, and null for the list and the string.
    boolean z = false;
    int i = 0;
    while (parcel.dataPosition() < h) {
      int x1 = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(x1)) {
        case 1:
          z = SafeParcelReader.readBoolean(parcel, x1);
          break;
        case 2:
          list = SafeParcelReader.createIntegerList(parcel, x1);
          break;
        case 3:
          str = SafeParcelReader.createString(parcel, x1);
          break;
        case 1000:
          i = SafeParcelReader.readInt(parcel, x1);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, x1);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, h);
    // Field 1000 goes first, then fields 1, 2 and 3, which is not the order the switch cases
    // appear in.
    return
      new AutocompleteFilter(i, z, list, str);
  }

  @Override
  public final Object[] newArray(int i) {
    return
      new AutocompleteFilter[i];
  }
}
