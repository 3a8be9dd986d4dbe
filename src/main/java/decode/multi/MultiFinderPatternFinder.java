/*
 * Scans a binary image row by row for the 1:1:3:1:1 black-white run signature of finder patterns,
 * and lets the inherited candidate handling collect and merge centres. It then groups the
 * candidates into every triple that looks like one code. findMulti must scan before calling
 * selectTriples, because selectTriples reads the candidate list that the scan fills in the
 * superclass. Each triple is put in corner order before it is wrapped as a FinderPatternInfo.
 */
package decode.multi;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.qrcode.detector.FinderPatternInfo;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;

/**
 * Finds several finder-pattern triples in one image.
 */
public final class MultiFinderPatternFinder extends FinderPatternFinder {

    public static final FinderPatternInfo[] EMPTY_RESULTS = new FinderPatternInfo[0];

    /**
     * A pair counts as too different in module size only when both limits are exceeded. Sizes 10
     * and 10.4 differ by 0.4, within 0.5, so the pair is kept. Sizes 10 and 9 differ by 1, over
     * 0.5, and 1/9 ≈ 0.11 reaches 0.05, so the pair is rejected.
     */
    public static final float MAX_SIZE_DIFF_RATIO = 0.05f;
    public static final float MAX_SIZE_DIFF_ABSOLUTE = 0.5f;
    /**
     * With MIN_MODULE_COUNT, bounds the estimated module count across a triple; selectTriples
     * skips triples outside 9 to 180.
     */
    public static final float MAX_MODULE_COUNT = 180f;

    public static final float MIN_MODULE_COUNT = 9f;

    public MultiFinderPatternFinder(BitMatrix image) {
        super(image);
    }

    public MultiFinderPatternFinder(BitMatrix image, ResultPointCallback resultPointCallback) {
        super(image, resultPointCallback);
    }

    public FinderPatternInfo[] findMulti(Map<DecodeHintType,?> hints) throws NotFoundException {
        // Only the presence of these keys matters; their mapped values are not read.
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        boolean pureBarcode = hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE);
        BitMatrix image = getImage();
        int maxI = image.getHeight();
        int maxJ = image.getWidth();

        // Row step grows with the image height; with TRY_HARDER every third row is scanned
        int split = (int) (maxI / 228.0f * 3);
        // Example: a 912-row image gives 912 / 228 × 3 = 12, so every twelfth row is read. Images
        // under 228 rows give a split below 3 and fall back to 3.
        int iSkip = split < 3 || tryHarder ? 3 : split;

