/*
 * Rebuilds a zal from a Parcel in the SafeParcel layout, reading field headers until the end
 * position returned by validateObjectHeader. Field 1 is read as an int, field 2 as a string and
 * field 3 as a typed list built with zam.CREATOR; other ids are skipped. Absent fields reach the
 * constructor as 0 or null, a repeated id keeps its last value, and ensureAtEnd checks that the
 * position matches the end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

public final class ZalParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        arrayList = SafeParcelReader.createTypedList(parcel, header, zam.CREATOR);
                    }
                } else {
                    str = SafeParcelReader.createString(parcel, header);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zal(i, str, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        // A typed array, as the Parcelable.Creator contract requires.
        return new zal[i];
    }
}
