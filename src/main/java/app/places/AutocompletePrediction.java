/*
 * Read-only view of one autocomplete prediction; Freezable lets a caller turn a buffer-backed
 * entry into a detached copy. Each text getter takes an optional CharacterStyle, which may be
 * null, to apply to the returned text.
 */
package app.places;

import androidx.annotation.Nullable;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

import java.util.List;

@Deprecated
public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {
    @Nullable
    String getPlaceId();

    @Nullable
    List<Integer> getPlaceTypes();

    CharSequence getPrimaryText(@Nullable CharacterStyle characterStyle);

    CharSequence getSecondaryText(@Nullable CharacterStyle characterStyle);

    CharSequence getFullText(@Nullable CharacterStyle characterStyle);
}
