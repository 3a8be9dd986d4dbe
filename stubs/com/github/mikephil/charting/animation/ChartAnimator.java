/*
 * Stand-in for MPAndroidChart's ChartAnimator (com.github.PhilJay:MPAndroidChart, which no registry
 * serves): handed to renderers; the stand-in does not animate, so a chart is drawn whole at once.
 */
package com.github.mikephil.charting.animation;

/**
 * It holds no phase values, whereas MPAndroidChart's ChartAnimator gives renderers getPhaseX and
 * getPhaseY to scale what they draw.
 */
public class ChartAnimator {
}
