/*
 * Rebuilds a SafeParcelResponse from a Parcel in the SafeParcel layout, reading field headers
 * until the end position returned by validateObjectHeader. Field 1 is an int, field 2 a nested
 * Parcel and field 3 a zak built with zak.CREATOR; other ids are skipped. Absent fields stay 0 or
 * null, a repeated id keeps its last value, and ensureAtEnd checks that reading stopped exactly at
 * the end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zak;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Parcel parcel2 = null;
        int i = 0;
        zak zakField = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        zakField = SafeParcelReader.createParcelable(parcel, header, zak.CREATOR);
                    }
                } else {
                    parcel2 = SafeParcelReader.createParcel(parcel, header);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SafeParcelResponse(i, parcel2, zakField);
    }

    @Override
    public final Object[] newArray(int i) {
        // A typed array, as the Parcelable.Creator contract requires.
        return new SafeParcelResponse[i];
    }
}
