// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import app.places.PlacePhotoMetadataBuffer;

/** A photo-metadata request's status and the rows of photo metadata. */
public class PlacePhotoMetadataResult implements Result {
    private final Status status;
    private final DataHolder dataHolder;

    public PlacePhotoMetadataResult(Status status, DataHolder dataHolder) {
        this.status = status;
        this.dataHolder = dataHolder;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public PlacePhotoMetadataBuffer getPhotoMetadata() {
        return dataHolder == null ? null : new PlacePhotoMetadataBuffer(dataHolder);
    }
}
