/*
 * Decodes one flags byte and ignores the bits above the lowest two.
 */
package parser;

import device.receive.ConnectionStatusReceive;

/**
 * Connection state reply (81): bit 0 the left ear, bit 1 the right ear is connected.
 */
public class ConnectStateParser {
    public static ConnectionStatusReceive parse(byte[] data) {
        int flags = TyFrame.at(data, TyFrame.DATA);
        ConnectionStatusReceive receive = new ConnectionStatusReceive();
        receive.setConnectLeftEar((flags & 1) != 0);
        receive.setConnectRightEar((flags & 2) != 0);
        // Both bits must be set: flags 0x03 or 0x07 give true, while 0x02 gives only the right
        // ear.
        receive.setConnectTwoEar((flags & 3) == 3);
        return receive;
    }
}
