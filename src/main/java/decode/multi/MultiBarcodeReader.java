/*
 * Turns the image given at construction into one geometry result per finder-pattern triple that
 * the multi-triple finder reports. decodeMultiple reads an optional point callback from the hints,
 * asks the finder for all triples, then runs each one through the inherited per-triple processing
 * and keeps those that succeed.
 */
package decode.multi;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.ResultPointCallback;

import com.google.zxing.qrcode.detector.Detector;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

/**
 * Detects several codes in one image.
 */
public final class MultiBarcodeReader extends Detector {

    public static final DetectorResult[] EMPTY_RESULTS = new DetectorResult[0];
    
    public DetectorResult[] decodeMultiple(Map<DecodeHintType,?> hints) throws NotFoundException {
        BitMatrix image = getImage();
        // Only the NEED_RESULT_POINT_CALLBACK hint is read here; the whole map still goes on to
        // findMulti, which checks TRY_HARDER and PURE_BARCODE.
        ResultPointCallback resultPointCallback = hints == null ? null :
                (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        MultiFinderPatternFinder finder = new MultiFinderPatternFinder(image, resultPointCallback);
        FinderPatternInfo[] detectorResults = finder.findMulti(hints);
        if (detectorResults.length == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        List<DetectorResult> results = new ArrayList<>();
        for (FinderPatternInfo detectorResult : detectorResults) {
            // A triple whose processing throws a ReaderException is dropped, so one bad triple
            // does not cost the others.
            try {
                DetectorResult result = processFinderPatternInfo(detectorResult);
                results.add(result);
            } catch (ReaderException ignored) {
            }
        }
        // When triples were found but all failed processing, the result is the shared empty array
        // rather than an exception.
        if (results.isEmpty()) {
            return EMPTY_RESULTS;
        } else {
            return results.toArray(new DetectorResult[results.size()]);
        }
    }

    public MultiBarcodeReader(BitMatrix image) {
        super(image);
    }
}
