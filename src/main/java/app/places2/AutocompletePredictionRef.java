/*
 * Exposes one row of a DataHolder as an AutocompletePrediction by reading named columns through
 * DataBufferRow's getString, with the row index fixed when the object is made. Every text getter
 * reads its column on each call and passes it, with an empty span list and the caller's style, to
 * PlaceTextUtils.applySpans. freeze reads the same columns once and hands back an anonymous
 * prediction built only from those strings.
 */
package app.places2;

import android.text.style.CharacterStyle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.internal.zzb;

import java.util.Collections;
import java.util.List;

import app.places.AutocompletePrediction;

/**
 * A prediction row: its place id and texts are columns of the row. The rows carry no matched
 * ranges or place types, so a style marks nothing and the types are null. Freezing it copies the
 * id and texts, so the copy outlives the buffer.
 */
public final class AutocompletePredictionRef extends DataBufferRow implements AutocompletePrediction {
    /**
     * The row index given here is the one every column read below uses; nothing is read until a
     * getter runs.
     */
    public AutocompletePredictionRef(DataHolder dataHolder, int row) {
        super(dataHolder, row);
    }

    @Nullable
    @Override
    public String getPlaceId() {
        // The fallback here is null, while the text columns fall back to an empty string, so a row
        // without a place id yields null.
        return getString("place_id", null);
    }

    @Nullable
    @Override
    public List<Integer> getPlaceTypes() {
        return null;
    }

    @Override
    public CharSequence getPrimaryText(@Nullable CharacterStyle characterStyle) {
        // The empty-string fallback keeps a missing column from reaching applySpans as null, and
        // the empty span list leaves it no range to style.
        return PlaceTextUtils.applySpans(getString("primary_text", ""), Collections.<zzb>emptyList(), characterStyle);
    }

    @Override
    public CharSequence getSecondaryText(@Nullable CharacterStyle characterStyle) {
        return PlaceTextUtils.applySpans(getString("secondary_text", ""), Collections.<zzb>emptyList(), characterStyle);
    }

    @Override
    public CharSequence getFullText(@Nullable CharacterStyle characterStyle) {
        return PlaceTextUtils.applySpans(getString("full_text", ""), Collections.<zzb>emptyList(), characterStyle);
    }

    @Override
    public AutocompletePrediction freeze() {
        // All four columns are read now, while the row is readable; the anonymous class below
        // captures only these strings, not the holder or the row index.
        final String placeId = getPlaceId();
        final String primaryText = getString("primary_text", "");
        final String secondaryText = getString("secondary_text", "");
        final String fullText = getString("full_text", "");
        return new AutocompletePrediction() {
            @Override
            public String getPlaceId() {
                return placeId;
            }

            @Override
            public List<Integer> getPlaceTypes() {
                return null;
            }

            @Override
            public CharSequence getPrimaryText(@Nullable CharacterStyle characterStyle) {
                return PlaceTextUtils.applySpans(primaryText, Collections.<zzb>emptyList(), characterStyle);
            }

            @Override
            public CharSequence getSecondaryText(@Nullable CharacterStyle characterStyle) {
                return PlaceTextUtils.applySpans(secondaryText, Collections.<zzb>emptyList(), characterStyle);
            }

            @Override
            public CharSequence getFullText(@Nullable CharacterStyle characterStyle) {
                return PlaceTextUtils.applySpans(fullText, Collections.<zzb>emptyList(), characterStyle);
            }

            @Override
            public AutocompletePrediction freeze() {
                // Already a snapshot of plain strings, so freezing again returns the same object.
                return this;
            }

            @Override
            public boolean isDataValid() {
                // It holds no reference to a holder, so nothing can make it invalid.
                return true;
            }
        };
    }
}
