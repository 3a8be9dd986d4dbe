/*
 * Builds two left-ear mode request frames that differ only in the third payload byte: 0x4A for
 * buildLeftModeFrame and 0x49 for buildLeftModeAltFrame. Each wraps its four-byte payload in the
 * shared 0xAE, checksum and two-length-byte header, giving an eight-byte frame.
 */
package app.protocol.earbud;

import app.protocol.PacketBase;
import app.util4.ByteUtils;
import device.receive.EarModeReceive;

/**
 *
 *   左耳模式操作
 *
 */

public class EarbudLeftModeCommand extends PacketBase {

    public static EarModeReceive parseLeftMode(byte[] data){
        if(data.length==8){
            ByteUtils.byteToHex(data[7]);
        }
        return null;
    }

    public static byte[] buildLeftModeFrame()
    {
        byte[] head=new byte[4];
        byte[] body=leftModePayload();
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
     * Repeats the framing steps of buildLeftModeFrame, so a change to the header layout has to be
     * made in both builders.
     */
    public static byte[] buildLeftModeAltFrame()
    {
        byte[] head=new byte[4];
        byte[] body=leftModeAltPayload();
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
     * Byte 1 stays 0 here, whereas the volume and status payloads carry a side code in that
     * position.
     */
    public static byte[] leftModePayload() {
        return new byte[]{0x00, 0x00, 0x4A, 0x00};
    }

    public static byte[] leftModeAltPayload() {
        return new byte[]{0x00, 0x00, 0x49, 0x00};
    }


}
