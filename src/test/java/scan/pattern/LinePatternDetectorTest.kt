/*
 * Encodes a text as a PDF417 barcode with ZXing, turns the bit matrix into a binarized image, and
 * checks that LinePatternDetector.decode finds one barcode row whose eight corner points all
 * exist. The start pattern must lie in the left half, the stop pattern in the right half, and the
 * top corner above the bottom one.
 */
package scan.pattern

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.pdf417.PDF417Writer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LinePatternDetectorTest {
    @Test
    fun findsTheStartAndStopPatternsOfAWidePdf417() {
        val bits = PDF417Writer().encode("hearing aid 0042", BarcodeFormat.PDF_417, 600, 200)
        val w = bits.width
        val h = bits.height
        // Index it maps to column it % w and row it / w; a set bit becomes opaque black and a
        // clear one -1, which is 0xFFFFFFFF, opaque white.
        val pixels = IntArray(w * h) { if (bits.get(it % w, it / w)) 0xFF000000.toInt() else -1 }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, h, pixels)))
        // The corner checks below rely on the symbol being wider than it is tall.
        assertTrue(w > h)
        val result = LinePatternDetector.decode(image, null, false)
        assertEquals(1, result.rows.size)
        val corners = result.rows[0]
        for (i in 0 until 8) assertNotNull("corner $i", corners[i])
        // start pattern on the left, stop pattern on the right, top above bottom
        assertTrue(corners[0].x < w / 2 && corners[6].x > w / 2)
        assertTrue(corners[0].y < corners[1].y)
    }
}
