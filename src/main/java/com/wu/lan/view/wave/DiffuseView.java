/*
 * start creates a repeating 3-second animator that moves phase from 0 to 1 and redraws at every
 * step. onDraw derives all three rings from that single phase, and stop or detaching cancels the
 * animator. running decides whether any rings are drawn, so a stopped view shows only the core.
 */
package com.wu.lan.view.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

/**
 * A core circle in the middle with rings that spread out from it and fade while the view is
 * started. Colours are given as colour resources.
 */
public class DiffuseView extends View {

    /** Rings drawn at once, evenly spaced in their spread. */
    public static final int RING_COUNT = 3;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int coreColor = 0xFF2565FA;
    public int color = 0xFF157EF7;
    public boolean running = false;
    /** How far the first ring has spread, from 0 (at the core) to 1 (at the edge). */
    public float phase = 0f;
    public ValueAnimator animator;

    public DiffuseView(Context context) {
        super(context);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes a colour resource id, not a colour value; the resolved colour is what gets stored.
     */
    public void setCoreColor(int colorRes) {
        coreColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setColor(int colorRes) {
        color = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void start() {
        // A start while already running is ignored, so only one animator ever drives phase.
        if (running) return;
        running = true;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
        invalidate();
    }

    public void stop() {
        running = false;
        if (animator != null) animator.cancel();
        // phase returns to 0 and the redraw leaves the view at rest, showing the core alone.
        phase = 0f;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        // The core fills the inner third of the largest circle that fits. Rings grow from its edge
        // out to that circle's edge.
        float coreRadius = maxRadius / 3;
        if (running) {
            for (int i = 0; i < RING_COUNT; i++) {
                // Rings are a third of a cycle apart and wrap past 1; at phase 0.8 their spreads
                // are 0.8, 0.13 and 0.47.
                float spread = (phase + (float) i / RING_COUNT) % 1f;
                paint.setColor(color);
                // Each ring fades as it spreads; spread 0.8 gives alpha 51, which is 255 × 0.2.
                paint.setAlpha((int) (255 * (1 - spread)));
                canvas.drawCircle(cx, cy, coreRadius + (maxRadius - coreRadius) * spread, paint);
            }
        }
        // setColor also resets alpha to the colour's own, so the core is not left faded by the
        // last ring.
        paint.setColor(coreColor);
        canvas.drawCircle(cx, cy, coreRadius, paint);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the endless animator, so it stops redrawing a view that has left the window.
        if (animator != null) animator.cancel();
    }
}
