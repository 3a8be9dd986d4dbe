/*
 * Turns places results into pending-result outcomes. Each public constructor stores one callback
 * and nulls the others. The callback methods wrap the incoming DataHolder or Status and pass it to
 * their target with setResult, or report Status.RESULT_INTERNAL_ERROR with setFailedResult. Three
 * of the nested callback classes answer createFailedResult with an empty buffer that carries the
 * status code, and StatusPlaceCallback returns the status itself. Call a method only on an
 * instance built with the callback that method targets.
 */
package app.places;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.internal.Preconditions;
import app.legacy.LegacyPlaceResult;
import app.places2.PlacesCallbackBase;
import com.google.android.gms.common.api.Result;

/**
 * Passes places results on to the one callback it was created with.
 */
public class PlacesResultCallbacks extends PlacesCallbackBase {

    /**
     * Log tag checked with Log.isLoggable at level 6, which is Log.ERROR, on the null-holder
     * paths.
     */
    public static final String TAG = PlacesResultCallbacks.class.getSimpleName();
    public final PlaceEstimateCallback estimateCallback;
    public final PlaceDataCallback dataCallback;
    public final LegacyPlaceCallback legacyCallback;
    public final StatusPlaceCallback statusCallback;
    public final PlaceHolderCallback holderCallback;

    public PlacesResultCallbacks(PlaceDataCallback placeDataCallback) {
        this.estimateCallback = null;
        this.dataCallback = placeDataCallback;
        this.legacyCallback = null;
        this.statusCallback = null;
        this.holderCallback = null;
    }

    public PlacesResultCallbacks(StatusPlaceCallback statusPlaceCallback) {
        this.estimateCallback = null;
        this.dataCallback = null;
        this.legacyCallback = null;
        this.statusCallback = statusPlaceCallback;
        this.holderCallback = null;
    }

    public PlacesResultCallbacks(PlaceHolderCallback placeHolderCallback) {
        this.estimateCallback = null;
        this.dataCallback = null;
        this.legacyCallback = null;
        this.statusCallback = null;
        this.holderCallback = placeHolderCallback;
    }

    public PlacesResultCallbacks(PlaceEstimateCallback placeEstimateCallback) {
        this.estimateCallback = placeEstimateCallback;
        this.dataCallback = null;
        this.legacyCallback = null;
        this.statusCallback = null;
        this.holderCallback = null;
    }

    @Override
    public final void onEstimateResult(DataHolder dataHolder) throws RemoteException {
        // Fails fast with IllegalStateException if this instance was built with a different
        // callback.
        Preconditions.checkState(this.estimateCallback != null, "placeEstimator cannot be null");
        PlaceLikelihoodBuffer placeEstimateResult;
        // A null holder is reported as failure with Status.RESULT_INTERNAL_ERROR, and no result object is built.
        if (dataHolder == null) {
            if (Log.isLoggable(TAG, 6)) {
                new Throwable();
            }
            this.estimateCallback.setFailedResult(Status.RESULT_INTERNAL_ERROR);
            return;
        }
        // A holder without metadata gets accuracy 100, the same value the failure result in
        // PlaceEstimateCallback uses. Otherwise PlaceLikelihoodBuffer.getAccuracy reads the
        // accuracy from the metadata bundle.
        int accuracy;
        Bundle metadata = dataHolder.getMetadata();
        if (metadata == null) {
            accuracy = 100;
        } else {
            accuracy = PlaceLikelihoodBuffer.getAccuracy(metadata);
        }
        placeEstimateResult = new PlaceLikelihoodBuffer(dataHolder, accuracy);
        this.estimateCallback.setResult(placeEstimateResult);
    }

    @Override
    public final void onPlaceLikelihoods(DataHolder dataHolder) throws RemoteException {
        // There is no null check here: the holder is wrapped as it is and passed to
        // holderCallback, so call this only on an instance built with a PlaceHolderCallback.
        PlaceBuffer placeBuffer = new PlaceBuffer(dataHolder);
        this.holderCallback.setResult(placeBuffer);
    }

