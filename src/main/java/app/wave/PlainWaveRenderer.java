/*
 * Paints and shapes a wave path exactly as BitmapWaveRenderer does, using the same closing steps,
 * gradient and two-curve segment, but it has no bitmap masking.
 */
package app.wave;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public class PlainWaveRenderer implements WaveRenderer {

    @Override
    public void applyPaint(Paint paint, Path path, WaveStyle waveStyle, int length, int amplitude, int mWidth, int mHeight) {
        path.rLineTo(0, amplitude);
        path.rLineTo(-length, 0);
        path.close();

        if (waveStyle.colors.size() == 1) {
            paint.setColor(waveStyle.colors.get(0));
        } else {
            paint.setShader(new LinearGradient(mWidth/2, mHeight/4, mWidth/2, mHeight,waveStyle.colors.get(0),
                    waveStyle.colors.get(1), Shader.TileMode.CLAMP));
        }
        paint.setStrokeWidth(waveStyle.strokeWidth);
    }


    @Override
    public void addWaveSegment(Path path, WaveStyle style, float segment, float yOffset) {
        float y = -style.amplitude*yOffset;
        path.rQuadTo(segment/4, y, segment/2, 0);
        y = style.amplitude*yOffset;
        path.rQuadTo(segment/4, y, segment/2, 0);
    }

    @Override
    public int drawBitmapMask(Canvas canvas, Bitmap maskBitmap, Paint source, int mWidth, int mHeight) {
        // Returns 0 without opening a layer or changing the source paint, so a bitmap given to
        // this renderer is ignored.
        return 0;
    }
}
