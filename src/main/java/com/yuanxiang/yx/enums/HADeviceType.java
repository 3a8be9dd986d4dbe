/*
 * Two constants only: TWS at ordinal 0 and STEREO at ordinal 1.
 */
package com.yuanxiang.yx.enums;

/**
 * How a YX device's two ears are joined: a true-wireless pair (TWS) or one stereo device.
 */
public enum HADeviceType {
    TWS,
    STEREO
}
