package parser;

import device.receive.BatteryReceive;

/**
 * Battery reply (C3): left level, right level; 0xFF marks an ear that is not there.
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
}
