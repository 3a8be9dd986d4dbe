/*
 * Builds the eight-byte request frame for the single-side ear mode query: the constant four-byte
 * infoRequestPayload behind the 0xAE, checksum and two length bytes header.
 */
package app.protocol.earbud;

import app.protocol.PacketBase;
import app.util4.ByteUtils;
import device.receive.EarModeReceive;

/**
 *
 *  查询单边耳机模式
 */

public class EarbudInfoRequest extends PacketBase {

    public static EarModeReceive parseInfoResponse(byte[] data){
        if(data.length==8){
            ByteUtils.byteToHex(data[7]);
        }
        return null;
    }

    public static byte[] buildInfoRequestFrame()
    {
        byte[] head=new byte[4];
        byte[] body=infoRequestPayload();
        head[0] = (byte) 0xAE;
        // The checksum is computed over a fresh infoRequestPayload() call, which matches body only
        // while the payload stays constant.
        head[1] = (byte) PacketBase.checksum(infoRequestPayload());
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] infoRequestPayload() {
        return new byte[]{0x00, 0x00, 0x4F, 0x00};
    }

}
