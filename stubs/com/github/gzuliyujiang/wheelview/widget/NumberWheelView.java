/*
 * Stand-in for AndroidPicker's NumberWheelView (io.github.gzu-liyujiang:WheelView, which no
 * registry serves): a column of whole numbers from 0 to 100 with the selected one in the middle,
 * larger, between two lines, and its neighbours above and below. A drag up or down moves the
 * selection one number per row height and tells the listener where it settled.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class NumberWheelView extends View {
    /**
     * The range is fixed at 0 to 100 here, whereas AndroidPicker's NumberWheelView takes its
     * start, end and step from setRange.
     */
    private static final int MIN = 0;
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected = MIN;
    private float downY;
    private int downSelected;
    private Listener listener;

    /** Told the position and number the wheel settles on. */
    public interface Listener {
        void onSelected(int position, int number);
    }

    public NumberWheelView(Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Selects the given number, kept within the wheel's range. */
    public void setDefaultValue(Object value) {
        if (value instanceof Number) {
            selected = Math.max(MIN, Math.min(MAX, ((Number) value).intValue()));
            invalidate();
        }
    }

    private float rowHeight() {
        return 36 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize((int) (rowHeight() * 3), widthMeasureSpec),
                resolveSize((int) (rowHeight() * 5), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true); // the drag turns the wheel, not a scrolling page
                downY = event.getY();
                downSelected = selected;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int moved = Math.round((downY - event.getY()) / rowHeight());
                selected = Math.max(MIN, Math.min(MAX, downSelected + moved));
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onSelected(selected - MIN, selected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centreY = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int offset = -2; offset <= 2; offset++) {
            int number = selected + offset;
            if (number < MIN || number > MAX) continue;
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            paint.setTextSize(row * (offset == 0 ? 0.6f : 0.45f));
            canvas.drawText(String.valueOf(number), getWidth() / 2f, centreY + offset * row + paint.getTextSize() / 3, paint);
        }
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        canvas.drawLine(0, centreY - row / 2, getWidth(), centreY - row / 2, paint);
        canvas.drawLine(0, centreY + row / 2, getWidth(), centreY + row / 2, paint);
    }
}
