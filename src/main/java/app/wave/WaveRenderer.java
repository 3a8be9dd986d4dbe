/*
 * Contract that both wave renderers implement: add segments to a path, close and paint it, and
 * apply an optional bitmap mask that returns a layer save count or 0.
 */
package app.wave;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public interface WaveRenderer {

    void applyPaint(Paint paint, Path path, WaveStyle waveStyle, int length, int waveHeight, int mWidth, int mHeight);

    int drawBitmapMask(Canvas canvas, Bitmap maskBitmap, Paint source, int mWidth, int mHeight);

    void addWaveSegment(Path path, WaveStyle style, float segment, float yOffset);

}
