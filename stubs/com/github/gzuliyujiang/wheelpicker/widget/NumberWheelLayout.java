/*
 * Stand-in for AndroidPicker's NumberWheelLayout (io.github.gzu-liyujiang:WheelPicker, which no
 * registry serves): holds one NumberWheelView and passes the number it settles on to the
 * OnNumberSelectedListener.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

public class NumberWheelLayout extends FrameLayout {
    private final NumberWheelView wheelView;

    public NumberWheelLayout(Context context) {
        this(context, null);
    }

    public NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = new NumberWheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public NumberWheelView getWheelView() {
        return wheelView;
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        wheelView.setListener(listener == null ? null : listener::onNumberSelected);
    }
}
