/*
 * Rebuilds a zzan from a safe-parcel stream. Fields with ids 1 to 6 are ints and field 7 is a list
 * whose elements come from zzao.CREATOR; fields are read in whatever order they appear until the
 * object's end position is reached.
 */
package app.places2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.internal.zzan;
import com.google.android.gms.location.places.internal.zzao;

import java.util.ArrayList;

public final class IntsAndListCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		// The returned value is the end position of this object in the parcel, and it bounds both
		// the loop and the final ensureAtEnd check.
		final int end = SafeParcelReader.validateObjectHeader(parcel);
		int first = 0;
		int second = 0;
		int third = 0;
		int fourth = 0;
		int fifth = 0;
		int sixth = 0;
		// The list stays null when field 7 is absent, and each int stays 0 when its field is
		// absent. A repeated id overwrites the earlier value.
		ArrayList list = null;
		int i;
		while (parcel.dataPosition() < end) {
			i = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(i)) {
			case 1:
				first = SafeParcelReader.readInt(parcel, i);
				break;
			case 2:
				second = SafeParcelReader.readInt(parcel, i);
				break;
			case 3:
				third = SafeParcelReader.readInt(parcel, i);
				break;
			case 4:
				fourth = SafeParcelReader.readInt(parcel, i);
				break;
			case 5:
				fifth = SafeParcelReader.readInt(parcel, i);
				break;
			case 6:
				sixth = SafeParcelReader.readInt(parcel, i);
				break;
			case 7:
				list = SafeParcelReader.createTypedList(parcel, i, zzao.CREATOR);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, i);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return (new zzan(first, second, third, fourth, fifth, sixth, list));
	}

	@Override
	public final Object[] newArray(final int length) {
		return new zzan[length];
	}
}
