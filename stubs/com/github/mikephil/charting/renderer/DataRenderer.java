/*
 * Stand-in for MPAndroidChart's DataRenderer (com.github.PhilJay:MPAndroidChart, which no registry
 * serves): what draws a chart's data into the content area of its ViewPortHandler.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    public abstract void drawData(Canvas canvas);
}
