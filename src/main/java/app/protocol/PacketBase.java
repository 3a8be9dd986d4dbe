/*
 * Builds outgoing earbud frames. frame writes a marker byte, the body's one-byte checksum and two
 * length bytes ahead of the body. sideCode gives the eight-entry bit array that names one ear.
 */
package app.protocol;

import app.util4.ByteUtils;

/**
 * Base of the 0xAE earbud packets: the body checksum and the ear side bits of byte 5.
 */
public class PacketBase {

    /**
     * Sum checksum of the body, as ByteUtils.checksum computes it.
     */
    public static int checksum(byte[] body) {
        return ByteUtils.checksum(body)[0];
    }

    /**
     * Side bits for ByteUtils.bitsToByte (index 0 is the top bit): left is 0x80, right 0x40,
     * the side codes the replies carry.
     */
    public static byte[] sideCode(boolean isLeft) {
        byte[] bits = new byte[8];
        // Exactly one entry is set, so a code never names both ears.
        bits[isLeft ? 0 : 1] = 1;
        return bits;
    }

    /**
     * The frame of a body: 0xAE, the body checksum, the two length bytes, then the body.
     */
    public static byte[] frame(byte[] body) {
        byte[] result = new byte[body.length + 4];
        result[0] = (byte) 0xAE;
        result[1] = (byte) checksum(body);
        // The length counts the body only, not the four header bytes.
        result[2] = ByteUtils.lengthBytes(body.length)[0];
        result[3] = ByteUtils.lengthBytes(body.length)[1];
        System.arraycopy(body, 0, result, 4, body.length);
        return result;
    }
}
