// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places.internal;

import android.net.Uri;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Locale;

import app.places.Place;

/**
 * A place row of a DataHolder: its "data" column holds the PlaceEntity as SafeParcel bytes, and
 * every getter reads the frozen entity.
 */
public class PlaceRef extends DataBufferRef implements Place {
    public PlaceRef(DataHolder dataHolder, int row) {
        super(dataHolder, row);
    }

    @Override
    public Place freeze() {
        return SafeParcelableSerializer.deserializeFromBytes(getByteArray("data"), PlaceEntity.CREATOR);
    }

    @Override public String getId() { return freeze().getId(); }
    @Override public LatLng getLatLng() { return freeze().getLatLng(); }
    @Override public float getRating() { return freeze().getRating(); }
    @Override public Uri getWebsiteUri() { return freeze().getWebsiteUri(); }
    @Override public int getPriceLevel() { return freeze().getPriceLevel(); }
    @Override public List<Integer> getPlaceTypes() { return freeze().getPlaceTypes(); }
    @Override public LatLngBounds getViewport() { return freeze().getViewport(); }
    @Override public CharSequence getPhoneNumber() { return freeze().getPhoneNumber(); }
    @Override public Locale getLocale() { return freeze().getLocale(); }
    @Override public CharSequence getName() { return freeze().getName(); }
    @Override public CharSequence getAddress() { return freeze().getAddress(); }
    @Override public CharSequence getAttributions() { return freeze().getAttributions(); }
}
