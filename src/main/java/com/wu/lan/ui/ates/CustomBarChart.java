/*
 * Draws a bar chart of one or two series on a filled background, with arrowed axes, x and y text
 * labels, and each bar's value above it followed by "w". Each onDraw first calls initPaints, which
 * derives originX, originY, barSpacing and stepY from the current size and label counts and
 * rebuilds the paints. The draw helpers then read those shared fields. Data comes through the
 * five-argument constructor, and onDraw picks the single or double layout from the number of
 * arrays in series.
 */
package com.wu.lan.ui.ates;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.wu.lan.R;

import java.util.List;

import androidx.core.content.ContextCompat;

public class CustomBarChart extends View {

    public Paint axisPaint;
    public Paint labelPaint;
    public Paint barPaint;
    /**
     * Pixel point where the axes cross, recomputed in initPaints on every draw.
     */
    public int originX, originY;
    public int padding = 20;
    /**
     * stepY is the pixel gap between y labels, and barSpacing is the gap between x labels.
     */
    public int stepY;
    public int barSpacing;
    public String[] xLabels;
    public String[] yLabels;
    public Paint valuePaint;
    /**
     * Entry i of each array belongs to x label i+1, because x label 0 sits at the origin.
     */
    public List<int[]> series;
    /**
     * Holds color resource ids resolved through ContextCompat: 0 and 1 for bars, 2 for value text.
     */
    public List<Integer> colors;
    //左侧留一些空间
    public int leftMargin = 30;

    /**
     * 将值转换为像素坐标
     *
     * @param value 值
     * @return 像素坐标
     */
    public final float valueToY(int value) {
        // Dividing by 100 and scaling by stepY means 100 units rise one y-label step; for example,
        // stepY 80 and value 250 give originY - 200.
        float temp = (value / 100f);
        try {
            return originY - temp * stepY;
        }catch (Exception e){
            return (float) 0;
        }

    }

    public CustomBarChart(Context context) {
        super(context);
    }

    public CustomBarChart(Context context, String[] xLabels, String[] yLabels,List<int[]> series, List<Integer> colors) {
        super(context);
        this.xLabels = xLabels;
        this.yLabels = yLabels;
        this.series = series;
        this.colors = colors;

    }

    // 绘制坐标轴
    public final void drawAxes(Canvas canvas, Paint paint) {
        // x轴
        canvas.drawLine(originX, originY, getWidth() - padding/6, originY, paint);
        // These two lines form the right-pointing arrowhead: with padding 20, the tip sits 3 px
        // from the edge and the arms go 10 px back and 6 px off the axis.
        canvas.drawLine(getWidth() - padding/6, originY, getWidth() - padding/2, originY - padding/3, paint);
        canvas.drawLine(getWidth() - padding/6, originY, getWidth() - padding/2, originY + padding/3, paint);
        // y轴
        canvas.drawLine(originX, originY, originX, padding/6, paint);
        // The same arrowhead points up, with its tip at y 3.
        canvas.drawLine(originX, padding/6, originX - padding/3, padding/2, paint);
        canvas.drawLine(originX, padding/6, originX + padding/3, padding/2, paint);
    }

    // 绘制柱状图
    public final void drawBars(Canvas canvas, Paint paint, int[] values, List<Integer> colors) {
        // Starting at 1 skips the origin label, so xLabels.length-1 bars are drawn and values
        // needs at least that many entries.
        for (int i = 1; i <= xLabels.length -1 ; i++) {
            int x = originX + barSpacing * i;
            // Each bar is 10 px wide, centred on its x label, and ends 2 px above the x axis.
            RectF rectF = new RectF(x - 5, valueToY(values[i-1]), x + 5, getHeight() - padding - 2);
            // Odd positions use colors 0 and even positions use colors 1, so single-series bars
            // alternate.
            if (i % 2 == 1){
                paint.setColor(ContextCompat.getColor(this.getContext(),colors.get(0)));
            }else {
                paint.setColor(ContextCompat.getColor(this.getContext(), colors.get(1)));
            }
            canvas.drawRect(rectF, paint);
        }
    }
    // 绘制柱状图
    public final void drawDoubleBars(Canvas canvas, Paint paint, List<int[]> series, List<Integer> colors) {
        for (int i = 1; i <= xLabels.length -1 ; i++) {
            int x = originX + barSpacing * i;
            paint.setColor(ContextCompat.getColor(this.getContext(), colors.get(0)));
            // The first series spans x-20 to x-10 and the second spans x-5 to x+5, leaving a 5 px
            // gap between them.
            RectF rectF = new RectF(x - 20, valueToY(series.get(0)[i-1]), x - 10, getHeight() - padding - 2);
            canvas.drawRect(rectF, paint);
            paint.setColor(ContextCompat.getColor(this.getContext(), colors.get(1)));
            RectF rectF2 = new RectF(x - 5, valueToY(series.get(1)[i-1]), x + 5, getHeight() - padding - 2);
            canvas.drawRect(rectF2, paint);
        }
    }

