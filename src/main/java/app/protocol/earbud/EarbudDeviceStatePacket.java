/*
 * Builds a per-side state query and decodes a per-side volume reply whose layout depends on
 * deviceType. The request payload has a side code at byte 1, made by PacketBase.sideCode and
 * packed by bitsToByte. buildDeviceStateFrame prefixes the usual 0xAE, checksum and two length
 * bytes.
 */
package app.protocol.earbud;

import app.bytes.Logger;

import app.protocol.PacketBase;
import app.util4.ByteUtils;
import device.receive.UnilateralVolumeReceive;

/**
 *  查询音量（设备）
 *
 */

public class EarbudDeviceStatePacket extends PacketBase {

    /**
     * The side comes from data[5], the frame index where the request builders place their side
     * byte.
     */
    public static UnilateralVolumeReceive parseDeviceState(byte[] data,int deviceType){
        UnilateralVolumeReceive unilateralVolumeReceive=new UnilateralVolumeReceive();
        Logger.warn("VolumeModel","deviceType:"+deviceType+"--resolveData: "+ByteUtils.bytesToHexString(data));
        // With deviceType 0, 0x90 sets left, 0x50 sets right and 0xD0 sets both ears to the volume
        // in data[7]; any other value leaves both flags unset. This branch reads data[7] with no
        // length check, so it needs at least 8 bytes.
        if(deviceType==0){
            if(data[5]==(byte)0x90){
                unilateralVolumeReceive.setLeft(true);
                unilateralVolumeReceive.setLeftEarVolume(data[7]);
            }else if(data[5]==0x50){
                unilateralVolumeReceive.setRightEarVolume(data[7]);
                unilateralVolumeReceive.setRight(true);
            }else if(data[5]==(byte)0xD0){
                unilateralVolumeReceive.setLeft(true);
                unilateralVolumeReceive.setLeftEarVolume(data[7]);
                unilateralVolumeReceive.setRightEarVolume(data[7]);
                unilateralVolumeReceive.setRight(true);
            }
        }else {
            // Replies shorter than 8 bytes return an empty receive with no side set. Otherwise the
            // volume is taken from data[7] through extractBits at offset 1, width 7. A ninth byte,
            // when present, is read as the maximum volume.
            if(data.length>=8){
                int lVal= ByteUtils.extractBits(data[7],1,7);
                if(data[5]==(byte)0x80){
                    unilateralVolumeReceive.setLeft(true);
                    unilateralVolumeReceive.setLeftEarVolume(lVal);
                }else if(data[5]==0x40){
                    unilateralVolumeReceive.setRight(true);
                    unilateralVolumeReceive.setRightEarVolume(lVal);
                }
                if(data.length>8){
                    unilateralVolumeReceive.setMaxVolume(data[8]);
                }
            }

        }



        return unilateralVolumeReceive;
    }

    public static byte[] buildDeviceStateFrame(boolean isLeft)
    {
        byte[] head=new byte[4];
        byte[] body=deviceStatePayload(isLeft);
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] deviceStatePayload( boolean isLeft) {
        return new byte[]{0x00, ByteUtils.bitsToByte(PacketBase.sideCode(isLeft)), (byte) 0x83, 0x00};
    }
}
