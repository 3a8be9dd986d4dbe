/*
 * Geo-data client whose request methods answer synchronously instead of calling a service. Calls
 * that answer with a holder receive an empty DataHolder with status API_NOT_CONNECTED. Photo calls
 * receive a result built from notConnected() with null data. packageName and options are only
 * stored, and createServiceInterface returns null for any binder.
 */
package app.places2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import app.places.Places;
import app.places.PlacesCallbackStub;
import app.places.PlacesOptions;
import app.places.PlacesResultCallbacks;

/**
 * The geo-data client of Places.GEO_DATA_API. The Places service it would bind in Google Play
 * services is retired, so no binding is made: connecting fails through GmsClient, and a call
 * that reaches the client is answered with API_NOT_CONNECTED.
 */
public class PlacesService extends GmsClient<IInterface> {
    public final String packageName;
    public final PlacesOptions options;

    public PlacesService(Context context, Looper looper, ClientSettings settings,
                         GoogleApiClient.ConnectionCallbacks callbacks,
                         GoogleApiClient.OnConnectionFailedListener failedListener,
                         String packageName, PlacesOptions options) {
        super(context, looper, 0, settings, callbacks, failedListener);
        this.packageName = packageName;
        this.options = options;
    }

    /**
     * Builds a new Status with no message on each call. PlacesClient uses it too.
     */
    public static Status notConnected() {
        return new Status(CommonStatusCodes.API_NOT_CONNECTED);
    }

    public void addPlace(PlacesResultCallbacks callbacks, AddPlaceRequest request) throws android.os.RemoteException {
        // Answers through onPlaceLikelihoods with zero rows, the same callback getPlacesById uses.
        // The request is not read.
        callbacks.onPlaceLikelihoods(DataHolder.empty(CommonStatusCodes.API_NOT_CONNECTED));
    }

    public void autocomplete(PlacesResultCallbacks callbacks, String query, LatLngBounds bounds, int mode,
                             AutocompleteFilter filter) throws android.os.RemoteException {
        // Answers through onPlaceDataResult. None of query, bounds, mode or filter is read.
        callbacks.onPlaceDataResult(DataHolder.empty(CommonStatusCodes.API_NOT_CONNECTED));
    }

    public void getPlacesById(PlacesResultCallbacks callbacks, List<String> placeIds) throws android.os.RemoteException {
        callbacks.onPlaceLikelihoods(DataHolder.empty(CommonStatusCodes.API_NOT_CONNECTED));
    }

    public void getPlaceById(PlacesCallbackStub callbacks, String placeId) throws android.os.RemoteException {
        // Answers through the photo-metadata callback with the not-connected status and a null
        // buffer. A caller must check the status before reading the buffer.
        callbacks.onPlacePhotoMetadataResult(new PlacePhotoMetadataResult(notConnected(), null));
    }

    public void requestPhoto(PlacesCallbackStub callbacks, String placeId, int width, int height, int index) throws android.os.RemoteException {
        // The result carries null besides the status. placeId, width, height and index are not
        // read.
        callbacks.onPlacePhotoResult(new PlacePhotoResult(notConnected(), null));
    }

    @Override
    protected String getStartServiceAction() {
        return Places.GEO_DATA_API.getName();
    }

    @Override
    protected String getServiceDescriptor() {
        // The descriptor is this class's own name, as PlacesClient does with its own name.
        return PlacesService.class.getName();
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return null;
    }
}
