// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places;

import android.os.Parcelable;

import app.places.PlaceTypeCreator;

/** One user-data entry of a PlaceFilter: a string and an int, read by PlaceTypeCreator. */
public final class zzp {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzp> CREATOR = new PlaceTypeCreator();

    public final String value;
    public final int type;

    public zzp(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
