/*
 * Stand-in for MPAndroidChart's ViewPortHandler (com.github.PhilJay:MPAndroidChart, which no
 * registry serves): the chart's content area and the value ranges it shows, mapping values to
 * pixels. The chart sets both before each draw; there is no zoom or scroll.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;
    private float density = 1f;

    public void set(RectF area, float[] range, float density) {
        content.set(area);
        xMin = range[0];
        xMax = range[1];
        yMin = range[2];
        yMax = range[3];
        this.density = density;
    }

    public RectF getContentRect() {
        return content;
    }

    /**
     * MPAndroidChart's ViewPortHandler has no value-to-pixel mapping; its Transformer does this
     * through a zoom and scroll matrix that this stub lacks.
     */
    public float pixelX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    public float pixelY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** The y value of the bottom of the content area (where bars stand). */
    public float baseY() {
        return Math.max(yMin, Math.min(0f, yMax));
    }

    /** dp to pixels. */
    public float dp(float value) {
        return value * density;
    }
}
