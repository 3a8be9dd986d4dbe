/*
 * Turns a wave path into a filled, colored band and can clip later drawing to a bitmap's shape.
 * addWaveSegment appends one full wave of two quadratic curves; applyPaint closes the path
 * downward and sets a solid color or a vertical gradient. drawBitmapMask opens an offscreen layer,
 * draws the bitmap stretched to the view and sets SRC_IN on the source paint. Drawing with that
 * paint afterwards then shows only where the bitmap has pixels. The returned save count is for
 * restoring the layer, and 0 means no layer was opened.
 */
package app.wave;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public class BitmapWaveRenderer implements WaveRenderer {

    public final Paint mBitmapPaint;

    public BitmapWaveRenderer() {
        mBitmapPaint = new Paint();
        mBitmapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBitmapPaint.setAntiAlias(true);
    }

    @Override
    public void applyPaint(Paint paint, Path path, WaveStyle waveStyle, int length, int amplitude, int mWidth, int mHeight) {
        // From the path's current end, these steps go down by amplitude, back left by length and
        // close to the start point. For example, an end at (400, 50) with amplitude 100 and length
        // 400 adds (400, 150) and (0, 150).
        path.rLineTo(0, amplitude);
        path.rLineTo(-length, 0);
        path.close();

        if (waveStyle.colors.size() == 1) {
            paint.setColor(waveStyle.colors.get(0));
        } else {
            // With two or more colors only the first two are used, fading from a quarter of the
            // height down to the bottom; for a height of 200 the fade runs from y = 50 to y = 200,
            // and CLAMP holds the first color above that.
            paint.setShader(new LinearGradient(mWidth/2, mHeight/4, mWidth/2, mHeight,waveStyle.colors.get(0),
                    waveStyle.colors.get(1), Shader.TileMode.CLAMP));
        }
        paint.setStrokeWidth(waveStyle.strokeWidth);
    }

    @Override
    public int drawBitmapMask(Canvas canvas, Bitmap maskBitmap, Paint source, int mWidth, int mHeight) {
        if (maskBitmap != null) {
            int bHeight = maskBitmap.getHeight();
            int bWidth = maskBitmap.getWidth();

            int sc = canvas.saveLayer(0, 0, mWidth, mHeight, null, Canvas.ALL_SAVE_FLAG);
            Matrix matrix = new Matrix();
            // Scales the bitmap to fill the view exactly, ignoring its aspect ratio; a 100x50
            // bitmap in a 400x300 view gets factors 4.0 and 6.0.
            matrix.postScale(mWidth*1.0f/bWidth, mHeight*1.0f/bHeight);
            Bitmap maskBitmap2  = Bitmap.createBitmap(maskBitmap, 0, 0, bWidth, bHeight, matrix, true);
            canvas.drawBitmap(maskBitmap2, 0, 0, mBitmapPaint);
            // The xfermode stays on the source paint after this returns, so every later draw with
            // it is masked.
            source.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            return sc;
        }
        return 0;
    }

    @Override
    public void addWaveSegment(Path path, WaveStyle style, float segment, float yOffset) {
        // Each call covers one full segment in two halves: the first curve's control point sits a
        // quarter in and amplitude*yOffset above the baseline, and the second sits the same
        // distance below. With a segment of 200, amplitude 20 and yOffset 0.5, the path goes up to
        // -10 over 100 units, then down to +10 over 100.
        float y = -style.amplitude*yOffset;
        path.rQuadTo(segment/4, y, segment/2, 0);
        y = style.amplitude*yOffset;
        path.rQuadTo(segment/4, y, segment/2, 0);
    }

}
