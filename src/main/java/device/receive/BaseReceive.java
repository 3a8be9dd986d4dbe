/*
 * Holds one success flag, false until set, with accessors; toString prints it under the label
 * isSuccess.
 */
package device.receive;

/**
 * 只包含成功标志的回复数据
 */
public class BaseReceive {
    public boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "BaseReceive{" +
                "isSuccess=" + success +
                '}';
    }
}
