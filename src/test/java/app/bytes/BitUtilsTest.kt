/*
 * Pins BitUtils' hex formatting, bit extraction and checksum on small byte inputs.
 */
package app.bytes

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BitUtilsTest {
    @Test
    fun hexAndBitFieldsOfAdvertisingBytes() {
        assertEquals("0aff", BitUtils.toHexString(byteArrayOf(0x0A, -1)))
        assertEquals("0a ff ", BitUtils.toSpacedHexString(byteArrayOf(0x0A, -1)))
        assertEquals("AB", BitUtils.hexToAscii("4142"))
        // 0xCA is 1100 1010; positions 1 to 3 counted from the high bit read 100, and equal bounds
        // give null.
        assertEquals(0b100, BitUtils.getBitsRange(0xCA.toByte(), 1, 3))
        assertNull(BitUtils.getBitsRange(0xCA.toByte(), 3, 3))
        // The three bytes sum to 0x17D, whose low byte is 0x7D, and 0x83 is the two's complement
        // of 0x7D.
        assertEquals(0x83.toByte(), BitUtils.checksum(byteArrayOf(0x7F, 0x7F, 0x7F))[0])
    }
}
