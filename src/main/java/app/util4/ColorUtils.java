/*
 * Color helpers built on android.graphics.Color: a linear blend between two colors, and packing of
 * a color into two bytes of 16-bit 5-6-5 form.
 */
package app.util4;

import android.graphics.Color;

public class ColorUtils {

    /**
     * 颜色渐变算法
     */
    public static int interpolateColor(int colorX, int colorY, float rate){
        int red_a = Color.red(colorX);
        int blue_a = Color.blue(colorX);
        int green_a = Color.green(colorX);
        int red_b = Color.red(colorY);
        int blue_b = Color.blue(colorY);
        int green_b = Color.green(colorY);

        // A rate of 0 gives colorX's channels and 1 gives colorY's; adding 0.5 before truncation
        // rounds, and alpha is always set to 255.
        int red = (int)(red_a + ((red_b-red_a) * rate + 0.5));
        int green = (int)(green_a + ((green_b - green_a) * rate + 0.5));
        int blue =(int) (blue_a + ((blue_b - blue_a) * rate + 0.5));
        return Color.argb(255, red, green, blue);
    }



    /**
     * 将 RGB888 的颜色转换为 RGB565 （BGR565） 2 byte
     * color to RGB565 byte[]
     */
    public static byte[] colorToRgb565(int color) {
        byte[] rgb565 = new byte[2];

        int blue = Color.blue(color) & 0xf8;
        int green = Color.green(color) & 0xfc;
        int red = Color.red(color) & 0xf8;
        // 例如 blue 颜色 1111 1000 ，再右移3位
        //      000x xxxx
        int rgb565Int = (blue >> 3) | (green >> 2 << 5) | (red >> 3 << 11);
        // Red sits in the top 5 bits, green in the middle 6 and blue in the low 5, high byte
        // first; pure red gives 0xF800, so {0xF8, 0x00}.
        rgb565[0] = (byte) (rgb565Int >> 8);
        rgb565[1] = (byte) rgb565Int;
        return rgb565;
    }
}
