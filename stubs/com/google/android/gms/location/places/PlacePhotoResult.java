// Stand-in for the deprecated Places client of Google Play services
// (com.google.android.gms:play-services-places, not served); written from the calls in app/places
// and app/places2, with only the members they use.
package com.google.android.gms.location.places;

import android.graphics.Bitmap;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;

/** A photo request's status and, on success, the bitmap carried by the teleporter. */
public class PlacePhotoResult implements Result {
    private final Status status;
    private final BitmapTeleporter teleporter;

    public PlacePhotoResult(Status status, BitmapTeleporter teleporter) {
        this.status = status;
        this.teleporter = teleporter;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Bitmap getBitmap() {
        return teleporter == null ? null : teleporter.get();
    }
}
