/*
 * Describes one wave layer: its amplitude, period, stroke width, colors and an offset clamped to
 * the range 0 to 1, so 1.4 becomes 1 and -0.2 becomes 0. The list constructor copies the given
 * colors into the style's own list, and falls back to one default color when the list is null or
 * empty. compareTo returns other minus this, so styles sort by falling stroke width: comparing
 * width 2 to width 5 gives 3, which puts the wider style first.
 */
package app.wave;

import java.util.ArrayList;
import java.util.List;

public class WaveStyle implements Comparable<WaveStyle> {
    public int amplitude;
    public List<Integer> colors = new ArrayList<>();
    public int strokeWidth;
    public int period;
    public float offset;

    public WaveStyle(float offset, int amplitude, int period, int color, int strokeWidth) {
        this.offset = Math.max(0, Math.min(1, offset));
        this.amplitude = amplitude;
        this.period = period;
        this.colors.add(color);
        this.strokeWidth = strokeWidth;
    }

    public WaveStyle(float offset, int amplitude, int period, List<Integer> colors, int strokeWidth) {
        if (colors==null || colors.size()==0) {
            this.colors.add(0xff0000ff);
        } else {
            this.colors.addAll(colors);
        }
        this.offset = Math.max(0, Math.min(1, offset));
        this.amplitude = amplitude;
        this.period = period;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public int compareTo(WaveStyle otherStyle) {
        return -strokeWidth + otherStyle.strokeWidth;
    }

}
