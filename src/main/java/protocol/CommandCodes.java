/*
 * Byte codes for a device protocol: status results, commands, notifications, errors, the
 * left/right fitting parameter and internal connection events. Callers compare single bytes
 * against them.
 */
package protocol;

public interface CommandCodes {
    // ── 状态码 ──────────────────────────────────────────────────────────────
    byte STATUS_OK      = 0x00;
    byte STATUS_ERROR   = 0x01;

    // ── 命令码 ──────────────────────────────────────────────────────────────
    byte CMD_SET_VOLUME  = 0x46;
    /**
     * Command codes run from 0x46 to 0x4F and notification codes from 0x41 to 0x45, so the two
     * groups never share a value.
     */
    byte CMD_SET_MODE    = 0x47;
    byte CMD_SET_FITTING = 0x48;
    byte CMD_SET_SCENE   = 0x49;
    byte CMD_GET_BATTERY = 0x4A;
    byte CMD_GET_STATE   = 0x4B;
    byte CMD_RESET       = 0x4C;
    byte CMD_SYNC        = 0x4D;
    byte CMD_POWER_OFF   = 0x4F;

    // ── 通知码 ──────────────────────────────────────────────────────────────
    byte NOTIFY_VOLUME   = 0x41;
    byte NOTIFY_MODE     = 0x42;
    byte NOTIFY_FITTING  = 0x43;
    byte NOTIFY_SCENE    = 0x44;
    byte NOTIFY_BATTERY  = 0x45;

    // ── 错误码 ──────────────────────────────────────────────────────────────
    byte ERR_TIMEOUT        = (byte)0x81;
    /**
     * Error codes are above 127, so the (byte) cast stores them as negative values, e.g. 0x82
     * becomes -126; a byte compared with the int literal 0x82 is therefore never equal.
     */
    byte ERR_CHECKSUM       = (byte)0x82;
    byte ERR_UNSUPPORTED    = (byte)0x83;
    byte ERR_BUSY           = (byte)0x84;
    byte ERR_INVALID_PARAM  = (byte)0x85;
    byte ERR_NOT_CONNECTED  = (byte)0x86;
    byte ERR_FAILED         = (byte)0x87;
    byte ERR_UNKNOWN        = (byte)0x88;

    // ── 配适选择参数码 ──────────────────────────────────────────────────────
    byte PARAM_LEFT         = 0x21;
    byte PARAM_RIGHT        = 0x22;

    // ── 内部事件码 ──────────────────────────────────────────────────────────
    byte EVENT_CONNECTED    = 0x02;
    byte EVENT_DISCONNECTED = 0x03;
}
