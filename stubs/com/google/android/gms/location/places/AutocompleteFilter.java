// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places;

import java.util.List;

/** Narrows autocomplete predictions by place types and country. */
public class AutocompleteFilter {
    public final int versionCode;
    public final boolean restrictedToTypes;
    public final List<Integer> placeTypes;
    public final String country;

    public AutocompleteFilter(int versionCode, boolean restrictedToTypes, List<Integer> placeTypes, String country) {
        this.versionCode = versionCode;
        this.restrictedToTypes = restrictedToTypes;
        this.placeTypes = placeTypes;
        this.country = country;
    }
}
