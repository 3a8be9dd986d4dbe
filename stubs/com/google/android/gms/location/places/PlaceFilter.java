// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places;

import java.util.List;

/** Narrows the current-place estimate by place types, open state, place ids and user data. */
public class PlaceFilter {
    public final List<Integer> placeTypes;
    public final boolean requireOpenNow;
    public final List<String> placeIds;
    public final List<zzp> userData;

    public PlaceFilter(List<Integer> placeTypes, boolean requireOpenNow, List<String> placeIds, List<zzp> userData) {
        this.placeTypes = placeTypes;
        this.requireOpenNow = requireOpenNow;
        this.placeIds = placeIds;
        this.userData = userData;
    }
}
