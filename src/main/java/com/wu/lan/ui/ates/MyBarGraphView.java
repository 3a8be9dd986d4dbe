/*
 * setData stores four lists and invalidates; onDraw does the rest. It first finds the scale from
 * the values, then draws each bar, its inner bar and its two texts within one slot of the width.
 * The lists are kept by reference, so changing them after setData shows at the next redraw.
 */
package com.wu.lan.ui.ates;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar graph: one bar per label in its own colour, its value written above it, and a second,
 * narrower dark bar inside it for the second series. Heights are in proportion to the largest
 * value of either series; the labels run along the bottom.
 */
public class MyBarGraphView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<String> labels = new ArrayList<>();
    public List<Integer> values = new ArrayList<>();
    public List<Integer> secondValues = new ArrayList<>();
    public List<Integer> colors = new ArrayList<>();

    public MyBarGraphView(Context context) {
        super(context);
    }

    public MyBarGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Labels, values, second values and colours are matched by index; the graph shows as many bars
     * as there are labels with a value and a colour.
     */
    public void setData(List<String> labels, List<Integer> values, List<Integer> secondValues, List<Integer> colors) {
        this.labels = labels;
        this.values = values;
        this.secondValues = secondValues;
        this.colors = colors;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // secondValues does not limit the count; a bar without a second value simply has no inner
        // bar.
        int count = Math.min(labels.size(), Math.min(values.size(), colors.size()));
        if (count == 0) return;
        // Starting at 1 avoids dividing by zero when every value is 0. For example, values 3 and 6
        // with second value 9 give max 9.
        int max = 1;
        for (int i = 0; i < count; i++) {
            max = Math.max(max, values.get(i));
            if (i < secondValues.size()) max = Math.max(max, secondValues.get(i));
        }
        float density = getResources().getDisplayMetrics().density;
        float textSize = 9 * density;
        // Two text heights are kept free above the bars for the value text and two below for the
        // labels. At density 2, textSize is 18 px and each band is 36 px.
        float top = textSize * 2;
        float bottom = getHeight() - textSize * 2;
        // Each bar gets an equal slot and fills 70% of it; at width 1000 with 4 bars, slot is 250
        // and each bar 175 px wide.
        float slot = (float) getWidth() / count;
        float barWidth = slot * 0.7f;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float centre = slot * (i + 0.5f);
            // With top 36, bottom 364 and max 9, a value of 3 gives barTop 364 - 328 × 3 / 9 ≈
            // 254.7.
            float barTop = bottom - (bottom - top) * values.get(i) / max;
            paint.setColor(colors.get(i));
            canvas.drawRect(centre - barWidth / 2, barTop, centre + barWidth / 2, bottom, paint);
            if (i < secondValues.size()) {
                // Semi-transparent black over the bar's own colour, half the bar's width.
                paint.setColor(0x99000000);
                float secondTop = bottom - (bottom - top) * secondValues.get(i) / max;
                canvas.drawRect(centre - barWidth / 4, secondTop, centre + barWidth / 4, bottom, paint);
            }
            paint.setColor(Color.DKGRAY);
            // The value sits a third of a text height above its bar's top.
            canvas.drawText(String.valueOf(values.get(i)), centre, barTop - textSize / 3, paint);
            canvas.drawText(labels.get(i), centre, bottom + textSize * 1.5f, paint);
        }
    }
}
