/*
 * Turns gain data into device control bytes. The native library does the main work, and Java then
 * post-processes its byte array. The first 8 bytes are overwritten with a fixed header. For each
 * band, two big-endian 16-bit values are snapped to the nearest entry of a WDRC table and capped
 * by value sets. Bytes 4 to 11 of each band are then set to fixed bytes. The cap sets are shared
 * static state, filled once in the static block at the end of the class.
 */
package com.jalritro.fittingaid.fitting;

import java.util.HashSet;

public class FittingPara {

    static {
        // Loads the native library when the class is first used, before nativeGetFittingPara can
        // be called.
        System.loadLibrary("native-lib");
    }

    /**
     * Each set holds the WDRC table values that come after a cap index. A snapped value found in a
     * set is replaced with the table value at that cap.
     */
    private static final HashSet<Integer> dbLSet = new HashSet<>();
    private static final HashSet<Integer> dbHSet = new HashSet<>();
    private static final HashSet<Integer> mpoLSet = new HashSet<>();
    private static final HashSet<Integer> mpoHSet = new HashSet<>();

    private static native FittingResult nativeGetFittingPara(float[] gainData,int dataLength);

    /**
     *
     * @param gainData 增益数据
     * @param dataLength 增益长度
     * @return 增益转换的控制参数
     */
    public static FittingResult getFittingPara(float[] gainData, int dataLength) {

        // The returned figData must hold at least 24 + (dataLength - 1) * 16 + 12 bytes, or the
        // writes below go out of bounds. Only bytes 0 to 7 and bytes 0 to 11 of each 16-byte band
        // block are changed here; every other byte stays as the native code wrote it.
        FittingResult fittingResult = nativeGetFittingPara(gainData, dataLength);
        //0xBC, 0xBC, 0xC8, 0x5A  0xBC, 0xBC, 0x1C, 0xF4
        fittingResult.figData[0] = (byte) 0xBC;
        fittingResult.figData[1] = (byte) 0xBC;
        fittingResult.figData[2] = (byte) 0xC8;
        fittingResult.figData[3] = (byte) 0x5A;

        fittingResult.figData[4] = (byte) 0xBC;
        fittingResult.figData[5] = (byte) 0xBC;
        fittingResult.figData[6] = (byte) 0x1C;
        fittingResult.figData[7] = (byte) 0xF4;

        for (int i = 0; i < dataLength; i++) {
            // Joins two bytes into an unsigned big-endian value. The masks undo byte sign
            // extension. For example, bytes 0xBC and 0x3C give 48188. The nearest const_db entry
            // is then 48195 (difference 7), which is written back as 0xBC and 0xC3.
            int rightDbGain = fittingResult.figData[24 + i * 16] << 8 & 0xff00
                    | fittingResult.figData[24 + i * 16 + 1] & 0x00ff;

            int bestDbRightGain = searchForBest(WDRC.const_db, rightDbGain);
            //写回去
            fittingResult.figData[24 + i * 16] = (byte) (bestDbRightGain >> 8 & 0xff);
            fittingResult.figData[24 + i * 16 + 1] = (byte) (bestDbRightGain & 0xff);
            // Bands 0 to 4 are capped at const_db index 80, and later bands at index 26. The check
            // is by value, so a snapped value that also appears after the cap index is replaced.
            if(i<=4){
                //低频检测过大，限制为const_db[80]
                if(dbLSet.contains(bestDbRightGain)){
                    fittingResult.figData[24 + i * 16] = (byte) (WDRC.const_db[80] >> 8 & 0xff);
                    fittingResult.figData[24 + i * 16 + 1] = (byte) (WDRC.const_db[80] & 0xff);
                }
            }else{
                if(dbHSet.contains(bestDbRightGain)){
                    fittingResult.figData[24 + i * 16] = (byte) (WDRC.const_db[26] >> 8 & 0xff);
                    fittingResult.figData[24 + i * 16 + 1] = (byte) (WDRC.const_db[26] & 0xff);
                }
            }


            // Same decode, snap and cap steps for the second 16-bit value of the band, this time
            // using const_mp0 with caps at index 15 (bands 0 to 4) and index 10 (later bands).
            int rightMpoGain = fittingResult.figData[24 + i * 16 + 2] << 8 & 0xff00
                    | fittingResult.figData[24 + i * 16 + 3] & 0x00ff;

            int bestMpoRightGain = searchForBest(WDRC.const_mp0, rightMpoGain);
            //写回去
            fittingResult.figData[24 + i * 16 + 2] = (byte) (bestMpoRightGain >> 8 & 0xff);
            fittingResult.figData[24 + i * 16 + 3] = (byte) (bestMpoRightGain & 0xff);

            if(i<=4){
                if(mpoLSet.contains(bestMpoRightGain)){
                    fittingResult.figData[24 + i * 16 + 2] = (byte) (WDRC.const_mp0[15] >> 8 & 0xff);
                    fittingResult.figData[24 + i * 16 + 3] = (byte) (WDRC.const_mp0[15] & 0xff);
                }
            }else{
                if(mpoHSet.contains(bestMpoRightGain)){
                    fittingResult.figData[24 + i * 16 + 2] = (byte) (WDRC.const_mp0[10] >> 8 & 0xff);
                    fittingResult.figData[24 + i * 16 + 3] = (byte) (WDRC.const_mp0[10] & 0xff);
                }
            }


            //固定参数
            fittingResult.figData[24 + i * 16 + 4] = (byte) 0x8c;
            fittingResult.figData[24 + i * 16 + 5] = (byte) 0x12;
            fittingResult.figData[24 + i * 16 + 6] = (byte) 0x43;
            fittingResult.figData[24 + i * 16 + 7] = (byte) 0xbf;
            fittingResult.figData[24 + i * 16 + 8] = (byte) 0x9C;
            fittingResult.figData[24 + i * 16 + 9] = (byte) 0x83;
            fittingResult.figData[24 + i * 16 + 10] = (byte) 0xbc;
            fittingResult.figData[24 + i * 16 + 11] = (byte) 0xbc;
        }
        return fittingResult;
    }

