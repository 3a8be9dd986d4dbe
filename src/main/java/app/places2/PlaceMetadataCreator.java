/*
 * Rebuilds a zzai from a safe-parcel stream with five fields: an Integer list (1), a string (2), a
 * Uri (3), a float (4) and an int (5). They are passed to the constructor in that id order.
 */
package app.places2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.internal.zzai;

import java.util.ArrayList;

public final class PlaceMetadataCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		// This is the end position of the object: reading stops there, and ensureAtEnd checks that
		// the stream landed exactly on it.
		final int end = SafeParcelReader.validateObjectHeader(parcel);
		ArrayList<Integer> list = null;
		String attributions = null;
		Uri first = null;
		// Absent fields leave null for the list, string and Uri and 0 for the numbers. Ids other
		// than 1 to 5 are skipped.
		float floatValue = 0;
		int intValue = 0;
		int id;
		while (parcel.dataPosition() < end) {
			id = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(id)) {
			case 1:
				list = SafeParcelReader.createIntegerList(parcel, id);
				break;
			case 2:
				attributions = SafeParcelReader.createString(parcel, id);
				break;
			case 3:
				first = SafeParcelReader.createParcelable(parcel, id, Uri.CREATOR);
				break;
			case 4:
				floatValue = SafeParcelReader.readFloat(parcel, id);
				break;
			case 5:
				intValue = SafeParcelReader.readInt(parcel, id);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, id);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return (new zzai(list, attributions, first, floatValue, intValue));
	}

	@Override
	public final Object[] newArray(final int length) {
		return new zzai[length];
	}
}
