/*
 * Checks the frame helpers: the Crc16 and Crc32 variants on the nine-digit check string, and the
 * ByteUtils sums, bit fields and hex conversions.
 */
package app.util4

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FrameBytesTest {
    private val check = "123456789".toByteArray()

    @Test
    fun crcVariantsGiveTheirCheckValues() {
        assertEquals(0x29B1, Crc.Crc16.crc16Msb(check, 0, check.size))
        // The same bytes give a different value when the starting register is zero.
        assertEquals(0x31C3, Crc.Crc16.crc16MsbZeroInit(check, 0, check.size))
        assertEquals(0xCBF43926L, Crc.Crc32.crc32Reflected(check, 0, check.size))
        // offset and length pick the bytes out of a longer frame
        val framed = byteArrayOf(0x55, 0x55) + check + 0x00
        assertEquals(0xCBF43926L, Crc.Crc32.crc32Reflected(framed, 2, check.size))
    }

    @Test
    fun frameChecksumIsTheLowByteOfTheSumOrItsNegation() {
        // 0x76 + 0x05 = 0x7B fits in a byte, so the sum is kept as it is.
        assertEquals(0x7B.toByte(), ByteUtils.checksum(byteArrayOf(0x76, 0x05))[0])
        // above 0xFF the two's complement is taken: 381 -> 0x83
        assertEquals(0x83.toByte(), ByteUtils.checksum(byteArrayOf(0x7F, 0x7F, 0x7F))[0])
    }

    @Test
    fun bitAndHexHelpersReadFrameFields() {
        val b = 0xB4.toByte() // 1011 0100
        // 0xB4 is 1011 0100; bit 2, counting from the low end, is 1.
        assertEquals(1, ByteUtils.getBitValue(b, 2))
        // Three bits starting at bit 2 are 101, which is 5.
        assertEquals(5, ByteUtils.extractBits(b, 2, 3))
        // 11 is the high nibble 1011 of b; when both bounds are 3 the result is null.
        assertEquals(11, ByteUtils.getBitsValue(b, 0, 3))
        assertNull(ByteUtils.getBitsValue(b, 3, 3))
        // The bits are taken most significant first, which rebuilds 1011 0100.
        assertEquals(b, ByteUtils.bitsToByte(byteArrayOf(1, 0, 1, 1, 0, 1, 0, 0)))
        assertEquals("ae00ff", ByteUtils.bytesToHex(byteArrayOf(0xAE.toByte(), 0, -1)))
        // Both hex helpers give lowercase two-digit pairs, with -1 shown as ff.
        assertEquals("ae00ff", ByteUtils.bytesToHexString(byteArrayOf(0xAE.toByte(), 0, -1)))
        assertEquals("AE", ByteUtils.byteToHex(0xAE.toByte()).uppercase())
        assertEquals("hi", ByteUtils.bytesToUtf8String("hi".toByteArray()))
    }
}
