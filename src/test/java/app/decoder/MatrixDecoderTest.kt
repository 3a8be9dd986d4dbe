/*
 * Builds a MaxiCode symbol in code, corrupts chosen codewords and checks that MatrixDecoder
 * repairs and reads it. maxiCode fills 144 six-bit codewords and adds Reed-Solomon check words
 * with zxing's encoder. It then lays the bits onto a 30 x 33 BitMatrix using zxing's own BITNR
 * placement table, read by reflection.
 */
package app.decoder

import com.google.zxing.FormatException
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import org.junit.Assert.assertEquals
import org.junit.Test

class MatrixDecoderTest {

    /** Mode 4 codewords for "HI" (code set A), with their error correction, on a 30 x 33 grid. */
    private fun maxiCode(damage: List<Int>): BitMatrix {
        val words = IntArray(144) { 33 } // pad
        words[0] = 4
        words[1] = 8 // H
        words[2] = 9 // I
        val encoder = ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64)
        // The primary message is words 0 to 19: the first 10 are data, and encode replaces the
        // last 10 with check words.
        val primary = words.copyOfRange(0, 20).also { encoder.encode(it, 10) }
        primary.copyInto(words)
        for (half in 0..1) {
            // The secondary message interleaves two blocks of 62 over words 20 to 143, with even
            // offsets in half 0 and odd offsets in half 1. Each block ends in 20 check words.
            val block = IntArray(62) { words[20 + 2 * it + half] }
            encoder.encode(block, 20)
            block.forEachIndexed { i, v -> words[20 + 2 * i + half] = v }
        }
        // Word 3 lies in the primary message, 21 in half 1 and 22 in half 0, so each block has one
        // error to correct.
        for (i in damage) words[i] = words[i] xor 0x15
        val table = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser")
            .getDeclaredField("BITNR").apply { isAccessible = true }.get(null) as Array<IntArray>
        val grid = BitMatrix(30, 33)
        for (y in 0 until 33) for (x in 0 until 30) {
            val bit = table[y][x]
            // Negative table entries are cells that carry no bit. Otherwise bit / 6 picks the
            // codeword and 5 - bit % 6 reads it high bit first.
            if (bit >= 0 && (words[bit / 6] shr (5 - bit % 6)) and 1 == 1) grid.set(x, y)
        }
        return grid
    }

    @Test
    fun correctsBothInterleavedHalvesAndDecodesTheText() {
        val result = MatrixDecoder().decode(maxiCode(damage = listOf(3, 21, 22)))
        assertEquals("HI", result.text)
    }

    /**
     * An all-zero grid carries mode 0 in its first codeword, and the decoder rejects it.
     */
    @Test(expected = FormatException::class)
    fun anEmptyGridHasNoMode() {
        MatrixDecoder().decode(BitMatrix(30, 33))
    }
}
