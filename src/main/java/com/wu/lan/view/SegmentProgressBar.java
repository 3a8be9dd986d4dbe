/*
 * setMax and setProgress store a value and redraw. onDraw splits the width into max blocks with 2
 * dp gaps and fills the first progress of them, so the bar advances one whole block at a time.
 */
package com.wu.lan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress bar of max equal blocks in a row, the first progress of them filled.
 */
public class SegmentProgressBar extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int filledColor = 0xFF2565FA;
    public int emptyColor = 0xFFDDE3EE;
    public int max = 10;
    public int progress = 0;

    public SegmentProgressBar(Context context) {
        super(context);
    }

    public SegmentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..max at the time of the call. If max is lowered later, onDraw still fills
        // at most max blocks.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A max of zero or less draws nothing, which also avoids dividing by zero below.
        if (max <= 0) return;
        float gap = 2 * getResources().getDisplayMetrics().density;
        // Gaps fall only between blocks. At width 300, max 10 and density 2, the gap is 4 and each
        // block is (300 - 36) / 10 = 26.4 px wide.
        float width = (getWidth() - gap * (max - 1)) / max;
        for (int i = 0; i < max; i++) {
            paint.setColor(i < progress ? filledColor : emptyColor);
            float left = i * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
        }
    }
}
