/*
 * Queries and sets the volume of one earbud and decodes the volume reply. volumeHeaderPayload
 * builds the query and volumeSetPayload the write; each packs a side code at byte 1, and the write
 * adds the volume at byte 3. Both builders add the common 0xAE, checksum and length header.
 * parseVolumeState reads the side from data[5], the volume from data[7] and an optional maximum
 * from data[8].
 */
package app.protocol.earbud;

import app.bytes.Logger;

import app.protocol.PacketBase;
import app.util4.ByteUtils;
import device.receive.UnilateralVolumeReceive;

/**
 *
 *   查询音量
 *
 */

public class EarbudVolumePacket extends PacketBase {

    public static String LOG_TAG="wb.Oe";
    public static UnilateralVolumeReceive parseVolumeState(byte[] data){
        UnilateralVolumeReceive unilateralVolumeReceive=new UnilateralVolumeReceive();
        // Replies shorter than 8 bytes yield an empty receive. A ninth byte, when present, is
        // taken as the maximum volume whatever side was found.
        if(data.length>=8){
            if(data[5]==(byte)0x80){
                // data[7] is passed as a signed byte, so raw values 0x80 and above arrive as
                // negative numbers.
                unilateralVolumeReceive.setLeftEarVolume(data[7]);
                unilateralVolumeReceive.setLeft(true);
            }else if(data[5]==0x40){
                unilateralVolumeReceive.setRightEarVolume(data[7]);
                unilateralVolumeReceive.setRight(true);
            }
            if(data.length>8){
                unilateralVolumeReceive.setMaxVolume(data[8]);
            }
        }


        return unilateralVolumeReceive;
    }

    public static byte[] buildVolumeFrame(boolean isLeft)
    {
        byte[] head=new byte[4];
        byte[] body=volumeHeaderPayload(isLeft);
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] volumeHeaderPayload(boolean isLeft) {
        return new byte[]{0x00, ByteUtils.bitsToByte(PacketBase.sideCode(isLeft)), (byte) 0x86, 0x00};
    }

    public static byte[] buildVolumeSetFrame(boolean isLeft, int volume)
    {
        byte[] head=new byte[4];
        byte[] body=volumeSetPayload(isLeft,volume);
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] volumeSetPayload(boolean isLeft, int volume) {
        byte num=ByteUtils.bitsToByte(PacketBase.sideCode(isLeft));
        Logger.debug(LOG_TAG,"---num:"+Integer.toString(num,16)+"--num2:"+num);
        // The int volume is cast to a byte, keeping only its low eight bits: 20 stays 20 and 256
        // becomes 0.
        return new byte[]{0x00, num, (byte) 0x85, (byte) volume};
    }
}
