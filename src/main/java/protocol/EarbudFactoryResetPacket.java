/*
 * A fixed four-byte body, with the command at index 2, handed to PacketBase.frame.
 */
package protocol;

import app.protocol.PacketBase;

/**
 * Factory reset (0x42).
 */
public class EarbudFactoryResetPacket extends PacketBase {
    public static byte[] buildFactoryResetFrame() {
        return frame(new byte[]{0x00, 0x00, 0x42, 0x00});
    }
}
