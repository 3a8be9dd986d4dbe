/*
 * Joins the elements of an int or double array with the separator between neighbours, then trims
 * the text and upper-cases it in Locale.US, so a double NaN comes out as "NAN" and an empty array
 * as "".
 */
package app.rennorio;

import java.util.Locale;

public class ArrayFormatter {

  public static String joinDoubles(double[] arr, String separator) {
    StringBuilder buf = new StringBuilder();

    int i;
    for(i = 0; i < arr.length; ++i) {
      if(i > 0) {
        buf.append(separator);
      }
      buf.append(arr[i]);
    }

    return buf.toString().trim().toUpperCase(Locale.US);
  }

  public static String joinInts(int[] arr, String separator) {
    StringBuilder buf = new StringBuilder();

    int i;
    for(i = 0; i < arr.length; ++i) {
      if(i > 0) {
        buf.append(separator);
      }
      buf.append(arr[i]);
    }

    return buf.toString().trim().toUpperCase(Locale.US);
  }
}
