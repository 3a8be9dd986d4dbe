/*
 * Locates two vertical bar patterns in a binarized image and reports the corners of each. decode
 * calls findCandidateRows, which calls findRowBoundary for each search start. findRowBoundary
 * looks for the first pattern, then for the second from the first one's upper-right point, each
 * through findEdgePoints. findEdgePoints scans rows with scanForEdge, which splits a row into
 * alternating runs and scores them against a run-width template with patternVariance. Points use x
 * as column and y as row, but in findCandidateRows and findRowBoundary the local x holds a row and
 * y a column.
 */
package scan.pattern;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ResultPoint;

/**
 * Finds clusters of edge points that match a known line pattern.
 */
public final class LinePatternDetector {

    /**
     * PATTERN_SCALE is the largest per-run error, in module widths, that a match may have, and
     * PATTERN_MAX_VARIANCE is the largest average error. MIN_SKIP and MATCH_TOLERANCE count
     * pixels; SCAN_STEP, MAX_GAP_MISSES and MIN_SPAN count rows.
     */
    public static final float PATTERN_SCALE = 0.8f;
    public static final float PATTERN_MAX_VARIANCE = 0.42f;
    public static final int MIN_SKIP = 3;
    public static final int SCAN_STEP = 5;
    public static final int MAX_GAP_MISSES = 25;
    public static final int MATCH_TOLERANCE = 5;
    public static final int MIN_SPAN = 10;

    /**
     * findEdgePoints returns left and right at the first matched row, then left and right at the
     * last. The first pattern's four points go to slots 0, 4, 1, 5 and the second pattern's to 6,
     * 2, 7, 3.
     */
    public static final int[] CORNER_ORDER_A = { 0, 4, 1, 5 };
    public static final int[] CORNER_ORDER_B = { 6, 2, 7, 3 };
    /**
     * Run widths in modules, starting with a run of set pixels; the first template spans 17
     * modules over 8 runs and the second 18 over 9.
     */
    public static final int[] TOP_PATTERN_WIDTHS = { 8, 1, 1, 1, 1, 1, 1, 3 };
    public static final int[] BOTTOM_PATTERN_WIDTHS = { 7, 1, 1, 3, 1, 1, 1, 2, 1 };

