/*
 * Reads fixed offsets after TyFrame.DATA. Two-byte fields are big-endian, so 01 2C gives 300, and
 * missing bytes read 0.
 */
package parser;

import device.receive.DspInfoReceive;

/**
 * DSP information reply (C2): custom, project (2 bytes), version (2 bytes), band count,
 * (year - 2022) << 4 | month, day.
 */
public class DspInfoParser {
    public static DspInfoReceive parse(byte[] data) {
        int d = TyFrame.DATA;
        DspInfoReceive receive = new DspInfoReceive();
        receive.setCustom(TyFrame.at(data, d));
        receive.setProject(TyFrame.at(data, d + 1) << 8 | TyFrame.at(data, d + 2));
        receive.setVersion(TyFrame.at(data, d + 3) << 8 | TyFrame.at(data, d + 4));
        receive.setCh(TyFrame.at(data, d + 5));
        // The date byte is packed: for 0x39, the high nibble 3 gives 2025 and the low nibble gives
        // month 9.
        receive.setDateY((TyFrame.at(data, d + 6) >> 4) + 2022);
        receive.setDateM(TyFrame.at(data, d + 6) & 0x0F);
        receive.setDateD(TyFrame.at(data, d + 7));
        return receive;
    }
}
