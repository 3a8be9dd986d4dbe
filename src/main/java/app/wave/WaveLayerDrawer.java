/*
 * Callback that draws a path onto a canvas of the given size and returns an int.
 */
package app.wave;

import android.graphics.Canvas;
import android.graphics.Path;

public interface WaveLayerDrawer {
    int drawLayer(Canvas canvas, Path path, int mWidth, int mHeight);
}
