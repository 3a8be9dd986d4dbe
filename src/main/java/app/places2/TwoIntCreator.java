/*
 * Rebuilds a zzao from a safe-parcel stream with two int fields, id 1 and id 2. It reads until the
 * object's end position and skips any other id.
 */
package app.places2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.internal.zzao;

public final class TwoIntCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		final int headerLen = SafeParcelReader.validateObjectHeader(parcel);
		// Either int stays 0 if its field is absent, and if an id repeats, the last value read
		// wins. ensureAtEnd then checks that reading stopped exactly at the end.
		int first = 0;
		int second = 0;
		int contentLen;
		while (parcel.dataPosition() < headerLen) {
			contentLen = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(contentLen)) {
			case 1:
				first = SafeParcelReader.readInt(parcel, contentLen);
				break;
			case 2:
				second = SafeParcelReader.readInt(parcel, contentLen);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, contentLen);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, headerLen);
		return (new zzao(first, second));
	}

	@Override
	public final Object[] newArray(final int length) {
		return new zzao[length];
	}
}
