/*
 * Rebuilds a zak from a Parcel in the SafeParcel layout, reading field headers until the end
 * position returned by validateObjectHeader. Field 1 is read as an int, field 2 as a typed list
 * built with zal.CREATOR and field 3 as a string; other ids are skipped. Absent fields reach the
 * constructor as 0 or null, a repeated id keeps its last value, and ensureAtEnd checks that the
 * position matches the end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zak;
import com.google.android.gms.common.server.response.zal;

import java.util.ArrayList;

public final class ZakParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        str = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    arrayList = SafeParcelReader.createTypedList(parcel, header, zal.CREATOR);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zak(i, arrayList, str);
    }

    @Override
    public final Object[] newArray(int i) {
        // A typed array, as the Parcelable.Creator contract requires.
        return new zak[i];
    }
}
