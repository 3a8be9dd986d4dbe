/*
 * Decodes a symbol grid held in a BitMatrix. CodewordParser pulls out the codewords, which are
 * repaired with Reed-Solomon over the MaxiCode 64-element field. The data bytes and the mode are
 * then handed to BitStreamParser. The first 20 codewords form a primary block of 10 data and 10
 * check codewords, which is corrected on its own. Its mode nibble then selects the size of the
 * secondary block, which is corrected as two interleaved halves.
 */
package app.decoder;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

/**
 * 二维码矩阵的解码器，先做纠错再解析数据
 */

public final class MatrixDecoder {

    public final ReedSolomonDecoder rsDecoder;

    public MatrixDecoder() {
        this.rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
    }

    public static final int INTERLEAVE_NONE = 0;
    public static final int INTERLEAVE_EVEN = 1;
    public static final int INTERLEAVE_ODD = 2;

    /**
     * Corrects one block in place. For interleaved modes it gathers every second codeword,
     * starting at start for EVEN or start+1 for ODD. It decodes these with half the check count
     * and writes back only the data positions of that parity; check codewords are not written
     * back. Example: start 20 with 84 data and 40 check codewords under EVEN covers 124 positions.
     * That gives 62 values from offsets 20, 22, ..., 142 and 20 check symbols. A decoding failure
     * becomes a ChecksumException.
     */
    public final void correctErrors(byte[] data, int start, int dataBlock, int ecBlock, int interleaveMode)
            throws ChecksumException {
        int length = dataBlock + ecBlock;
        int step = interleaveMode == INTERLEAVE_NONE ? 1 : 2;
        int[] blockSize = new int[length / step];
        for (int i = 0; i < length; i++) {
            if (interleaveMode == INTERLEAVE_NONE || i % 2 == interleaveMode - 1) {
                blockSize[i / step] = data[i + start] & 0xFF;
            }
        }
        try {
            rsDecoder.decode(blockSize, ecBlock / step);
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
        for (int j = 0; j < dataBlock; j++) {
            if (interleaveMode == INTERLEAVE_NONE || j % 2 == interleaveMode - 1) {
                data[j + start] = (byte) blockSize[j / step];
            }
        }
    }

    public DecoderResult decodeWithHints(BitMatrix bits, Map<DecodeHintType, ?> hints)
            throws FormatException, ChecksumException {
        CodewordParser parser = new CodewordParser(bits);
        byte[] codewords = parser.readCodewords();
        correctErrors(codewords, 0, 10, 10, 0);
        // Read after the primary correction, so the mode comes from repaired data. Modes 2, 3 and
        // 4 share one layout, mode 5 has more check codewords, and any other value is rejected
        // with a FormatException.
        int mode = codewords[0] & 0xf;
        int resultLength;
        int interleaveMode;
        switch (mode) {
            case 2:
            case 3:
            case 4:
                resultLength = 94;
                interleaveMode = 1;
                correctErrors(codewords, 20, 84, 40, interleaveMode);
                correctErrors(codewords, 20, 84, 40, interleaveMode + 1);
                break;
            case 5:
                resultLength = 78;
                interleaveMode = 1;
                correctErrors(codewords, 20, 68, 56, interleaveMode);
                correctErrors(codewords, 20, 68, 56, interleaveMode + 1);
                break;
            default:
                throw FormatException.getFormatInstance();
        }
        byte[] resultBytes = new byte[resultLength];
        System.arraycopy(codewords, 0, resultBytes, 0, 10);
        // Skips the primary check codewords at offsets 10 to 19. The result is the 10 primary data
        // bytes followed by the 84 or 68 secondary data bytes, which gives the lengths 94 and 78.
        System.arraycopy(codewords, 20, resultBytes, 10, resultBytes.length - 10);
        DecoderResult decoderResult = BitStreamParser.decode(resultBytes, mode);
        return decoderResult;
    }

    /**
     * Same as decodeWithHints with no hints.
     */
    public DecoderResult decode(BitMatrix bits) throws ChecksumException, FormatException {
        return decodeWithHints(bits, null);
    }
}
