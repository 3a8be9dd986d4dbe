/*
 * Encodes codes with CodeBitmapUtil and reads them back with ZXing readers. pixels copies a bitmap
 * into ARGB ints, and binary wraps those ints in a BinaryBitmap through a luminance source and
 * HybridBinarizer. layout places a code on a wider canvas, which gives the multi-code and quadrant
 * readers an area to search.
 */
package app.util

import android.graphics.Bitmap
import app.barcode.MultiBarcodeReader
import app.barcode.QuadrantDecoder
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.oned.Code128Reader
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.decoder.Decoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CodeBitmapUtilTest {

    private fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also {
        bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }

    private fun binary(width: Int, height: Int, pixels: IntArray) =
        BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))

    /** Two copies of [bitmap] side by side, or the bitmap in the top-right quarter of a white field. */
    private fun layout(bitmap: Bitmap, twice: Boolean): BinaryBitmap {
        val w = bitmap.width
        val h = bitmap.height
        val src = pixels(bitmap)
        // The canvas is always twice as wide. With twice the height stays h and both halves hold a
        // copy; otherwise the height is 2h and the code sits alone in the top-right quarter.
        val width = 2 * w
        val height = if (twice) h else 2 * h
        // -1 is opaque white in ARGB, so every pixel not copied reads as background.
        val out = IntArray(width * height) { -1 }
        for (y in 0 until h) for (x in 0 until w) {
            // Each source pixel lands at column x + w on row y, which is the right half of the
            // wider canvas.
            out[y * width + w + x] = src[y * w + x]
            if (twice) out[y * width + x] = src[y * w + x]
        }
        return binary(width, height, out)
    }

    @Test
    fun qrCodesAreFoundByTheMultiDetectorAndRead() {
        // The text mixes non-ASCII and ASCII characters, so the round trip also checks character
        // encoding.
        val text = "听力 hearing 42"
        val qr = CodeBitmapUtil.encodeQr(text)
        assertEquals(1000, qr.width)
        // Each found code's bits are decoded on their own, so both copies must carry the full
        // text.
        val found = decode.multi.MultiBarcodeReader(layout(qr, twice = true).blackMatrix).decodeMultiple(null)
        assertEquals(2, found.size)
        for (code in found) assertEquals(text, Decoder().decode(code.bits).text)
    }

    @Test
    fun quadrantDecoderReadsACodeInOneQuarterAndShiftsItsPoints() {
        val qr = CodeBitmapUtil.encodeQr("top right")
        val result = QuadrantDecoder(QRCodeReader()).decode(layout(qr, twice = false))
        assertEquals("top right", result.text)
        // Every result point lies to the right of the code's own width, so the points are given in
        // whole-image coordinates rather than quarter coordinates.
        assertTrue(result.resultPoints.all { it.x > qr.width })
    }

    @Test
    fun code128IsReadBackByTheMultiReader() {
        val bar = CodeBitmapUtil.encodeCode128("HA-2024-0042")
        assertEquals(3000, bar.width)
        val results = MultiBarcodeReader(Code128Reader()).decodeMultiple(binary(bar.width, bar.height, pixels(bar)))
        assertEquals(listOf("HA-2024-0042"), results.map { it.text })
    }
}
