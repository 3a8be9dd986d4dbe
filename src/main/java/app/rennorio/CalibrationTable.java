/*
 * Turns a requested hearing level into a dBFS output level for one ear and frequency. It subtracts
 * a per-ear calibration value, adds a RETSPL offset for the frequency and caps the sum at 0.
 * setCalibrationValue writes the same static table that the lookup reads, so a value set there
 * applies to every later computeDbfs call.
 */
package app.rennorio;

public class CalibrationTable {

  /**
   * Twenty slots: 0 to 9 are the left ear and 10 to 19 the right, each in the order 64, 125, 250,
   * 500, 1000, 2000, 4000, 6000, 8000, 12000 Hz.
   */
  public static final int [] calibrationValues = new int [] {
      0,0,0,0,0,0,0,0,0,0,
      0,0,0,0,0,0,0,0,0,0
  };

  /**
   * Eleven offsets, in the order of the cases in getRetsplOffset, from 125 Hz up to 8000 Hz.
   */
  public static final byte [] retsplValues = new byte [] {
      45, 25, 11, 8, 7, 6, 9, 10, 9, 15, 13
  };

  /**
   * Looks up the calibration value for a frequency and channel.
   *
   * @param frequency frequency in Hz
   * @param isLeft  true:left channel, false:right channel
   * @return the calibration value, or 0 for an unknown frequency
   */
  public static int lookupCalibration(short frequency, boolean isLeft) {
    int calResult = 0;
    if (isLeft) {
      switch (frequency) {
        case 64:
          calResult = calibrationValues[0];
          break;
        case 125:
          calResult = calibrationValues[1];
          break;
        case 250:
          calResult = calibrationValues[2];
          break;
        case 500:
          calResult = calibrationValues[3];
          break;
        case 1000:
          calResult = calibrationValues[4];
          break;
        case 2000:
          calResult = calibrationValues[5];
          break;
        case 4000:
          calResult = calibrationValues[6];
          break;
        case 6000:
          calResult = calibrationValues[7];
          break;
        case 8000:
          calResult = calibrationValues[8];
          break;
        case 12000:
          calResult = calibrationValues[9];
          break;
        default:
          break;
      }
    } else {
      // The right ear uses the same frequency order as the left, shifted up by ten slots.
      switch (frequency) {
        case 64:
          calResult = calibrationValues[10];
          break;
        case 125:
          calResult = calibrationValues[11];
          break;
        case 250:
          calResult = calibrationValues[12];
          break;
        case 500:
          calResult = calibrationValues[13];
          break;
        case 1000:
          calResult = calibrationValues[14];
          break;
        case 2000:
          calResult = calibrationValues[15];
          break;
        case 4000:
          calResult = calibrationValues[16];
          break;
        case 6000:
          calResult = calibrationValues[17];
          break;
        case 8000:
          calResult = calibrationValues[18];
          break;
        case 12000:
          calResult = calibrationValues[19];
          break;
        default:
          break;
      }
    }
    return calResult;
  }

  public static int getRetsplOffset(short frequency) {
    byte offset = 0;
    // There is no default case, so a frequency outside the eleven listed ones, including 64 and
    // 12000 Hz, gives an offset of 0.
    switch (frequency) {
      case 125:
        offset = retsplValues[0];
        break;
      case 250:
        offset = retsplValues[1];
        break;
      case 500:
        offset = retsplValues[2];
        break;
      case 750:
        offset = retsplValues[3];
        break;
      case 1000:
        offset = retsplValues[4];
        break;
      case 1500:
        offset = retsplValues[5];
        break;
      case 2000:
        offset = retsplValues[6];
        break;
      case 3000:
        offset = retsplValues[7];
        break;
      case 4000:
        offset = retsplValues[8];
        break;
      case 6000:
        offset = retsplValues[9];
        break;
      case 8000:
        offset = retsplValues[10];
        break;
    }
    return offset;
  }

  /**
   * Calculate the dBFS value
   *
   * @param left   true: left ear, false: right ear.
   * @param req_dbhl decibels in hearing level
   * @return decibels in dBFS
   */
  public static byte computeDbfs(boolean left, short frequency, int req_dbhl) {

    int calibrate = lookupCalibration(frequency, left);

    // get the offset for RETSPL from the current frequency
    int offset = getRetsplOffset(frequency);

    // With 40 dB HL at 1000 Hz, a calibration value of 80 and offset retsplValues[4] = 7, the
    // level is 40 - 80 + 7 = -33 dBFS. A positive sum is cut to 0, which is full scale.
    int dBFS = req_dbhl - calibrate + offset;
    if (dBFS > 0) {
      dBFS = 0;
    }

    // The cast keeps only the low eight bits, so only results from -128 to 0 come back unchanged.
    return (byte) dBFS;
  }

  public static void setCalibrationValue(int frequencies, int calibration) {
    // The index is a raw slot in calibrationValues, not a frequency; an index outside 0 to 19
    // throws ArrayIndexOutOfBoundsException.
    calibrationValues[frequencies] = calibration;
  }
}
