/*
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), whose native decoder
 * can't load on the JVM. It decodes the resource with BitmapFactory (the first frame of a GIF)
 * and keeps the running state and speed that callers set; only the members the app calls.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable implements Animatable {
    private boolean running = true;
    private float speed = 1f;

    public GifDrawable(Resources res, int id) {
        // Unlike the library, which decodes and plays every frame, this decodes only the first
        // frame, and start() and setSpeed change nothing drawn.
        super(res, BitmapFactory.decodeResource(res, id));
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Playback speed factor; must be greater than 0. */
    public void setSpeed(float factor) {
        if (factor <= 0f) {
            throw new IllegalArgumentException("Speed factor is not positive");
        }
        speed = factor;
    }

    public float getSpeed() {
        return speed;
    }

    /** Frees the frame; the drawable draws nothing afterwards. */
    public void recycle() {
        running = false;
        if (getBitmap() != null) {
            getBitmap().recycle();
        }
    }

    public boolean isRecycled() {
        return getBitmap() == null || getBitmap().isRecycled();
    }
}
