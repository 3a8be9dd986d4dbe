/*
 * An ImageView subclass whose public methods (the three static ones, onDraw and onMeasure) each
 * throw NoSuchMethodError when called. Only the protected constructor does anything, passing a
 * null Context to the ImageView constructor.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.net.Uri;
import android.widget.ImageView;

public final class zaj extends ImageView {
    public static int B9() {
        throw new NoSuchMethodError();
    }

    public static void A9(Uri uri) {
        throw new NoSuchMethodError();
    }

    public static void TC(int i) {
        throw new NoSuchMethodError();
    }

    public final void onDraw(Canvas canvas) {
        throw new NoSuchMethodError();
    }

    public final void onMeasure(int i, int i2) {
        throw new NoSuchMethodError();
    }


    protected zaj() {
        super(null);
    }

}