    // 绘制标签
    public final void drawLabels(Canvas canvas, Paint paint) {
        // x轴标签
        for (int i = 0; i <= xLabels.length - 1; i++) {
            // X label i is centred at originX + i*barSpacing, with its baseline 3 px above the
            // bottom.
            int x = originX + barSpacing * i;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(xLabels[i], x, getHeight() - padding / 6, paint);
        }
        // y轴标签
        for (int i = 0; i <= yLabels.length - 1; i++) {
            int y = originY - stepY * i;
            paint.setTextAlign(Paint.Align.LEFT);
            int label = yLabels[i].length();
            int offset = 0;
            // Shorter labels move further right, from 28 px for one character down to 5 px for
            // four. Other lengths get 0.
            switch (label) {
                case 1:
                    offset = 28;
                    break;
                case 2:
                    offset = 20;
                    break;
                case 3:
                    offset = 12;
                    break;
                case 4:
                    offset = 5;
                    break;
            }
            // With padding 20, every label but the first is drawn 4 px below its step line; the
            // bottom one stays on the axis.
            int _y = i == 0 ? 0 : padding / 5;
            canvas.drawText(yLabels[i], padding / 4 + offset, y + _y, paint);
        }
    }

    // 绘制数值
    public final void drawValues(Canvas canvas, Paint paint, int[] values, int colors) {
        // The color goes on the passed paint but the text uses valuePaint; onDraw passes
        // valuePaint, so they are the same object.
        paint.setColor(ContextCompat.getColor(this.getContext(), colors));
        for (int i = 1; i <= xLabels.length - 1; i++) {
            int x = originX + barSpacing * i;
             // Each value is centred on its bar, 5 px above the bar's top.
             canvas.drawText(values[i-1] + "w", x, valueToY(values[i-1])-5, valuePaint);

        }
    }

    // 绘制数值
    public final void drawDoubleValues(Canvas canvas, Paint paint, List<int[]> series, int colors) {
        paint.setColor(ContextCompat.getColor(this.getContext(), colors));
        for (int i = 1; i <= xLabels.length - 1; i++) {
            int x = originX + barSpacing * i;

            int distance = 5;

            // Equal values in the pair would put both labels at one height, so the second is
            // raised 15 px instead of 5.
            if (series.get(0)[i - 1] == series.get(1)[i - 1]) {
                distance = 15;
            }

            // The first-series label is also raised 15 px when it equals the previous pair's
            // second value.
            if (i>1 && series.get(1)[i - 2] == series.get(0)[i - 1]) {
                canvas.drawText(series.get(0)[i-1] + "w", x - 18, valueToY(series.get(0)[i-1])-15, valuePaint);
            }else {
                canvas.drawText(series.get(0)[i-1] + "w", x - 18, valueToY(series.get(0)[i-1])-5, valuePaint);
            }
            canvas.drawText(series.get(1)[i-1] + "w", x + 3, valueToY(series.get(1)[i-1])-distance, valuePaint);

        }
    }

    // 初始化画笔
    public void initPaints() {
        // With the defaults, originX is 50 and originY is 20 px above the bottom.
        originX = padding + leftMargin;
        originY = getHeight() - padding;
        // The plot splits into n-1 gaps: width 500 and 5 x labels give 430/4 = 107, and height 300
        // and 5 y labels give 260/4 = 65. Each label array needs at least two entries, or this
        // divides by zero.
        barSpacing = (getWidth() - padding * 2 - leftMargin) / (xLabels.length - 1);
        stepY = (getHeight() - padding * 2) / (yLabels.length - 1);

        axisPaint = new Paint();
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setAntiAlias(true);
        axisPaint.setDither(true);
        axisPaint.setColor(ContextCompat.getColor(this.getContext(),R.color.color_right_ear));
        axisPaint.setStrokeWidth(4);

        labelPaint = new Paint();
        labelPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setDither(true);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(ContextCompat.getColor(this.getContext(),R.color.color_right_ear));
        // Text sizes are raw pixels, not scaled for density.
        labelPaint.setTextSize(15);

        barPaint = new Paint();
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setDither(true);
        barPaint.setAntiAlias(true);
        barPaint.setStrokeWidth(1);

        valuePaint = new Paint();
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setAntiAlias(true);
        valuePaint.setDither(true);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(10);
    }
    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(ContextCompat.getColor(this.getContext(),R.color.color_2565FA));
        // This runs on every pass because every position depends on getWidth and getHeight.
        initPaints();
        drawAxes(canvas, axisPaint);
        drawLabels(canvas, labelPaint);

        // Any series count other than 1 or 2 draws only the axes and labels.
        if (series.size() == 1){
            drawBars(canvas, barPaint, series.get(0), colors);
            drawValues(canvas, valuePaint, series.get(0), colors.get(2));
        }else if (series.size() == 2){
            drawDoubleBars(canvas, barPaint, series, colors);
            drawDoubleValues(canvas, valuePaint, series, colors.get(2));
        }


    }
}
