/*
 * Rebuilds an AddPlaceRequest from a safe-parcel encoded Parcel. createFromParcel reads the object
 * header and loops over tagged fields up to the end offset the header gives. It stores each value
 * by its field id and passes the six values to the constructor in id order 1 to 6. newArray gives
 * Parcel a typed array when it reads arrays of requests.
 */
package app.places;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class AddPlaceRequestCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int h = SafeParcelReader.validateObjectHeader(parcel);
    // A field that is absent from the parcel keeps its null default and reaches the constructor as
    // null.
    String str = null;
    LatLng latLng = null;
    String str2 = null;
    ArrayList<Integer> list = null;
    String str3 = null;
    Uri uri = null;
    while (parcel.dataPosition() < h) {
      int x1 = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(x1)) {
        case 1:
          str = SafeParcelReader.createString(parcel, x1);
          break;
        case 2:
          latLng = SafeParcelReader.createParcelable(parcel, x1,
                                       LatLng.CREATOR);
          break;
        case 3:
          str2 = SafeParcelReader.createString(parcel, x1);
          break;
        case 4:
          list = SafeParcelReader.createIntegerList(parcel, x1);
          break;
        case 5:
          str3 = SafeParcelReader.createString(parcel, x1);
          break;
        case 6:
          uri = SafeParcelReader.createParcelable(parcel, x1, Uri.CREATOR);
          break;
        // Unknown ids are skipped by their recorded size, so extra fields from a newer writer do
        // not stop parsing.
        default:
          SafeParcelReader.skipUnknownField(parcel, x1);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, h);
    return
      new AddPlaceRequest(str, latLng, str2, list,
                          str3, uri);
  }

  @Override
  public final Object[] newArray(int i) {
    return
      new AddPlaceRequest[i];
  }
}
