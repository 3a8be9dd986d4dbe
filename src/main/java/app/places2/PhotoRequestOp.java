/*
 * Asks PlacesService for one photo. The constructor keeps the photo reference and three int sizes,
 * and doExecute sends them with a PlacesCallbackStub wrapped around this operation, which is a
 * PlacePhotoResultCallback.
 */
package app.places2;

import android.os.RemoteException;

import app.places.PlacePhotoResultCallback;
import app.places.PlacesCallbackStub;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class PhotoRequestOp extends PlacePhotoResultCallback {

	public final String photoReference;

	public final int width;

	public final int height;

	public final int maxWidth;

	public PhotoRequestOp(final GeoDataApiImpl placesApi, final Api client, final GoogleApiClient listener,
	               final String photoReference, final int width, final int height, final int maxWidth) {
		super(client, listener);
		this.photoReference = photoReference;
		this.width = width;
		this.height = height;
		this.maxWidth = maxWidth;
	}

	/**
	 * Arguments go out in the order reference, width, height, maxWidth, so reordering them changes
	 * which size the service receives in each position.
	 */
	@Override
	protected final void doExecute(final Api.AnyClient client) throws RemoteException {
		((PlacesService) client).requestPhoto(new PlacesCallbackStub(this), photoReference, width, height,
				maxWidth);
	}
}
