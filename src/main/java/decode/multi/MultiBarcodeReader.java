package decode.multi;

import common.BitGrid;
import common.Result;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import core.ResultPointCallback;

import detector.Detector;
import detector.DetectorResult;

/**
 * Detects several codes in one image.
 */
public final class MultiBarcodeReader extends Detector {

    public static final Result[] EMPTY_RESULTS = new Result[0];
    
    /**
     * Decodes every detected triple and skips any that fails to decode, so this can return an
     * empty array even though detection found candidates. It throws only when detection itself
     * yields nothing.
     */
    public Result[] decodeMultiple(Map<DecodeHintType,?> hints) throws NotFoundException {
        BitGrid image = getImage();
        // Hints may be null, and then no point callback is used.
        ResultPointCallback resultPointCallback = hints == null ? null :
                (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        MultiFinderPatternFinder finder = new MultiFinderPatternFinder(image, resultPointCallback);
        DetectorResult[] detectorResults = finder.findMulti(hints);
        if (detectorResults.length == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        List<Result> results = new ArrayList<>();
        for (DetectorResult detectorResult : detectorResults) {
            try {
                Result result = processDetectorResult(detectorResult);
                results.add(result);
            } catch (ReaderException ignored) {
            }
        }
        if (results.isEmpty()) {
            return EMPTY_RESULTS;
        } else {
            return results.toArray(new Result[results.size()]);
        }
    }

    public MultiBarcodeReader(BitGrid image) {
        super(image);
    }
}
