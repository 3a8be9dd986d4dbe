// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import app.places2.PlaceMetadataCreator;

/** Extra place data, in the field order PlaceMetadataCreator reads. */
public final class zzai extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzai> CREATOR = new PlaceMetadataCreator();

    private final List<Integer> values;
    private final String attributions;
    private final Uri uri;
    private final float floatValue;
    private final int intValue;

    public zzai(List<Integer> values, String attributions, Uri uri, float floatValue, int intValue) {
        this.values = values;
        this.attributions = attributions;
        this.uri = uri;
        this.floatValue = floatValue;
        this.intValue = intValue;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeIntegerList(out, 1, values, false);
        SafeParcelWriter.writeString(out, 2, attributions, false);
        SafeParcelWriter.writeParcelable(out, 3, uri, flags, false);
        SafeParcelWriter.writeFloat(out, 4, floatValue);
        SafeParcelWriter.writeInt(out, 5, intValue);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
