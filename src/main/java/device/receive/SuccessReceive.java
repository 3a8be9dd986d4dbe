/*
 * Holds the same single success flag as BaseReceive, but with no toString override.
 */
package device.receive;

/**
 * 只包含成功标志的回复数据
 */
public class SuccessReceive {
    public boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
