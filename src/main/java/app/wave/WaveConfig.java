/*
 * Holds the settings for a wave drawing and builds them fluently: create() returns an empty
 * config, and each setter returns this, so calls chain. Until they are set, amplitude and mode are
 * 0, phase is 0, mirrored and animated are false, and styles, layerDrawer and bitmap are null. The
 * getters return the stored fields unchanged.
 */
package app.wave;

import android.graphics.Bitmap;

import java.util.List;

public class WaveConfig {

    public int amplitude;
    public int phase = 0;
    /**
     * Stored as a plain int with no range check; nothing in this class gives its values meaning.
     */
    public int mode;

    /**
     * The caller's list is kept by reference, so changes made to it after setStyles show through
     * getStyles.
     */
    public List<WaveStyle> styles;

    public WaveLayerDrawer layerDrawer;

    /**
     * Stays null unless setBitmap is called.
     */
    public Bitmap bitmap;

    public boolean mirrored = false;

    public boolean animated = false;

    public static WaveConfig create() {
        return new WaveConfig();
    }

    public WaveConfig setStyles(List<WaveStyle> styles) {
        this.styles = styles;
        return this;
    }

    public WaveConfig setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public WaveConfig setLayerDrawer(WaveLayerDrawer layerDrawer) {
        this.layerDrawer = layerDrawer;
        return this;
    }

    public WaveConfig setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public WaveConfig setPhase(int phase) {
        this.phase = phase;
        return this;
    }

    public WaveConfig setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        return this;
    }

    public WaveConfig setAmplitude(int amplitude) {
        this.amplitude = amplitude;
        return this;
    }

    public WaveConfig setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public int getAmplitude() {
        return amplitude;
    }

    public int getPhase() {
        return phase;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public boolean isAnimated() {
        return animated;
    }

    public List<WaveStyle> getStyles() {
        return styles;
    }

    public WaveLayerDrawer getLayerDrawer() {
        return layerDrawer;
    }

    public int getMode() {
        return mode;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

}
