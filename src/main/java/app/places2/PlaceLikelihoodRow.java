/*
 * Reads one place likelihood from a DataHolder row. getPlace returns a PlaceRef over the same
 * holder and row, getLikelihood reads the place_likelihood column, and freeze copies both into a
 * standalone zzak.
 */
package app.places2;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.location.places.internal.PlaceRef;
import com.google.android.gms.location.places.internal.zzak;

import app.places.PlaceLikelihood;
import app.places.Place;

public final class PlaceLikelihoodRow extends DataBufferRow implements PlaceLikelihood {

	@Override
	public final PlaceLikelihood freeze() {
		// The cast requires the PlaceRef's frozen form to be a PlaceEntity; any other type throws
		// ClassCastException.
		final PlaceEntity placeEntity = (PlaceEntity) getPlace().freeze();
		final float likelihood = getLikelihood();
		return new zzak(placeEntity, likelihood);
	}

	public PlaceLikelihoodRow(final DataHolder dataHolder, final int position) {
		super(dataHolder, position);
	}

	@Override
	public final float getLikelihood() {
		return getFloat("place_likelihood", -1.0F);
	}

	@Override
	public final Place getPlace() {
		return new PlaceRef(mDataHolder, mDataRow);
	}
}
