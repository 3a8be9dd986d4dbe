// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** A place to add: name, position, address, place types, phone number and website. */
public class AddPlaceRequest {
    public final String name;
    public final LatLng latLng;
    public final String address;
    public final List<Integer> placeTypes;
    public final String phoneNumber;
    public final Uri websiteUri;

    public AddPlaceRequest(String name, LatLng latLng, String address, List<Integer> placeTypes, String phoneNumber, Uri websiteUri) {
        // Nothing is checked here, while the Places client's constructor rejects a missing name,
        // position or address.
        this.name = name;
        this.latLng = latLng;
        this.address = address;
        this.placeTypes = placeTypes;
        this.phoneNumber = phoneNumber;
        this.websiteUri = websiteUri;
    }
}