    /**
     * Linear scan for the table entry nearest to org. An exact match returns at once. Otherwise
     * the strict > means the first of several equally close entries wins. An empty array makes
     * inputData[0] throw ArrayIndexOutOfBoundsException.
     */
    public static int searchForBest(int[] inputData, int org) {
        int diff = 65535;
        int bestIndex = 0;
        int tmpDiff;
        for (int i = 0; i < inputData.length; i++) {
            tmpDiff = Math.abs(org - inputData[i]);
            if (tmpDiff == 0) {
                return inputData[i];
            }
            if (diff > tmpDiff) {
                diff = tmpDiff;
                bestIndex = i;
            }
        }
        return inputData[bestIndex];
    }

    /**
     * Cap indexes into the WDRC tables. The sets start one index past each cap, so the cap value
     * itself is never replaced.
     */
    private static final int HIGH_DB_MAX = 26;

    private static final int LOW_DB_MAX = 80;

    private static final int HIGH_MPO_MAX = 10;

    private static final int LOW_MPO_MAX = 15;

    static {
        for (int i = LOW_DB_MAX + 1; i < WDRC.const_db.length; i++) {
            dbLSet.add(WDRC.const_db[i]);
        }

        for (int i = HIGH_DB_MAX + 1; i < WDRC.const_db.length; i++) {
            dbHSet.add(WDRC.const_db[i]);
        }

        for (int i = LOW_MPO_MAX+1; i < WDRC.const_mp0.length; i++) {
            mpoLSet.add(WDRC.const_mp0[i]);
        }
        for (int i = HIGH_MPO_MAX+1; i < WDRC.const_mp0.length; i++) {
            mpoHSet.add(WDRC.const_mp0[i]);
        }
    }
}
