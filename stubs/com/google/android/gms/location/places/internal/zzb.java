// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places.internal;

/** A matched range of a prediction's text: its start and length. */
public final class zzb {
    public final int start;
    public final int length;

    public zzb(int start, int length) {
        this.start = start;
        this.length = length;
    }
}
