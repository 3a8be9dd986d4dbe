package com.wu.lan;

public class JNIWrapper {

    static {
        // Runs once, on first use of the class. If the library cannot be loaded,
        // UnsatisfiedLinkError is thrown and no native call can run.
        System.loadLibrary("jemho_ha_fitting");
    }


    public static final int FITTING_NONE = 0;

    /**
     * 调用原生验配算法
     *
     * @param PTA PTA 数据
     * @param PTA_freq PTA 频率数据
     * @param PTA_num PTA 数量
     * @param channel_freq 频道频率
     * @param channel_num 频道数量
     * @param G50 生成的第一组数据
     * @param G65 生成的第二组数据
     * @param G80 生成的第三组数据
     * @param MPO 生成的第四组数据
     */
    public static boolean runHaFitting(int[] PTA, int[] PTA_freq, int PTA_num, int[] channel_freq, int channel_num, int[] G50, int[] G65, int[] G80, int[] MPO) {
        // G50, G65, G80 and MPO are documented as generated data, so callers pass arrays for the
        // native call to fill.
        return native_Jemho_HA_Fitting(PTA, PTA_freq, PTA_num, channel_freq, channel_num, G50, G65, G80, MPO);
    }

    private static native boolean native_Jemho_HA_Fitting(int[] PTA, int[] PTA_freq, int PTA_num, int[] channel_freq, int channel_num, int[] G50, int[] G65, int[] G80, int[] MPO);

}
