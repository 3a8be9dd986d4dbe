/*
 * Rebuilds a zzak from a safe-parcel stream. Id 1 holds a PlaceEntity read through
 * PlaceEntity.CREATOR, id 2 holds a float likelihood, and any other id is skipped.
 */
package app.places2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.location.places.internal.zzak;

public final class PlaceLikelihoodCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		final int end = SafeParcelReader.validateObjectHeader(parcel);
		// A missing field gives the zzak a null entity or a likelihood of 0, and the final
		// ensureAtEnd check runs either way.
		PlaceEntity placeEntity = null;
		float likelihood = 0;
		int id;
		while (parcel.dataPosition() < end) {
			id = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(id)) {
			case 1:
				placeEntity = SafeParcelReader.createParcelable(parcel, id, PlaceEntity.CREATOR);
				break;
			case 2:
				likelihood = SafeParcelReader.readFloat(parcel, id);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, id);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return (new zzak(placeEntity, likelihood));
	}

	@Override
	public final Object[] newArray(final int length) {
		return new zzak[length];
	}
}
