package scan.pattern;

import java.util.List;

import bits.BitGrid;
import scan.PatternPoint;

/**
 * Holds the scanned bit matrix and the groups of pattern points found in it.
 */
public final class DetectionResult {

  public final BitGrid matrix;
  public final List<PatternPoint[]> rows;

  public DetectionResult(BitGrid matrix, List<PatternPoint[]> rpoint) {
    this.matrix = matrix;
    this.rows = rpoint;
  }

  /**
   * @return the scanned bit matrix
   */
  public BitGrid getMatrix() {
    return matrix;
  }

  /**
   * @return the groups of {@link PatternPoint}s found by detection
   */
  public List<PatternPoint[]> getRows() {
    return rows;
  }

}
