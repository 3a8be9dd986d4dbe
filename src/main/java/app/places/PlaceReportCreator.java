/*
 * Rebuilds a PlaceReport from a safe-parcel encoded Parcel, reading an int and three strings by
 * field id up to the object's end offset.
 */
package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.PlaceReport;

public final class PlaceReportCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int h = SafeParcelReader.validateObjectHeader(parcel);
    // str3, str2 and str hold fields 2, 3 and 4 in that order, and the constructor receives all
    // four values as fields 1 to 4.
    String str = null;
    String str2 = null;
    String str3 = null;
    int i = 0;
    while (
      parcel.dataPosition() < h) {
      int x1 = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(x1)) {
        case 1:
          i = SafeParcelReader.readInt(parcel, x1);
          break;
        case 2:
          str3 = SafeParcelReader.createString(parcel, x1);
          break;
        case 3:
          str2 = SafeParcelReader.createString(parcel, x1);
          break;
        case 4:
          str = SafeParcelReader.createString(parcel, x1);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, x1);
          break;
      }
    }
    // Throws when the reads over- or under-run the declared size, so no report is built from such
    // a parcel.
    SafeParcelReader.ensureAtEnd(parcel, h);
    return
      new PlaceReport(i, str3, str2, str);
  }

  @Override
  public final Object[] newArray(int i) {
    return
      new PlaceReport[i];
  }
}
