/*
 * Play services client for the place-detection API whose calls answer at once. findPlaces hands an
 * empty holder with status API_NOT_CONNECTED to onEstimateResult, and reportDeviceAtPlace hands
 * PlacesService.notConnected() to onStatusResult. The start action and descriptor name the API and
 * this class, and createServiceInterface returns null, so no service interface is ever built.
 */
package app.places2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;

import app.places.Places;
import app.places.PlacesOptions;
import app.places.PlacesResultCallbacks;

/**
 * The place-detection client of Places.PLACE_DETECTION_API. Like PlacesService it binds no
 * service (the Places service is retired), and a call that reaches it is answered with
 * API_NOT_CONNECTED.
 */
public class PlacesClient extends GmsClient<IInterface> {
    public final String packageName;
    public final PlacesOptions options;

    /**
     * The last argument is always null (PlacesClientFactory).
     */
    public PlacesClient(Context context, Looper looper, ClientSettings settings,
                        GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener,
                        String packageName, PlacesOptions options, Object unused) {
        super(context, looper, 0, settings, callbacks, failedListener);
        this.packageName = packageName;
        this.options = options;
    }

    public void findPlaces(PlacesResultCallbacks callbacks, PlaceFilter filter) throws android.os.RemoteException {
        // The callback runs on the caller's thread before this method returns, with zero rows. The
        // filter is not read.
        callbacks.onEstimateResult(DataHolder.empty(CommonStatusCodes.API_NOT_CONNECTED));
    }

    public void reportDeviceAtPlace(PlacesResultCallbacks callbacks, PlaceReport report) throws android.os.RemoteException {
        // The report is not read, and the answer is the not-connected status.
        callbacks.onStatusResult(PlacesService.notConnected());
    }

    @Override
    protected String getStartServiceAction() {
        // The action is the name given to Places.PLACE_DETECTION_API.
        return Places.PLACE_DETECTION_API.getName();
    }

    @Override
    protected String getServiceDescriptor() {
        return PlacesClient.class.getName();
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        // Returns null for any binder.
        return null;
    }
}
