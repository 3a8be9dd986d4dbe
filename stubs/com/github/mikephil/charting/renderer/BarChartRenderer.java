/*
 * Stand-in for MPAndroidChart's BarChartRenderer (com.github.PhilJay:MPAndroidChart, which no
 * registry serves): each entry as a bar of the data's bar width, from 0 to its value, in its data
 * set's colours taken in turn.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    private final BarChart chart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void drawData(Canvas canvas) {
        float half = chart.getData().getBarWidth() / 2;
        float base = viewPortHandler.baseY();
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : chart.getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                // The animator is never read, so bars draw at full height at once, while
                // MPAndroidChart scales each bar by the animation's y phase.
                BarEntry e = set.getEntryForIndex(i);
                paint.setColor(set.getColor(i));
                canvas.drawRect(viewPortHandler.pixelX(e.getX() - half),
                        viewPortHandler.pixelY(Math.max(e.getY(), base)),
                        viewPortHandler.pixelX(e.getX() + half),
                        viewPortHandler.pixelY(Math.min(e.getY(), base)), paint);
            }
        }
    }
}