    /**
     * Copies src[i] into dest[indexes[i]], so src needs at least indexes.length entries.
     */
    public static void scatterInto(ResultPoint[] dest, ResultPoint[] src, int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            dest[indexes[i]] = src[i];
        }
    }

    public static List<ResultPoint[]> findCandidateRows(boolean cluster, BitMatrix grid) {
        List<ResultPoint[]> rows = new ArrayList<>();
        // x and y are the row and column where the next findRowBoundary search starts; next is
        // true after a row was found in cluster mode.
        int x = 0;
        int y = 0;
        boolean next = false;

    	nextRow:
        while (x < grid.getHeight()) {
        	ResultPoint[] row = findRowBoundary(grid, x, y);
        	// Slot 0 is set whenever the first pattern was found and slot 3 whenever the second
        	// was, so this branch means neither was found.
        	if (row[0] == null && row[3] == null) {
        		if (next) {
                    // After a cluster ends, the search moves below the lowest end row (slots 1 and
                    // 3) of all rows so far, plus SCAN_STEP, and restarts at column 0. For
                    // example, end rows 120 and 135 give a restart at row 140.
                    for (ResultPoint[] r : rows) {
                        if (r[1] != null) {
                            x = (int)Math.max(x, r[1].getY());
                        }
                        if (r[3] != null) {
                            x = Math.max(x, (int)r[3].getY());

                        }
                    }
                    x += SCAN_STEP;
                    y = 0;
                    next = false;
                    continue nextRow;
                }
            }
        	else {
        		rows.add(row);
        		if (cluster) {
        			// Cluster mode resumes from the second pattern's top-right point, or from the
        			// first pattern's when the second was missed; one of the two is set because
        			// slot 0 or slot 3 was.
        			if (row[2] != null) {
                        y = (int)row[2].getX();
                        x = (int)row[2].getY();
                    } else {
                        y = (int)row[4].getX();
                        x = (int)row[4].getY();
                    }
        			next = true;
        			continue;
        		}
        	}
        	// Reached after the first row when cluster is false, or when a start finds nothing
        	// with no cluster in progress, so the search stops at the first empty restart.
        	break;
        }

        return rows;
    }

    public static DetectionResult decode(BinaryBitmap source, Map<DecodeHintType,?> hints, boolean cluster) throws NotFoundException {
        BitMatrix grid = source.getBlackMatrix();
        List<ResultPoint[]> row = findCandidateRows(cluster, grid);

        // If the upright matrix gives no rows, the search repeats on a rotated copy. Rotating a
        // clone leaves the bitmap's own matrix untouched, and the matrix returned is the one the
        // points belong to.
        if (row.isEmpty()) {
        	grid = grid.clone();
        	grid.rotate180();
            row = findCandidateRows(cluster, grid);
        }

        return new DetectionResult(grid, row);
    }

    /**
     * Returns {left, right} pixel columns of the first stretch of row y, from near startX and
     * before xLimit, whose runs fit template, or null. counters is caller-owned scratch of
     * template.length entries and is overwritten. With black false, the first run counted is set
     * pixels.
     */
    public static int[] scanForEdge(BitMatrix grid, int startX, int y, int xLimit, boolean black, int[] template, int[] counters) {
    	int x = startX;
    	int foundCount = 0;
    	Arrays.fill(counters, 0, counters.length, 0);

    	// Step left over up to MIN_SKIP set pixels before scanning
    	while (grid.get(x, y) && x > 0 && foundCount < MIN_SKIP) {
    		x--;
    		foundCount++;
    	}

    	int edgeCount = template.length;
        // states indexes the run being counted. A pixel of colour black ends that run and starts
        // the next with a count of 1, then black flips so the new colour is the one counted.
        int states = 0;
        startX = x;
    	while (x < xLimit) {
            if (grid.get(x, y) != black) {
                counters[states]++;
            } else {
                if (states != edgeCount - 1) {
                	states++;
                } else {
                	// If we've run across enough cells and match then return
                	// the left and right extents
                	if (patternVariance(counters, template, PATTERN_SCALE) < PATTERN_MAX_VARIANCE) {
                		// Here x is the first pixel past the last run, while the fallback below
                		// returns x - 1, the last pixel scanned.
                		return new int[] { startX, x };
                	} else {
                		// Otherwise we have to pop the first two cells off and continue
                    	startX += counters[0]  + counters[1];
                    	// Dropping two runs keeps run 0 the same colour. For an 8-run template,
                    	// runs 2 to 7 move to 0 to 5, and the current pixel then starts run 6.
                    	System.arraycopy(counters, 2, counters, 0, edgeCount - 2);
                    	counters[edgeCount - 2] = 0;
                    	counters[edgeCount - 1] = 0;
                    	states--;
                	}
                }

                counters[states] = 1;
                black = !black;
            }

            x++;
        }

    	if (states == edgeCount - 1) {
    		// The limit was reached inside the last cell; check the match once more
        	if (patternVariance(counters, template, PATTERN_SCALE) < PATTERN_MAX_VARIANCE) {
        		return new int[] { startX, x - 1 };
        	}
    	}

    	return null;
    }

    /**
     * Scans down from row y every SCAN_STEP rows until scanForEdge matches, climbs to the highest
     * row that still matches, then follows the match row by row downward. Returns left and right
     * at the first and last matched rows, or four nulls if those rows are fewer than MIN_SPAN
     * apart.
     */
    public static ResultPoint[] findEdgePoints(BitMatrix grid, int height, int width, int y, int startX, int[] pattern) {
        int centerY = 0;
    	boolean found = false;
        ResultPoint[] result = new ResultPoint[4];
    	int[] counters = new int[pattern.length];

        while (y < height) {
        	int[] bounds = scanForEdge(grid, startX, y, width, false, pattern, counters);
        	if (bounds != null) {
                // Move up while the pattern is still found
                while (y > 0) {
                    y--;
                    int[] upbounds = scanForEdge(grid, startX, y, width, false, pattern, counters);
                    if (upbounds == null) {
                        y++;
                        break;
                    }
                    bounds = upbounds;
                }
                // Bounds come from the topmost matching row, so result 0 and 1 mark the pattern's
                // upper edge.
                centerY = y;
                result[0] = new ResultPoint(bounds[0], centerY);
                result[1] = new ResultPoint(bounds[1], centerY);
                found = true;
                break;
            }
            y += SCAN_STEP;
        }

        // Following starts one row below that upper edge.
        y++;
        if (found) {
        	// Follow the pattern downwards from the found start
        	int[] bounds = {
        		(int)result[0].getX(),
        		(int)result[1].getX()
    		};

        	int skips = 0;
        	for (; y < height; y++) {
        		// Each row is scanned from the last accepted left bound, and it counts only if
        		// both ends moved by less than MATCH_TOLERANCE pixels, so the match may drift a
        		// little per row.
        		int[] newBounds = scanForEdge(grid, bounds[0], y, width, false, pattern, counters);
        		if (newBounds != null && Math.abs(bounds[0] - newBounds[0]) < MATCH_TOLERANCE &&
                        Math.abs(bounds[1] - newBounds[1]) < MATCH_TOLERANCE) {
        			bounds = newBounds;
        			skips = 0;
        		} else {
        			// More than MAX_GAP_MISSES consecutive misses ends the pattern; any accepted
        			// row resets the count.
        			if (skips > MAX_GAP_MISSES) {
        				break;
        			}
        			skips++;
        		}
        	}

        	// Steps back over the trailing misses. For example, with the last match at row 200,
        	// the break happens at row 227 with skips at 26, and 227 - 27 = 200. Running off the
        	// bottom also lands on the last matched row.
        	y -= skips + 1;
        	result[2] = new ResultPoint(bounds[0], y);
            result[3] = new ResultPoint(bounds[1], y);
        }

        // When nothing was found the points are already null, so this only clears matches that are
        // too short.
        if (y - centerY < MIN_SPAN) {
        	Arrays.fill(result, null);
        }

        // Return the found pattern points
        return result;
    }

    public static ResultPoint[] findRowBoundary(BitMatrix grid, int x, int y) {
        int width = grid.getWidth();
        int h = grid.getHeight();
        // A pattern that is not found leaves its four slots null.
        ResultPoint[] points = new ResultPoint[8];

        scatterInto(points, findEdgePoints(grid, h, width, x, y, TOP_PATTERN_WIDTHS), CORNER_ORDER_A);
        // The second search starts from the first pattern's top-right point, looking to its right
        // from its top row; without that point it uses the same start as the first search.
        if (points[4] != null) {
            y = (int)points[4].getX();
            x = (int)points[4].getY();
        }

        scatterInto(points, findEdgePoints(grid, h, width, x, y, BOTTOM_PATTERN_WIDTHS), CORNER_ORDER_B);
        return points;
    }

    /**
     * Determines how closely a set of observed counts of runs of black/white
     * values matches a given pattern of counts.
     *
     * @param observed array of pattern row data (measured number of pixels)
     * @param expected  array of reference pattern data
     * @param maxIndividualVariance The most any counter can differ before we give up
     * @return positive number if the proposed runs could be a match...smaller numbers
     *         are better matches, with 0 representing a perfect match;
     *         {@link Float#POSITIVE_INFINITY} if it is instead a vastly inferior match
     *         or no match at all, if the proposed runs simply don't match well enough
     */
    public static float patternVariance(int[] observed, int[] expected, float maxIndividualVariance) {
        int total = 0;
        int patternTotal = 0;
        // The loops run over observed's length, so expected must be at least as long.
        int patternLength = observed.length;

        for (int i = 0; i < patternLength; i++) {
        	total += observed[i];
        	patternTotal += expected[i];
        }
        // Fewer pixels than modules means under one pixel per module, which is rejected outright;
        // with the positive templates used here, this also keeps total above zero for the division
        // below.
        if (total < patternTotal) {
            return Float.POSITIVE_INFINITY;
        }

        // unitBarWidth is the pixel width of one module, and it scales the per-run limit. For
        // example, template 8,1,1,1,1,1,1,3 (17 modules) against runs 16,2,2,2,2,2,3,5 (34 pixels)
        // gives a unit of 2 and a limit of 1.6. The two runs that are off by 1 pass, and the score
        // is 2 / 34 ≈ 0.06.
        float unitBarWidth = (float) total / (float) patternTotal;
        maxIndividualVariance *= unitBarWidth;

        float totalVariance = 0.0f;
        for (int x = 0; x < patternLength; x++) {
            int counter = observed[x];
            float scaledPattern = expected[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }

        return totalVariance / (float) total;
    }

}
