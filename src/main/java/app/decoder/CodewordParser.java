/*
 * Wraps one instance of ZXing's BitMatrixParser, built by reflection around the module grid in the
 * constructor. readCodewords reaches that instance through a second reflective call, so an object
 * must be constructed before codewords can be read.
 */
package app.decoder;

import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reads the codewords of a 30 x 33 MaxiCode module grid. The map from modules to codeword bits is
 * ZXing's own (com.google.zxing.maxicode.decoder.BitMatrixParser); zxing core keeps that class
 * package-private, so this hands the work on to it by reflection.
 */
final class CodewordParser {

    private static final String PARSER = "com.google.zxing.maxicode.decoder.BitMatrixParser";

    /**
     * The ZXing parser instance, typed as Object because its class cannot be named from this
     * package.
     */
    private final Object parser;

    CodewordParser(BitMatrix bits) {
        try {
            Constructor<?> constructor = Class.forName(PARSER).getDeclaredConstructor(BitMatrix.class);
            constructor.setAccessible(true);
            // A reflective failure, or an exception thrown by the parser's own constructor,
            // surfaces as IllegalStateException and no object is made.
            parser = constructor.newInstance(bits);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    byte[] readCodewords() {
        try {
            // The method is looked up on the instance's runtime class on every call.
            // getDeclaredMethod finds only a method that this class declares itself.
            Method read = parser.getClass().getDeclaredMethod("readCodewords");
            read.setAccessible(true);
            return (byte[]) read.invoke(parser);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