        // We are looking for black/white/black/white/black modules in 1:1:3:1:1 ratio;
        // this tracks the number of black/white/black/white/black pixels seen so far
        int[] stateCount = new int[5];
        for (int i = iSkip - 1; i < maxI; i += iSkip) {
            // Get a row of black/white values
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            stateCount[3] = 0;
            stateCount[4] = 0;
            // Even states 0, 2 and 4 count black runs and odd states 1 and 3 count white runs. The
            // parity tests below decide whether a pixel extends the current run or starts the next
            // one.
            int currentState = 0;
            for (int j = 0; j < maxJ; j++) {
                if (image.get(j, i)) {
                    if ((currentState & 1) == 1) { // Counting white pixels
                        currentState++;
                    }
                    stateCount[currentState]++;
                } else { // White pixel
                    if ((currentState & 1) == 0) { // Counting black pixels
                        if (currentState == 4) { // A winner?
                            // j is the column of the first white pixel after the last black run,
                            // which handlePossibleCenter takes as the pattern's end. A true result
                            // means the candidate was accepted, so the counts restart.
                            if (FinderPatternFinder.foundPatternCross(stateCount) && handlePossibleCenter(stateCount, i, j, pureBarcode)) { // Yes
                                stateCount[0] = 0;
                                stateCount[1] = 0;
                                stateCount[2] = 0;
                                stateCount[3] = 0;
                                stateCount[4] = 0;
                                // clear state to start looking again
                                currentState = 0;
                            } else { // No, shift counts back by two
                                // The last black, white and black runs become the first three, and
                                // the white pixel just read starts run 3. A pattern that begins
                                // inside the rejected one is therefore not missed.
                                stateCount[0] = stateCount[2];
                                stateCount[1] = stateCount[3];
                                stateCount[2] = stateCount[4];
                                stateCount[3] = 1;
                                stateCount[4] = 0;
                                currentState = 3;
                            }
                        } else { // Counting white pixels
                            stateCount[++currentState]++;
                        }
                    } else { // Counting white pixels
                        stateCount[currentState]++;
                    }
                }
            }
            // A pattern whose last black run touches the right edge never meets a closing white
            // pixel, so it is checked here with maxJ as its end.
            if (FinderPatternFinder.foundPatternCross(stateCount)) {
                handlePossibleCenter(stateCount, i, maxJ, pureBarcode);
            }
        }
        FinderPattern[][] patternInfo = selectTriples();
        List<FinderPatternInfo> result = new ArrayList<>();
        for (FinderPattern[] pattern : patternInfo) {
            // Reorders the array in place into bottom-left, top-left, top-right. Triples from
            // selectTriples' loop are already ordered, but the exactly-three shortcut returns its
            // triple unordered.
            ResultPoint.orderBestPatterns(pattern);
            result.add(new FinderPatternInfo(pattern));
        }
        if (result.isEmpty()) {
            return EMPTY_RESULTS;
        } else {
            return result.toArray(new FinderPatternInfo[result.size()]);
        }
    }

    /**
     * @return all triples of candidates with similar module size that form a plausible right-angled code
     */
    public final FinderPattern[][] selectTriples() throws NotFoundException {
        List<FinderPattern> possibleCenters = getPossibleCenters();
        int size = possibleCenters.size();

        if (size < 3) {
            // Couldn't find enough finder patterns
            throw NotFoundException.getNotFoundInstance();
        }

        // With exactly three candidates they are returned as one triple, with no size or geometry
        // checks.
        if (size == 3) {
            return new FinderPattern[][] { { possibleCenters.get(0), possibleCenters.get(1), possibleCenters.get(2) } };
        }

        // Sort candidates by estimated module size, largest first
        Collections.sort(possibleCenters, new EstimatedModuleSizeComparator());

        List<FinderPattern[]> results = new ArrayList<>();

        // Combine candidates of similar module size into triples
        for (int i1 = 0; i1 < size - 2; i1++) {
            // The loops visit each index triple i1 < i2 < i3 once; one candidate can appear in
            // several returned triples.
            FinderPattern p1 = possibleCenters.get(i1);
            if (p1 == null) {
                continue;
            }

            for (int i2 = i1 + 1; i2 < size - 1; i2++) {
                FinderPattern p2 = possibleCenters.get(i2);
                if (p2 == null) {
                    continue;
                }
                float p1p2 = (p1.getEstimatedModuleSize() - p2.getEstimatedModuleSize());
                float d12 = p1p2 / Math.min(p1.getEstimatedModuleSize(), p2.getEstimatedModuleSize());

                // The list is sorted largest first, so p1 - p2 is never negative and only grows as
                // i2 rises. Once a pair fails both limits, no later p2 can pass, so the loop
                // breaks.
                if ((Math.abs(p1.getEstimatedModuleSize() - p2.getEstimatedModuleSize()) > MAX_SIZE_DIFF_ABSOLUTE) && (d12 >= MAX_SIZE_DIFF_RATIO)) {
                    break;
                }

                for (int i3 = i2 + 1; i3 < size; i3++) {
                    FinderPattern p3 = possibleCenters.get(i3);
                    if (p3 == null) {
                        continue;
                    }
                    float d23 = (p2.getEstimatedModuleSize() - p3.getEstimatedModuleSize()) / Math.min(p2.getEstimatedModuleSize(), p3.getEstimatedModuleSize());
                    if ((Math.abs(p2.getEstimatedModuleSize() - p3.getEstimatedModuleSize()) > MAX_SIZE_DIFF_ABSOLUTE)
                        && (d23 >= MAX_SIZE_DIFF_RATIO)) {
                        break;
                    }
                    FinderPattern[] temp = new FinderPattern[] {p1, p2, p3};
                    ResultPoint.orderBestPatterns(temp);
                    FinderPatternInfo result = new FinderPatternInfo(temp);

                    // These hold distances: sizeDiff1 is the top-left to bottom-left side,
                    // sizeDiff3 is the top-left to top-right side, and sizeDiff2 is the diagonal.
                    float sizeDiff1 = ResultPoint.distance(result.getTopLeft(), result.getBottomLeft());
                    float sizeDiff2 = ResultPoint.distance(result.getTopRight(), result.getBottomLeft());
                    float sizeDiff3 = ResultPoint.distance(result.getTopLeft(), result.getTopRight());

                    // Estimated number of modules across the code
                    float dimension = (sizeDiff1 + sizeDiff3) / (p1.getEstimatedModuleSize() * 2.0f);
                    // Example: sides 210 and 200 with p1's module size 5 give (210 + 200) / 10 =
                    // 41 modules, inside 9 to 180. p1 has the largest module size in the triple.
                    if (dimension > MAX_MODULE_COUNT){
                        continue;
                    }
                    if (dimension < MIN_MODULE_COUNT){
                        continue;
                    }

                    // The two sides must differ by under 10% of the shorter one: 210 and 200 give
                    // 10 / 200 = 0.05, which passes.
                    float v = Math.abs((sizeDiff1 - sizeDiff3) / Math.min(sizeDiff1, sizeDiff3));
                    if (v >= 0.1f){
                        continue;
                    }

                    // The diagonal must lie within 10% of a right triangle's hypotenuse. Sides 210
                    // and 200 give √84100 = 290, so a diagonal of 295 (5 / 290 ≈ 0.017) keeps the
                    // triple.
                    float sides = (float) Math.sqrt(sizeDiff1 * sizeDiff1 + sizeDiff3 * sizeDiff3);
                    if (!((Math.abs((sizeDiff2 - sides) / Math.min(sizeDiff2, sides))) >= 0.1f)) {
                        results.add(temp);
                    }
                }
            }
        }

        // With four or more candidates and no triple passing every check, NotFoundException is
        // thrown.
        if (results.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            return results.toArray(new FinderPattern[results.size()][]);
        }
    }

    /**
     * A comparator that orders FinderPatterns by their estimated module size.
     */
    public static final class EstimatedModuleSizeComparator implements Serializable,Comparator<FinderPattern> {
        @Override
        public int compare(FinderPattern center1, FinderPattern center2) {
            // Subtracting center1 from center2 puts larger sizes first: 6.0 against 4.0 gives -2
            // and so -1, which orders 6.0 ahead.
            double value = center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize();
            return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
        }
    }

}
