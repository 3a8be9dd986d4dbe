/*
 * Rebuilds a PlaceEntity from a safe-parcel stream. The loop reads field headers until the
 * object's end position and stores each handled id in a local; ids it does not handle, such as 2,
 * 3, 12, 13, 16 and 18, are skipped. It then checks that reading stopped exactly at the end and
 * passes all seventeen locals to the PlaceEntity constructor.
 */
package app.places2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.location.places.internal.zzai;
import com.google.android.gms.location.places.internal.zzal;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

public final class PlaceEntityCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		// Used as the end position of the object: the loop stops once dataPosition reaches it, and
		// ensureAtEnd checks against it afterwards.
		final int headerSize = SafeParcelReader.validateObjectHeader(parcel);
		boolean permanentlyClosed = false;
		float valueFloat = 0;
		// Every absent field keeps its initial value. For example, a parcel carrying only ids 1
		// and 4 yields an entity with that id and location, null for the other strings and lists,
		// 0 for the floats and the int, and false for field 9.
		String id = null, name = null, phoneNumberPart = null, address = null, phoneNumber = null, id2 = null;
		ArrayList<Integer> typesInt0 = null;
		LatLng location = null;
		LatLngBounds viewport = null;
		ArrayList<String> typesString0 = null;
		Uri websiteUri = null;
		// Holds the raw field header. getFieldId takes the id out of it, and each read call
		// receives the same header so it knows how much to consume.
		int headerContentLen;

		float rating = 0;
		int priceLevel = 0;
		zzal placeDetails = null;
		zzai metadata = null;
		while (parcel.dataPosition() < headerSize) {
			headerContentLen = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(headerContentLen)) {
			case 1:
				id = SafeParcelReader.createString(parcel, headerContentLen);
				break;
			case 4:
				location = SafeParcelReader.createParcelable(parcel, headerContentLen, LatLng.CREATOR);
				break;
			case 5:
				valueFloat = SafeParcelReader.readFloat(parcel, headerContentLen);
				break;
			case 6:
				viewport = SafeParcelReader.createParcelable(parcel, headerContentLen, LatLngBounds.CREATOR);
				break;
			case 7:
				phoneNumberPart = SafeParcelReader.createString(parcel, headerContentLen);
				break;
			case 8:
				websiteUri = SafeParcelReader.createParcelable(parcel, headerContentLen, Uri.CREATOR);
				break;
			case 9:
				permanentlyClosed = SafeParcelReader.readBoolean(parcel, headerContentLen);
				break;
			case 10:
				rating = SafeParcelReader.readFloat(parcel, headerContentLen);
				break;
			case 11:
				priceLevel = SafeParcelReader.readInt(parcel, headerContentLen);
				break;
			case 14:
				address = SafeParcelReader.createString(parcel, headerContentLen);
				break;
			case 15:
				phoneNumber = SafeParcelReader.createString(parcel, headerContentLen);
				break;
			case 17:
				typesString0 = SafeParcelReader.createStringList(parcel, headerContentLen);
				break;
			case 19:
				name = SafeParcelReader.createString(parcel, headerContentLen);
				break;
			case 20:
				typesInt0 = SafeParcelReader.createIntegerList(parcel, headerContentLen);
				break;
			case 21:
				placeDetails = SafeParcelReader.createParcelable(parcel, headerContentLen, zzal.CREATOR);
				break;
			case 22:
				metadata = SafeParcelReader.createParcelable(parcel, headerContentLen, zzai.CREATOR);
				break;
			case 23:
				id2 = SafeParcelReader.createString(parcel, headerContentLen);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, headerContentLen);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, headerSize);
		// The argument order differs from the field id order: id (1), the Integer list (20), name
		// (19), address (14), phone (15), string list (17), then fields 4 to 11 in id order, then
		// 21, 22 and 23.
		return (new PlaceEntity(id, typesInt0, name, address,
				phoneNumber, typesString0, location, valueFloat, viewport,
				phoneNumberPart, websiteUri, permanentlyClosed, rating, priceLevel,
				placeDetails, metadata, id2));
	}

	@Override
	public final Object[] newArray(final int length) {
		return new PlaceEntity[length];
	}
}
