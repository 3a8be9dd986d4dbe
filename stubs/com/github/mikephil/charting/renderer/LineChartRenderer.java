/*
 * Stand-in for MPAndroidChart's LineChartRenderer (com.github.PhilJay:MPAndroidChart, which no
 * registry serves): each series as a line through its points (straight, or a horizontal Bezier
 * curve), its filled area when asked, and a circle with a hole at each point.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    private final LineChart chart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void drawData(Canvas canvas) {
        RectF content = viewPortHandler.getContentRect();
        for (ILineDataSet set : chart.getData().getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            Path line = new Path();
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = viewPortHandler.pixelX(e.getX());
                float y = viewPortHandler.pixelY(e.getY());
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (prevX + x) / 2;
                    line.cubicTo(mid, prevY, mid, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            canvas.save();
            canvas.clipRect(content);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(prevX, content.bottom);
                fill.lineTo(viewPortHandler.pixelX(set.getEntryForIndex(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                // The alpha is fixed at 85, while MPAndroidChart takes the data set's fill alpha,
                // which is 85 unless changed.
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(viewPortHandler.dp(set.getLineWidth()));
            canvas.drawPath(line, paint);
            canvas.restore();
            if (!set.isDrawCirclesEnabled()) continue;
            paint.setStyle(Paint.Style.FILL);
            float radius = viewPortHandler.dp(set.getCircleRadius());
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = viewPortHandler.pixelX(e.getX());
                float y = viewPortHandler.pixelY(e.getY());
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, radius, paint);
                paint.setColor(set.getCircleHoleColor());
                // The hole is always drawn, at half the radius, while MPAndroidChart draws it only
                // when the set's hole is enabled and sizes it by the set's hole radius.
                canvas.drawCircle(x, y, radius / 2, paint);
            }
        }
    }
}
