/*
 * Draws a bar chart in which each BarEntry2 gets an equal-width column and a height set by its
 * value as a percent of the view height. setBarData swaps the list and invalidates, and onDraw
 * walks the list on each pass.
 */
package com.wu.lan.ui.ates;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BarChartView extends View {


    public List<BarEntry2> bars = new ArrayList<>();

    /**
     * Pairs a bar value with its own Paint made from the given color.
     */
    public static class BarEntry2{

        public float value;

        public Paint paint;
        public BarEntry2(float value, int color){
            this.value = value;

            paint = new Paint();
            paint.setColor(color);
        }

        public Paint getPaint() {
            return paint;
        }

        public float getValue() {
            return value;
        }
    }

    public BarChartView(Context context) {
        super(context);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Returning here also keeps the width division below from dividing by zero.
        if (bars.isEmpty()) return;

        // This is integer division, so spare pixels stay empty at the right; for example, width
        // 1000 and 3 bars give 333 px each, leaving 1 px.
        int barWidth = getWidth() / bars.size();
        for (int i = 0; i < bars.size(); i++) {
            BarEntry2 bar = bars.get(i);
            // The value is taken as a percent of the height: height 400 and value 25 give top
            // 400-100 = 300.
            int top = getHeight() - (int) (getHeight() * (bar.getValue() / 100.0));
            int bottom = getHeight();
            //上下左右，上下代表高度
            int left = i * barWidth;
            int right = left + barWidth;
            canvas.drawRect(left,top,right,bottom,bar.getPaint());
        }


    }

    public void setBarData(List<BarEntry2> bars){
        // The caller's list is kept by reference and read again on each draw.
        this.bars = bars;
        invalidate();
    }

}
