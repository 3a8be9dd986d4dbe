/*
 * Builds two right-ear mode request frames that share the third byte 0x45. rightModePayload also
 * sets byte 1 to 0x40 and byte 3 to 0x04, while rightModeAltPayload leaves both at zero. Both go
 * out behind the common 0xAE, checksum and length header as eight-byte frames.
 */
package app.protocol.earbud;

import app.protocol.PacketBase;
import app.util4.ByteUtils;
import device.receive.EarModeReceive;

/**
 * 频射命令
 *   右耳模式操作
 *
 */

public class EarbudRightModeCommand extends PacketBase {

    public static EarModeReceive parseRightMode(byte[] data){
        if(data.length==8){
            ByteUtils.byteToHex(data[7]);
        }
        return null;
    }

    public static byte[] buildRightModeFrame()
    {
        byte[] head=new byte[4];
        byte[] body=rightModePayload();
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    /**
     * Repeats the framing steps of buildRightModeFrame, so a header change has to be made in both
     * builders.
     */
    public static byte[] buildRightModeAltFrame()
    {
        byte[] head=new byte[4];
        byte[] body=rightModeAltPayload();
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    /**
     * Byte 1 lands at frame index 5, and 0x40 is the value the parsers in this package read there
     * as the right side.
     */
    public static byte[] rightModePayload() {
        return new byte[]{0x00, 0x40, 0x45, 0x04};
    }

    public static byte[] rightModeAltPayload() {
        return new byte[]{0x00, 0x00, 0x45, 0x00};
    }

}
