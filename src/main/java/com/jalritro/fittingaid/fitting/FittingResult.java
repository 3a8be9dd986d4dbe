/*
 * Holds the gain array and control bytes that getFittingPara returns after post-processing.
 */
package com.jalritro.fittingaid.fitting;

public class FittingResult {

    public float[] gainData;
    //控制参数：8字节头 [-68,-68,-56,90, -68,-68,28,-12]，自第24字节起每个频段16字节
    public byte[] figData;
}
