/*
 * Two overloads for the two reply formats, each giving every ear a presence flag and a level. The
 * TY one reads through TyFrame, so a missing level byte reads 0 and that ear counts as present at
 * level 0. The YX one indexes the array directly.
 */
package parser;

import com.yuanxiang.yx.enums.HADeviceType;

import device.receive.BatteryReceive;

/**
 * Battery reply. TY (C3): left level, right level; 0xFF marks an ear that is not there.
 * YX (00 05 02 L R): levels, 0 for an ear that is not there; a stereo device is one battery.
 */
public class BatteryParser {
    public static BatteryReceive parse(byte[] data) {
        BatteryReceive receive = new BatteryReceive();
        int left = TyFrame.at(data, TyFrame.DATA);
        int right = TyFrame.at(data, TyFrame.DATA + 1);
        receive.setLeft(left != 0xFF);
        receive.setRight(right != 0xFF);
        receive.setLeftEarBattery(left == 0xFF ? 0 : left);
        receive.setRightEarBattery(right == 0xFF ? 0 : right);
        return receive;
    }

    public static BatteryReceive parse(byte[] data, HADeviceType type) {
        BatteryReceive receive = new BatteryReceive();
        int left = data[3] & 0xFF;
        // For example, a stereo reply 00 05 02 50 33 gives both ears 80 and leaves byte 4 unread.
        int right = type == HADeviceType.STEREO ? left : data[4] & 0xFF;
        receive.setLeft(left > 0);
        receive.setRight(right > 0);
        receive.setLeftEarBattery(left);
        receive.setRightEarBattery(right);
        return receive;
    }
}
