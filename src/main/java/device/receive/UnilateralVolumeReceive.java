/*
 * Holds a per-ear volume reply: which ears it covers, each ear's volume, the maximum volume, and
 * whether both ears are kept in step.
 */
package device.receive;

/**
 * 左右耳独立音量回复数据
 */
public class UnilateralVolumeReceive {
    public boolean left;//是否左耳
    public boolean right;//是否右耳
    /**
     * Volumes are stored as given; nothing here clamps them to maxVolume or checks that either is
     * non-negative.
     */
    public int leftEarVolume;//左耳音量
    public int rightEarVolume;//右耳音量
    public int maxVolume;//最大音量
    /**
     * binauralSync is only a flag: leftEarVolume and rightEarVolume are still stored separately
     * and may differ when it is true.
     */
    public boolean binauralSync;//双耳音量是否同步

    public int getLeftEarVolume() {
        return leftEarVolume;
    }

    public int getMaxVolume() {
        return maxVolume;
    }

    public void setRightEarVolume(int rightEarVolume) {
        this.rightEarVolume = rightEarVolume;
    }

    public int getRightEarVolume() {
        return rightEarVolume;
    }

    public boolean getBinauralSync() {
        return binauralSync;
    }

    public boolean getLeft() {
        return left;
    }

    public boolean getRight() {
        return right;
    }

    public void setBinauralSync(boolean binauralSync) {
        this.binauralSync = binauralSync;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public void setLeftEarVolume(int leftEarVolume) {
        this.leftEarVolume = leftEarVolume;
    }

    public void setMaxVolume(int maxVolume) {
        this.maxVolume = maxVolume;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    @Override
    public String toString() {
        // toString labels the ear flags isLeft and isRight and lists the fields in declaration
        // order.
        return "UnilateralVolumeReceive{" +
                "isLeft=" + left +
                ", isRight=" + right +
                ", leftEarVolume=" + leftEarVolume +
                ", rightEarVolume=" + rightEarVolume +
                ", maxVolume=" + maxVolume +
                ", binauralSync=" + binauralSync +
                '}';
    }
}
