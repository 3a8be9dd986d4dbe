// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.places.PlaceLikelihood;
import app.places2.PlaceLikelihoodCreator;

/** A frozen place likelihood: the place (field 1) and how likely the device is there (field 2). */
public final class zzak extends AbstractSafeParcelable implements PlaceLikelihood {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzak> CREATOR = new PlaceLikelihoodCreator();

    private final PlaceEntity place;
    private final float likelihood;

    public zzak(PlaceEntity place, float likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    @Override
    public PlaceEntity getPlace() {
        return place;
    }

    @Override
    public float getLikelihood() {
        return likelihood;
    }

    @Override
    public PlaceLikelihood freeze() {
        return this;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, place, flags, false);
        SafeParcelWriter.writeFloat(out, 2, likelihood);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
