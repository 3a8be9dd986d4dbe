/*
 * Callback-style place detection contract, backed by the shared Places.placeDetectionApi instance.
 * getCurrentPlace asks for likely current places with an optional filter and requires fine
 * location permission; reportDeviceAtPlace sends a report and yields only a Status.
 */
package app.places;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;

@Deprecated
public interface CurrentPlaceApi {
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(@NonNull GoogleApiClient apiClient, @Nullable PlaceFilter placeFilter);

    PendingResult<Status> reportDeviceAtPlace(@NonNull GoogleApiClient apiClient, @NonNull PlaceReport placeReport);
}
