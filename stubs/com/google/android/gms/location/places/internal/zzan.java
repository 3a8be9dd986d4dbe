// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places.internal;

import java.util.List;

/** Six ints and a list of zzao, in the order IntsAndListCreator reads them. */
public final class zzan {
    public final int[] values;
    public final List<zzao> entries;

    public zzan(int first, int second, int third, int fourth, int fifth, int sixth, List<zzao> entries) {
        this.values = new int[] {first, second, third, fourth, fifth, sixth};
        this.entries = entries;
    }
}
