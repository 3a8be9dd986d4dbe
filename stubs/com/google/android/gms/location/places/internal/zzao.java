// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places.internal;

import android.os.Parcelable;

import app.places2.TwoIntCreator;

/** Two ints, read by TwoIntCreator. */
public final class zzao {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzao> CREATOR = new TwoIntCreator();

    public final int first;
    public final int second;

    public zzao(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