    @Override
    public final void onPlaceDataResult(DataHolder dataHolder) throws RemoteException {
        // A null holder reports Status.RESULT_INTERNAL_ERROR as failure instead of delivering a buffer.
        if (dataHolder == null) {
            if (Log.isLoggable(TAG, 6)) {
                new Throwable();
            }
            this.dataCallback.setFailedResult(Status.RESULT_INTERNAL_ERROR);
            return;
        }
        // Valid only on an instance built with a PlaceDataCallback; dataCallback is null
        // otherwise.
        this.dataCallback.setResult(new AutocompletePredictionBuffer(dataHolder));
    }

    @Override
    public final void onStatusResult(Status status) throws RemoteException {
        // The Status itself is the result, as in StatusPlaceCallback, whose failure result is also
        // the status.
        this.statusCallback.setResult(status);
    }

    @Override
    public final void onDetailsResult(DataHolder dataHolder) throws RemoteException {
        // No constructor sets the legacy callback, so delivery always ends in a NullPointerException.
        if (dataHolder != null) {
            new LegacyPlaceResult(dataHolder);
            throw null;
        }
        if (Log.isLoggable(TAG, 6)) {
            new Throwable();
        }
        Status status = Status.RESULT_INTERNAL_ERROR;
        throw null;
    }

    /**
     * Common base for the nested callbacks: it passes the Api and the client to ApiMethodImpl and
     * leaves createFailedResult to subclasses.
     */
    public static abstract class BaseResultCallback<R extends Result, A extends Api.AnyClient> extends BaseImplementation.ApiMethodImpl<R, A> {

        public BaseResultCallback(Api api, GoogleApiClient client) {
            super(api, client);
        }
    }

    public static abstract class PlaceEstimateCallback<A extends Api.AnyClient> extends PlacesResultCallbacks.BaseResultCallback {

        public PlaceEstimateCallback(Api api, GoogleApiClient client) {
            super(api, client);
        }

        /**
         * Failure yields an empty PlaceLikelihoodBuffer: DataHolder.empty keeps the status code
         * with no rows, and accuracy is fixed at 100.
         */
        @Override
        public Result createFailedResult(Status status) {
            return new PlaceLikelihoodBuffer(DataHolder.empty(status.getStatusCode()), 100);
        }
    }

    public static abstract class PlaceDataCallback<A extends Api.AnyClient> extends PlacesResultCallbacks.BaseResultCallback {

        public PlaceDataCallback(Api api, GoogleApiClient client) {
            super(api, client);
        }

        /**
         * Failure yields an AutocompletePredictionBuffer over an empty holder that carries the
         * status code and has no rows.
         */
        @Override
        public Result createFailedResult(Status status) {
            return new AutocompletePredictionBuffer(DataHolder.empty(status.getStatusCode()));
        }
    }

    public static abstract class StatusPlaceCallback<A extends Api.AnyClient> extends PlacesResultCallbacks.BaseResultCallback {

        public StatusPlaceCallback(Api api, GoogleApiClient client) {
            super(api, client);
        }

        /**
         * Status implements Result, so the failing status is returned unchanged.
         */
        @Override
        public Result createFailedResult(Status status) {
            return status;
        }
    }

    @Deprecated
    public static abstract class LegacyPlaceCallback<A extends Api.AnyClient> extends PlacesResultCallbacks.BaseResultCallback<LegacyPlaceResult, A> {

        /**
         * Passes a null Api and client to the base; no createFailedResult is defined here, so
         * concrete subclasses must provide it.
         */
        protected LegacyPlaceCallback() {
            super(null, null);
        }
    }

    public static abstract class PlaceHolderCallback<A extends Api.AnyClient> extends PlacesResultCallbacks.BaseResultCallback {

        public PlaceHolderCallback(Api api, GoogleApiClient client) {
            super(api, client);
        }

        /**
         * Failure yields an empty PlaceBuffer that holds only the status code.
         */
        @Override
        public Result createFailedResult(Status status) {
            return new PlaceBuffer(DataHolder.empty(status.getStatusCode()));
        }
    }
}
