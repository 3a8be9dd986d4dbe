/*
 * Plain holder with public fields for freqs, cHTL and a control-byte array.
 */
package com.jalritro.fittingaid.fitting;

public class FittingResult2 {

    public int[] freqs;
    public int[] cHTL;
    public byte[] figData;
}
