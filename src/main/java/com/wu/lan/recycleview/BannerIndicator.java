/*
 * Draws a horizontal row of count filled circles centred in the view, with the one at position in
 * activeColor and the rest in inactiveColor. The constructor reads colors and sizes from styled
 * attributes. setNumber only stores the count, while setPosition also invalidates, so the
 * highlight moves on the next draw.
 */
package com.wu.lan.recycleview;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.wu.lan.R;

public class BannerIndicator extends View {

    public Paint paint;
    public int activeColor;
    public int inactiveColor;
    public float radius;
    public float spacing;
    public int count;
    public int position = 0;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The row is count diameters plus count-1 gaps wide, centred on the view's middle; for
        // example, width 200, radius 10, spacing 20 and count 3 give 100 - (60+40)/2 = 50.
        float startX = getWidth()/2 - (radius*2*count + spacing*(count-1))/2;
        canvas.save();
        for (int i = 0; i < count; i++) {
            if (i == position){
                paint.setColor(activeColor);
            }else {
                paint.setColor(inactiveColor);
            }
            // Circle i's centre lies past i diameters, one radius and i gaps: with startX 50, i=1
            // gives 50+30+20 = 100.
            canvas.drawCircle(startX + (1 + 2 * i) * radius + i * spacing,
                    getHeight() / 2,
                    radius,
                    paint);
        }

        canvas.restore();
    }

    /**
     * No invalidate here, so a new count only shows after the next redraw, such as one caused by
     * setPosition.
     */
    public void setNumber(int count){
        this.count = count;
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public BannerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // Attributes are read by raw index 0 to 3, so these indices must match the positions in
        // R.styleable.BannerIndicator. The defaults are red active, black inactive, radius 10 and
        // spacing 20 pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator);
        activeColor = typedArray.getColor(1, 0xFFFF0000);
        inactiveColor = typedArray.getColor(3, 0xFF000000);
        radius = typedArray.getDimension(0, 10);
        spacing = typedArray.getDimension(2, 20);
        typedArray.recycle();
    }

}
