/*
 * AppCompatImageView subclass that can be built only in code from a Context.
 */
package com.wu.lan.ui.ates;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class MImageView extends AppCompatImageView {
    public MImageView(Context context) {
        super(context);
    }

}
