/*
 * Passes a corrected MaxiCode byte array and its mode to ZXing's package-private parser through a
 * reflective static call, and returns the DecoderResult it builds.
 */
package app.decoder;

import com.google.zxing.common.DecoderResult;

import java.lang.reflect.Method;

/**
 * Turns corrected MaxiCode data bytes into text for the given mode (2 to 5). The character sets
 * and the structured carrier message are ZXing's own
 * (com.google.zxing.maxicode.decoder.DecodedBitStreamParser); zxing core keeps that class
 * package-private, so this hands the work on to it by reflection.
 */
final class BitStreamParser {

    private static final String PARSER = "com.google.zxing.maxicode.decoder.DecodedBitStreamParser";

    private BitStreamParser() {
    }

    static DecoderResult decode(byte[] bytes, int mode) {
        try {
            // The method is looked up and opened on every call. Any reflective failure becomes an
            // IllegalStateException, including an exception thrown inside decode, which arrives
            // wrapped as InvocationTargetException.
            Method decode = Class.forName(PARSER).getDeclaredMethod("decode", byte[].class, int.class);
            decode.setAccessible(true);
            // decode is static, so the target passed to invoke is null.
            return (DecoderResult) decode.invoke(null, bytes, mode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
