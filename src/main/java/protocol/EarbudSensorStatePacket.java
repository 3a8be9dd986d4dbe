/*
 * 0x84 needs the (byte) cast because it is above Java's signed byte range.
 */
package protocol;

import app.protocol.PacketBase;

/**
 * Sensor state query (0x84).
 */
public class EarbudSensorStatePacket extends PacketBase {
    public static byte[] buildSensorStateFrame() {
        return frame(new byte[]{0x00, 0x00, (byte) 0x84, 0x00});
    }
}
