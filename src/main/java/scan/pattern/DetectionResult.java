/*
 * Carries what LinePatternDetector.decode found: the matrix that was searched, which is a rotated
 * copy when the upright search failed, and one eight-slot point array per row found.
 */
package scan.pattern;

import java.util.List;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.ResultPoint;

/**
 * Holds the scanned bit matrix and the groups of pattern points found in it.
 */
public final class DetectionResult {

  public final BitMatrix matrix;
  /**
   * Slots are filled through CORNER_ORDER_A and CORNER_ORDER_B, and any slot may be null.
   */
  public final List<ResultPoint[]> rows;

  public DetectionResult(BitMatrix matrix, List<ResultPoint[]> rpoint) {
    this.matrix = matrix;
    this.rows = rpoint;
  }

  /**
   * @return the scanned bit matrix
   */
  public BitMatrix getMatrix() {
    return matrix;
  }

  /**
   * @return the groups of {@link ResultPoint}s found by detection
   */
  public List<ResultPoint[]> getRows() {
    return rows;
  }

}
