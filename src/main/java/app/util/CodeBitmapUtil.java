/*
 * Renders text as Code 128 barcodes or QR codes: ZXing encodes into a BitMatrix, which is copied
 * into a row-major pixel array, black for set modules and white otherwise, and then into an
 * ARGB_8888 Bitmap. Encoding failures yield null.
 */
package app.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class CodeBitmapUtil {

    /**
     * 条形码
     */
    public static Bitmap encodeCode128(String str) {
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // The requested 3000 by 700 size is a hint; the bitmap takes the matrix's own width
            // and height.
            BitMatrix matrix = writer.encode(str, BarcodeFormat.CODE_128, 3000, 700);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];

            for (int i = 0; i < height; i++) {
                int offset = i * width;
                for (int j = 0; j < width; j++) {
                    // get takes x then y, so j is the column and i the row; for width 3000, row 2
                    // column 5 lands at index 6005.
                    pixels[offset + j] = matrix.get(j, i) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 二维码
     */
    public static Bitmap encodeQr(String string) {
        //utf-8
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H lets the code survive the most damage of the QR levels, at the cost of a denser
        // code for the same text.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        MultiFormatWriter writer = new MultiFormatWriter();

        try {

            // The hints go only to this call, so the barcode method above encodes with ZXing
            // defaults.
            BitMatrix matrix = writer.encode(string, BarcodeFormat.QR_CODE, 1000, 1000,hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();

            int[] pixels = new int[width * height];

            for (int i = 0; i < height; i++) {
                int offset = i * width;
                for (int j = 0; j < width; j++) {
                    pixels[offset + j] = matrix.get(j, i) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


}
