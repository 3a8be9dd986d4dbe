package app.places;

import Annotations.NonNull;
import Annotations.Nullable2;
import Annotations.RequiresPermission;

import app.result.PendingResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.TC_2;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;

/**
 * Pending-result API for the current place and device reports.
 */
@Deprecated
public interface CurrentPlaceApi {
    /**
     * Callers must hold fine location permission. The filter may be null.
     */
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(@NonNull TC_2 apiClient, @Nullable2 PlaceFilter placeFilter);

    PendingResult<Status> reportDeviceAtPlace(@NonNull TC_2 apiClient, @NonNull PlaceReport placeReport);
}
