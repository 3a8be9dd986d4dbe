/*
 * The shape is fixed: onDraw works out each bar's height from its index alone, so the view takes
 * no data. Changing barColor takes effect only at the next redraw.
 */
package com.wu.lan.view.voicewaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A voice wave: a row of rounded vertical bars, centred on the middle line, whose heights rise
 * and fall along the row like a sound's outline.
 */
public class VoiceWaveView extends View {

    public static final int BAR_COUNT = 15;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int barColor = 0xFF2565FA;

    public VoiceWaveView(Context context) {
        super(context);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each of the 15 bars sits in an equal slot, is half the slot's width and is centred in
        // it.
        float slot = (float) getWidth() / BAR_COUNT;
        float barWidth = slot / 2;
        float centreY = getHeight() / 2f;
        paint.setColor(barColor);
        for (int i = 0; i < BAR_COUNT; i++) {
            // An outline that peaks in the middle, with a ripple along it.
            double envelope = Math.sin(Math.PI * (i + 0.5) / BAR_COUNT);
            // Scales the outline to between 0.6 and 1 of its height.
            double ripple = 0.6 + 0.4 * Math.abs(Math.sin(i * 1.3));
            // half never drops below half a bar width, so even the end bars show as round dots.
            // The middle bar (i = 7) has envelope 1 and ripple 0.6 + 0.4 × |sin 9.1| ≈ 0.73, so at
            // height 100 it reaches about 36 above and below the centre.
            float half = (float) Math.max(barWidth / 2, getHeight() / 2f * envelope * ripple);
            float left = i * slot + (slot - barWidth) / 2;
            canvas.drawRoundRect(left, centreY - half, left + barWidth, centreY + half, barWidth / 2, barWidth / 2, paint);
        }
    }
}
