/*
 * Turns bitmaps into RGB565 pixel buffers and reads whole binary files into byte arrays from the
 * classpath, the app's assets or the file system. The buffer methods walk pixels row by row and
 * pack each one into two bytes, high byte first. The readers return null instead of throwing when
 * the source can't be read.
 */
package app.util4;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {

    /**
     * Runs the same per-pixel packing as bitmapToRgb565 into a local buffer; the context argument
     * is not read.
     */
    public static void convertBitmapRgb565(Context context, Bitmap bitmap, int width, int height) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        byte[] bytes;
        // Two bytes per pixel; if either requested dimension is 0, a fixed 134400-byte buffer is
        // used, and the buffer must hold bitmap width times height times 2 bytes or the loop
        // throws ArrayIndexOutOfBoundsException.
        if (width != 0 && height != 0)
            bytes = new byte[width * height * 2];
        else
            bytes = new byte[134400];

        int k = 0;
        for (int y = 0; y < bitmapHeight; y++) {
            for (int x = 0; x < bitmapWidth; x++) {
                int pixel = bitmap.getPixel(x, y);
                int blue = Color.blue(pixel);
                int green = Color.green(pixel);
                int red = Color.red(pixel);
                // Keeps the top 5 red, 6 green and 5 blue bits: red 255, green 128 and blue 64
                // give 0xF800 | 0x400 | 0x8 = 0xFC08.
                int rgb565 = red >> 3 << 11 | green >> 2 << 5 | blue >> 3;
                // Stored big-endian, so 0xFC08 becomes bytes 0xFC then 0x08.
                bytes[k] = (byte) (rgb565 >> 8);
                bytes[(k + 1)] = (byte) (rgb565 & 0xFF);
                k += 2;
            }
        }
    }
    public static byte[] bitmapToRgb565(Bitmap bitmap, int width, int height) {

        // A null bitmap yields null rather than an empty buffer.
        if(bitmap == null){
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        byte[] bytes;
        if (width != 0 && height != 0)
            bytes = new byte[width * height * 2];
        else
            bytes = new byte[134400];

        int k = 0;
        for (int y = 0; y < bitmapHeight; y++) {
            for (int x = 0; x < bitmapWidth; x++) {
                int pixel = bitmap.getPixel(x, y);
                int blue = Color.blue(pixel);
                int green = Color.green(pixel);
                int red = Color.red(pixel);
                int rgb565 = red >> 3 << 11 | green >> 2 << 5 | blue >> 3;
                bytes[k] = (byte) (rgb565 >> 8);
                bytes[(k + 1)] = (byte) (rgb565 & 0xFF);
                k += 2;
            }
        }
        return bytes;
    }

    public static byte[] loadSunBin(String filePath) {
        // The path argument is not read; the fixed resource is looked up on the classpath, and if
        // it is absent the null stream makes read() throw, which the catch absorbs so null is
        // returned.
        InputStream inputStream = AssetUtils.class.getResourceAsStream("/assets/sun.bin");
        byte[] result = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            int i;
            while ((i = inputStream.read()) != -1) {
                bos.write(i);
            }
            result = bos.toByteArray();
            bos.close();
        } catch (Exception e) {

        } catch (Throwable t) {

        } finally {
            try {
                bos.close();
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static byte[] readAssetFile(Context context, String fileName) {
        AssetManager assetManager = context.getResources().getAssets();

        byte[] bytes = null;
        try {
            // ".bin" is appended, so callers pass the asset name without an extension.
            InputStream inputStream = assetManager.open(fileName + ".bin");
            // The array is sized from available() and filled by a single read call.
            bytes = new byte[inputStream.available()];

            DataInputStream dataInputStream = new DataInputStream(inputStream);
            dataInputStream.read(bytes);
            dataInputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bytes;
    }

    public static byte[] readFileBytes(String filePath) {
        byte[] bytes = null;

        File file = new File(filePath);
        // A missing path returns null before any stream is opened; read errors also return null.
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream inputStream = new FileInputStream(filePath);
            bytes = new byte[inputStream.available()];

            DataInputStream dataInputStream = new DataInputStream(inputStream);
            dataInputStream.read(bytes);
            dataInputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bytes;
    }

}
