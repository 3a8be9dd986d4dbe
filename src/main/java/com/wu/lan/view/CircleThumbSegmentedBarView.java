/*
 * Draws the segmented bar's thumb as a white circle with a soft grey shadow. A smaller circle in
 * the current segment color is drawn over it, which leaves a white ring around a colored center.
 */
package com.wu.lan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zhouyou.view.segmentedbar.SegmentedBarView;

public class CircleThumbSegmentedBarView extends SegmentedBarView {
    public CircleThumbSegmentedBarView(Context context) {
        super(context);
    }

    public CircleThumbSegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void drawCustomThumb(Canvas canvas, int w, int h, float drawX, float drawY, int nowColor, Paint paint) {

        //阴影效果
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Radii come from the larger side with integer division: for a 60 by 40 thumb, the
        // shadowed circle has radius 20 and the colored one 12, leaving an 8-pixel white ring.
        int thumSize = Math.max(w, h);

        paint.setColor(Color.WHITE);
        paint.setShadowLayer(10, 0, 0, Color.argb(80, 0, 0, 0));
        canvas.drawCircle(drawX, drawY, thumSize / 2 - 10, paint);//阴影
        // Cleared before the inner circle so that only the outer circle casts a shadow.
        paint.clearShadowLayer();

        paint.setColor(nowColor);
        canvas.drawCircle(drawX, drawY, thumSize / 2 - 18, paint);//内部
    }
}
