/*
 * Reads fixed positions after TyFrame.DATA, and the final byte, taken as the checksum, is never
 * read.
 */
package parser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import device.receive.FirmwareVersionReceive;

/**
 * Device information reply (C1): hardware version, software version (3 bytes), then the serial
 * number in ASCII up to the checksum.
 */
public class DeviceInfoParser {
    public static FirmwareVersionReceive parse(byte[] data) {
        int d = TyFrame.DATA;
        FirmwareVersionReceive receive = new FirmwareVersionReceive();
        receive.setHardwareVersion(TyFrame.at(data, d));
        // Each byte is printed as an unsigned decimal, so 01 02 07 gives "1.2.7".
        receive.setSoftwareVersion(TyFrame.at(data, d + 1) + "." + TyFrame.at(data, d + 2) + "." + TyFrame.at(data, d + 3));
        // sn is set only when at least one byte lies between index d + 4 and the checksum;
        // otherwise it is left untouched.
        if (data.length - 1 > d + 4) {
            receive.setSn(new String(Arrays.copyOfRange(data, d + 4, data.length - 1), StandardCharsets.US_ASCII));
        }
        return receive;
    }
}
