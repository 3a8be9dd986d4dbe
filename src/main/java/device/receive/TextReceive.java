/*
 * Holds one text string, null until set, with no toString override.
 */
package device.receive;

/**
 * 文字消息回复数据
 */
public class TextReceive {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
