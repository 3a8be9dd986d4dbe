/*
 * Stand-in for MPAndroidChart's Chart and BarLineChartBase (com.github.PhilJay:MPAndroidChart,
 * which no registry serves): the base of LineChart and BarChart. It keeps the settings the app
 * makes and draws its data plainly: grid, axis lines and labels, the data through its renderer,
 * the values, the legend and, after a tap on a point, the marker. It neither zooms, scrolls nor
 * animates: zoom, drag, visible-range and animation settings are kept and not applied.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T data;
    protected final ChartAnimator animator = new ChartAnimator();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected DataRenderer renderer;
    /**
     * The description is kept only for the app's settings and is never drawn here, while
     * MPAndroidChart draws an enabled description's text at the chart's lower right.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom = false;
    private boolean doubleTapToZoom = true;
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private final float[] extraOffsets = new float[4];
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum = 0f;
    private IMarker marker;
    private Highlight highlight;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setRenderer(DataRenderer renderer) {
        this.renderer = renderer;
    }

    public DataRenderer getRenderer() {
        return renderer;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDrag;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleXEnabled && scaleYEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Extra space around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /**
     * Nothing happens here, whereas MPAndroidChart scales the view by scaleX and scaleY about the
     * pixel point x, y.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
    }

    /**
     * Nothing happens here, whereas MPAndroidChart undoes all zooming and dragging so the chart
     * fits its bounds again.
     */
    public void fitScreen() {
    }

    /**
     * This only redraws at once, while MPAndroidChart raises the Y phase from 0 to 1 over
     * durationMillis so the data grows into place.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    /** Half a bar of room at each end of the x range (bar charts). */
    protected float xPadding() {
        return 0f;
    }

    /** Whether the y range always takes in 0 (bar charts). */
    protected boolean includesZero() {
        return axisLeft.isStartAtZero();
    }

    /** Where a value's text stands relative to its point, for text of the given height. */
    protected float valueTextOffset(Entry e, float textHeight) {
        return -viewPortHandler.dp(5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTap) {
            // Every tap selects the nearest point, even the one already marked; MPAndroidChart
            // clears the highlight when the tapped value is the one already highlighted.
            highlight = nearest(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }

    private Highlight nearest(float px, float py) {
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                double d = Math.hypot(viewPortHandler.pixelX(e.getX()) - px, viewPortHandler.pixelY(e.getY()) - py);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] range = computeRange();
        float[] yLabels = axisLeft.computeLabelValues(range[2], range[3]);
        float[] xLabels = xAxis.computeLabelValues(range[0], range[1]);

        float left = (extraOffsets[0] + 10) * density;
        float top = (extraOffsets[1] + 10) * density;
        float right = (extraOffsets[2] + 10) * density;
        float bottom = (extraOffsets[3] + 10) * density;
        left += yLabelWidth(axisLeft, yLabels, density);
        right += yLabelWidth(axisRight, yLabels, density);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float h = xLabelHeight(xLabels, density) + 5 * density;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += h; else top += h;
        }
        if (hasLegend()) bottom += (legend.getTextSize() + 8) * density;
        RectF content = new RectF(left, top, getWidth() - right, getHeight() - bottom);
        viewPortHandler.set(content, range, density);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, yLabels, true, density);
        drawYAxis(canvas, axisRight, yLabels, false, density);
        drawXAxis(canvas, xLabels, density);
        if (renderer != null) renderer.drawData(canvas);
        drawValues(canvas, density);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawLegend(canvas, density);
        drawMarker(canvas);
    }

    /** {xMin, xMax, yMin, yMax} shown: the axes' own limits where set, else the data's with some room. */
    private float[] computeRange() {
        float[] r = data.getRange();
        float xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : r[0] - xPadding();
        float xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : r[1] + xPadding();
        if (xMax <= xMin) {
            xMin -= 1f;
            xMax += 1f;
        }
        float dataMin = includesZero() ? Math.min(r[2], 0f) : r[2];
        float dataMax = includesZero() ? Math.max(r[3], 0f) : r[3];
        float span = dataMax - dataMin == 0 ? Math.max(Math.abs(dataMax), 1f) : dataMax - dataMin;
        float yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum()
                : (includesZero() && dataMin == 0f ? 0f : dataMin - span * 0.1f);
        float yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum()
                : dataMax + span * axisLeft.getSpaceTop() / 100f;
        if (yMax <= yMin) yMax = yMin + 1f;
        return new float[]{xMin, xMax, yMin, yMax};
    }

    private boolean hasLegend() {
        if (!legend.isEnabled()) return false;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) return true;
        }
        return false;
    }

    private void textPaint(AxisBase axis, float density) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTextSize(axis.getTextSize() * density);
        paint.setColor(axis.getTextColor());
    }

    private float yLabelWidth(YAxis axis, float[] values, float density) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) return 0f;
        textPaint(axis, density);
        float width = 0f;
        for (float v : values) width = Math.max(width, paint.measureText(axis.getFormattedLabel(v)));
        return width + 5 * density;
    }

    private float xLabelHeight(float[] values, float density) {
        textPaint(xAxis, density);
        float textHeight = paint.getTextSize();
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float width = 0f;
        for (float v : values) width = Math.max(width, paint.measureText(xAxis.getFormattedLabel(v)));
        return (float) (width * Math.abs(Math.sin(angle)) + textHeight * Math.abs(Math.cos(angle)));
    }

    private void linePaint(int color, float width, android.graphics.PathEffect effect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(effect);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] values, boolean leftSide, float density) {
        if (!axis.isEnabled()) return;
        RectF c = viewPortHandler.getContentRect();
        if (axis.isDrawGridLinesEnabled() && leftSide) {
            linePaint(axis.getGridColor(), axis.getGridLineWidth() * density, axis.getGridDashPathEffect(density));
            for (float v : values) {
                float y = viewPortHandler.pixelY(v);
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && leftSide) {
            linePaint(Color.GRAY, density, null);
            float y = viewPortHandler.pixelY(0f);
            if (y >= c.top && y <= c.bottom) canvas.drawLine(c.left, y, c.right, y, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint(axis.getAxisLineColor(), axis.getAxisLineWidth() * density, null);
            float x = leftSide ? c.left : c.right;
            canvas.drawLine(x, c.top, x, c.bottom, paint);
        }
        if (!axis.isDrawLabelsEnabled()) return;
        textPaint(axis, density);
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        paint.setTextAlign(leftSide != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = 5 * density;
        float x = leftSide ? (inside ? c.left + gap : c.left - gap) : (inside ? c.right - gap : c.right + gap);
        for (float v : values) {
            canvas.drawText(axis.getFormattedLabel(v), x, viewPortHandler.pixelY(v) + paint.getTextSize() / 3, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float[] values, float density) {
        if (!xAxis.isEnabled()) return;
        RectF c = viewPortHandler.getContentRect();
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xAxis.isDrawGridLinesEnabled()) {
            linePaint(xAxis.getGridColor(), xAxis.getGridLineWidth() * density, xAxis.getGridDashPathEffect(density));
            for (float v : values) {
                float x = viewPortHandler.pixelX(v);
                canvas.drawLine(x, c.top, x, c.bottom, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            linePaint(xAxis.getAxisLineColor(), xAxis.getAxisLineWidth() * density, null);
            float y = bottom ? c.bottom : c.top;
            canvas.drawLine(c.left, y, c.right, y, paint);
        }
        if (!xAxis.isDrawLabelsEnabled()) return;
        textPaint(xAxis, density);
        paint.setTextAlign(Paint.Align.CENTER);
        float angle = xAxis.getLabelRotationAngle();
        float textHeight = paint.getTextSize();
        for (float v : values) {
            String label = xAxis.getFormattedLabel(v);
            float width = paint.measureText(label);
            float half = (float) (width * Math.abs(Math.sin(Math.toRadians(angle)))
                    + textHeight * Math.abs(Math.cos(Math.toRadians(angle)))) / 2;
            float x = Math.max(width / 2, Math.min(viewPortHandler.pixelX(v), getWidth() - width / 2));
            float y = bottom ? c.bottom + 5 * density + half : c.top - 5 * density - half;
            canvas.save();
            canvas.rotate(angle, x, y);
            canvas.drawText(label, x, y + textHeight / 3, paint);
            canvas.restore();
        }
    }

    private void drawValues(Canvas canvas, float density) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(9 * density);
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            paint.setColor(set.getValueTextColor());
            ValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                String text = formatter != null ? formatter.getFormattedValue(e.getY())
                        : String.format(Locale.US, "%.1f", e.getY());
                canvas.drawText(text, viewPortHandler.pixelX(e.getX()),
                        viewPortHandler.pixelY(e.getY()) + valueTextOffset(e, paint.getTextSize()), paint);
            }
        }
    }

    private void drawLegend(Canvas canvas, float density) {
        if (!hasLegend()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(legend.getTextSize() * density);
        float size = paint.getTextSize();
        float x = viewPortHandler.getContentRect().left;
        float y = getHeight() - (extraOffsets[3] + 5) * density;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            paint.setColor(set.getColor(0));
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2, y - size / 2, size / 2, paint);
            } else {
                canvas.drawRect(x, y - size, x + size, y, paint);
            }
            x += size + 4 * density;
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + 12 * density;
        }
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlight == null || highlight.getDataSetIndex() >= data.getDataSetCount()) return;
        IDataSet<? extends Entry> set = data.getDataSetByIndex(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX()) {
                marker.refreshContent(e, highlight);
                marker.draw(canvas, viewPortHandler.pixelX(e.getX()), viewPortHandler.pixelY(e.getY()));
                return;
            }
        }
    }
}
