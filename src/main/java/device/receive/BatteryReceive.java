/*
 * Carries one battery report: which ears it concerns, each ear's level, an earbud charging flag,
 * and the charging case's level and charging flag. Values are set through the public fields or the
 * setters and are printed by toString.
 */
package device.receive;

import data.DeviceData;

/**
 * 耳机电池信息回复数据
 */
public class BatteryReceive extends DeviceData {
    /**
     * left and right are independent flags; nothing here derives them from each other or from the
     * battery levels.
     */
    public boolean left;//是否左耳
    public boolean right;//是否右耳
    public boolean earCharged;//耳机是否在充电
    /**
     * Levels are stored as given, with no range check; an unset level reads 0.
     */
    public int leftEarBattery;//左耳电池电量
    public int rightEarBattery;//右耳电池电量
    public int cdzBattery;//充电仓电池电量
    public boolean cdziCharged;//充电仓是否在充电

    public boolean getLeft() {
        return left;
    }

    public boolean getRight() {
        return right;
    }

    public void setCdzBattery(int cdzBattery) {
        this.cdzBattery = cdzBattery;
    }

    public void setCdziCharged(boolean cdziCharged) {
        this.cdziCharged = cdziCharged;
    }

    public void setEarCharged(boolean earCharged) {
        this.earCharged = earCharged;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public void setLeftEarBattery(int leftEarBattery) {
        this.leftEarBattery = leftEarBattery;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setRightEarBattery(int rightEarBattery) {
        this.rightEarBattery = rightEarBattery;
    }

    public int getCdzBattery() {
        return cdzBattery;
    }

    public int getLeftEarBattery() {
        return leftEarBattery;
    }

    public int getRightEarBattery() {
        return rightEarBattery;
    }

    public boolean getCdziCharged() {
        return cdziCharged;
    }

    public boolean getEarCharged() {
        return earCharged;
    }

    /**
     * toString labels earCharged as eariSCharged and cdziCharged as cdziSCharged, and these labels
     * are what appear in printed output.
     */
    @Override
    public String toString() {
        return "BatteryReceive{" +
                "isLeft=" + left +
                ", isRight=" + right +
                ", eariSCharged=" + earCharged +
                ", leftEarBattery=" + leftEarBattery +
                ", rightEarBattery=" + rightEarBattery +
                ", cdzBattery=" + cdzBattery +
                ", cdziSCharged=" + cdziCharged +
                '}';
    }
}
