/*
 * The handshake body is four zero bytes followed by the name's UTF-8 bytes. parseValue reads byte
 * 7 directly, so a shorter reply throws.
 */
package protocol;

import java.nio.charset.StandardCharsets;

import app.protocol.PacketBase;
import device.receive.ValueReceive;

/**
 * Handshake (0x00): the app sends its name (may be empty); the reply's byte 7 is the device's
 * model code.
 */
public class EarbudValuePacket extends PacketBase {
    public static ValueReceive parseValue(byte[] data) {
        ValueReceive receive = new ValueReceive();
        receive.setValue(data[7]);
        return receive;
    }

    /**
     * For example, "ab" gives 00 00 00 00 61 62 and an empty name gives only the four zeros; a
     * null name throws.
     */
    public static byte[] buildHandshakeFrame(String name) {
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[4 + text.length];
        System.arraycopy(text, 0, body, 4, text.length);
        return frame(body);
    }
}
