// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Locale;

import app.places.Place;
import app.places2.PlaceEntityCreator;
import app.places2.PlaceTextUtils;

/**
 * A frozen place, in the field order PlaceEntityCreator reads. The entity carries no locale: it
 * is in the device's, the one the service answers in.
 */
public final class PlaceEntity extends AbstractSafeParcelable implements Place {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PlaceEntity> CREATOR = new PlaceEntityCreator();

    private final String id;
    private final List<Integer> placeTypes;
    private final String name;
    private final String address;
    private final String phoneNumber;
    private final List<String> attributions;
    private final LatLng latLng;
    private final float field5;
    private final LatLngBounds viewport;
    private final String field7;
    private final Uri websiteUri;
    private final boolean permanentlyClosed;
    private final float rating;
    private final int priceLevel;
    private final zzal details;
    private final zzai metadata;
    private final String field23;

    public PlaceEntity(String id, List<Integer> placeTypes, String name, String address, String phoneNumber,
                       List<String> attributions, LatLng latLng, float field5, LatLngBounds viewport, String field7,
                       Uri websiteUri, boolean permanentlyClosed, float rating, int priceLevel, zzal details,
                       zzai metadata, String field23) {
        this.id = id;
        this.placeTypes = placeTypes;
        this.name = name;
        this.address = address;
        this.phoneNumber = phoneNumber;
        this.attributions = attributions;
        this.latLng = latLng;
        this.field5 = field5;
        this.viewport = viewport;
        this.field7 = field7;
        this.websiteUri = websiteUri;
        this.permanentlyClosed = permanentlyClosed;
        this.rating = rating;
        this.priceLevel = priceLevel;
        this.details = details;
        this.metadata = metadata;
        this.field23 = field23;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, id, false);
        SafeParcelWriter.writeParcelable(out, 4, latLng, flags, false);
        SafeParcelWriter.writeFloat(out, 5, field5);
        SafeParcelWriter.writeParcelable(out, 6, viewport, flags, false);
        SafeParcelWriter.writeString(out, 7, field7, false);
        SafeParcelWriter.writeParcelable(out, 8, websiteUri, flags, false);
        SafeParcelWriter.writeBoolean(out, 9, permanentlyClosed);
        SafeParcelWriter.writeFloat(out, 10, rating);
        SafeParcelWriter.writeInt(out, 11, priceLevel);
        SafeParcelWriter.writeString(out, 14, address, false);
        SafeParcelWriter.writeString(out, 15, phoneNumber, false);
        SafeParcelWriter.writeStringList(out, 17, attributions, false);
        SafeParcelWriter.writeString(out, 19, name, false);
        SafeParcelWriter.writeIntegerList(out, 20, placeTypes, false);
        SafeParcelWriter.writeParcelable(out, 21, details, flags, false);
        SafeParcelWriter.writeParcelable(out, 22, metadata, flags, false);
        SafeParcelWriter.writeString(out, 23, field23, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }

    @Override public String getId() { return id; }
    @Override public LatLng getLatLng() { return latLng; }
    @Override public float getRating() { return rating; }
    @Override public Uri getWebsiteUri() { return websiteUri; }
    @Override public int getPriceLevel() { return priceLevel; }
    @Override public List<Integer> getPlaceTypes() { return placeTypes; }
    @Override public LatLngBounds getViewport() { return viewport; }
    @Override public CharSequence getPhoneNumber() { return phoneNumber; }
    @Override public Locale getLocale() { return Locale.getDefault(); }
    @Override public CharSequence getName() { return name; }
    @Override public CharSequence getAddress() { return address; }
    @Override public CharSequence getAttributions() { return PlaceTextUtils.joinStrings(attributions); }
    @Override public Place freeze() { return this; }
    @Override public boolean isDataValid() { return true; }
}
