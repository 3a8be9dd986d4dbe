package app.places;

import Annotations.Nullable2;

import android.text.style.CharacterStyle;

import app.data.Freezable;

import java.util.List;

/**
 * Freezable prediction entry. Each text getter takes an optional style to apply to its text.
 */
@Deprecated
public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {
    /**
     * Both place id and place types may be null.
     */
    @Nullable2
    String getPlaceId();

    @Nullable2
    List<Integer> getPlaceTypes();

    CharSequence getPrimaryText(@Nullable2 CharacterStyle characterStyle);

    CharSequence getSecondaryText(@Nullable2 CharacterStyle characterStyle);

    CharSequence getFullText(@Nullable2 CharacterStyle characterStyle);
}
