/*
 * Wraps one int value, 0 until set, with no toString override.
 */
package device.receive;

/**
 * 单个数值的回复数据
 */
public class ValueReceive {
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
