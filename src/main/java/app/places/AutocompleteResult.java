package app.places;

import app.result.DataBufferResponse;

/**
 * Response wrapper whose text form is that of the wrapped prediction buffer.
 */
@Deprecated
public class AutocompleteResult extends DataBufferResponse<AutocompletePrediction, AutocompletePredictionBuffer> {
    @Override
    public String toString() {
        return getResult().toString();
    }
}
