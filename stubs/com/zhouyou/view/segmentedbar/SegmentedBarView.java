/*
 * Stand-in for EasySegmentedBarView's SegmentedBarView (com.zhouyou:segmentedbar, which no registry
 * serves): the segments as equal bands of their colours in a row, each band's text in it and,
 * when asked, its description under it, and a thumb over the middle of the value's segment.
 * drawCustomThumb draws the thumb; a subclass draws its own.
 */
package com.zhouyou.view.segmentedbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SegmentedBarView extends View {
    private static final float THUMB_SIZE = 48f;
    private static final float BAR_HEIGHT = 16f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Segment> segments = new ArrayList<>();
    private int valueSegment = -1;
    private boolean showDescriptionText = false;

    public SegmentedBarView(Context context) {
        super(context);
    }

    public SegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
        invalidate();
    }

    public List<Segment> getSegments() {
        return segments;
    }

    /** The index of the segment the thumb stands over; outside the segments there is no thumb. */
    public void setValueSegment(int index) {
        valueSegment = index;
        invalidate();
    }

    public int getValueSegment() {
        return valueSegment;
    }

    public void setShowDescriptionText(boolean show) {
        showDescriptionText = show;
        requestLayout();
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (dp(THUMB_SIZE) + (showDescriptionText ? dp(20) : 0));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (segments == null || segments.isEmpty()) return;
        float thumb = dp(THUMB_SIZE);
        float barTop = (thumb - dp(BAR_HEIGHT)) / 2;
        float barBottom = barTop + dp(BAR_HEIGHT);
        float width = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / segments.size();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(11));
        for (int i = 0; i < segments.size(); i++) {
            Segment s = segments.get(i);
            float left = getPaddingLeft() + i * width;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(s.getColor());
            canvas.drawRect(left, barTop, left + width, barBottom, paint);
            float centre = left + width / 2;
            if (s.getCustomText() != null && !s.getCustomText().isEmpty()) {
                paint.setColor(Color.WHITE);
                canvas.drawText(s.getCustomText(), centre, barBottom - dp(2), paint);
            }
            if (showDescriptionText && s.getDescriptionText() != null) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(s.getDescriptionText(), centre, thumb + dp(14), paint);
            }
        }
        if (valueSegment >= 0 && valueSegment < segments.size()) {
            float x = getPaddingLeft() + (valueSegment + 0.5f) * width;
            drawCustomThumb(canvas, (int) thumb, (int) thumb, x, (barTop + barBottom) / 2,
                    segments.get(valueSegment).getColor(), paint);
        }
    }

    /** Draws the thumb, w by h, centred on (drawX, drawY), in the colour of its segment. */
    public void drawCustomThumb(Canvas canvas, int w, int h, float drawX, float drawY, int nowColor, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(nowColor);
        canvas.drawCircle(drawX, drawY, Math.min(w, h) / 2f, paint);
    }
}
