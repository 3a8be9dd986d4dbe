/*
 * Task-facing response that wraps an AutocompletePredictionBuffer; toString delegates to the
 * buffer, which prints its status.
 */
package app.places;

import com.google.android.gms.common.api.DataBufferResponse;

@Deprecated
public class AutocompleteResult extends DataBufferResponse<AutocompletePrediction, AutocompletePredictionBuffer> {
    @Override
    public String toString() {
        return getResult().toString();
    }
}
