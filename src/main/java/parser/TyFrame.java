/*
 * at stops before the checksum: in an 8-byte frame, index 6 reads unsigned and index 7 reads 0.
 */
package parser;

/**
 * The TY reply frame the parsers read: AA lenH lenL cmd 00 op data… cs, the data from byte 6.
 * A byte past the data reads as 0.
 */
final class TyFrame {
    static final int DATA = 6;

    private TyFrame() {
    }

    static int at(byte[] frame, int index) {
        return index < frame.length - 1 ? frame[index] & 0xFF : 0;
    }
}
