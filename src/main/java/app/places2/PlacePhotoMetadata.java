/*
 * Describes one photo of a place by place id, maximum width and height, attribution and index.
 * getPhoto requests the photo at its full stored width and height through getScaledPhoto. equals
 * and hashCode both use only width, height, place id and attribution, so the index plays no part
 * in equality.
 */
package app.places2;

import static com.google.android.gms.common.internal.Objects.equal;
import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.PlacePhotoResult;

import app.places.Places;
import app.places.PlacePhoto;
import com.google.android.gms.common.api.PendingResult;

public final class PlacePhotoMetadata implements PlacePhoto {
	public final int height;
	public final String placeId;
	public final int width;
	public final CharSequence attribution;
	public final int index;

	public PlacePhotoMetadata(final String placeId, final int width, final int height,
	                   final CharSequence attribution, final int index) {
		this.placeId = placeId;
		this.width = width;
		this.height = height;
		this.attribution = attribution;
		this.index = index;
	}

	/**
	 * Two photos of the same place with the same size and attribution but different index values
	 * compare equal, and hashCode agrees, so they collapse into one entry in a HashSet.
	 */
	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof PlacePhotoMetadata)) {
			return false;
		}
		final PlacePhotoMetadata other = (PlacePhotoMetadata) obj;
		return ((other.width == this.width) && (other.height == this.height)
				&& equal(other.placeId, this.placeId)
				&& (equal(other.attribution, this.attribution)));
	}

	@Override
	public final PendingResult<PlacePhotoResult> getScaledPhoto(final GoogleApiClient apiClient, final int maxWidth,
	                                                         final int maxHeight) {
		// Goes through the shared Places.geoDataApi, which must be a GeoDataApiImpl or the cast throws.
		return ((GeoDataApiImpl) Places.geoDataApi).getScaledPhoto(apiClient, this, maxWidth, maxHeight);
	}

	public final int getIndex() {
		return index;
	}

	@Override
	public final PendingResult<PlacePhotoResult> getPhoto(final GoogleApiClient apiClient) {
		return getScaledPhoto(apiClient, getMaxWidth(), getMaxHeight());
	}

	@Override
	public final int getMaxWidth() {
		return width;
	}

	public final String getPlaceId() {
		return placeId;
	}

	@Override
	public final CharSequence getAttributions() {
		return attribution;
	}

	/**
	 * Always reports valid, since all state sits in final fields set by the constructor.
	 */
	@Override
	public final boolean isDataValid() {
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hashCode(new Object[] { this.width, this.height, this.placeId, this.attribution });
	}

	@Override
	public final int getMaxHeight() {
		return height;
	}

	/**
	 * Returns the object itself, because its fields are final and set only once.
	 */
	@Override
	public final PlacePhoto freeze() {
		return this;
	}
}
