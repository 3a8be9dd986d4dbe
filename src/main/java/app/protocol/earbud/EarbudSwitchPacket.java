package app.protocol.earbud;

import bean.SwitchBean;
import app.protocol.PacketBase;
import app.util4.ByteUtils;
import device.receive.BaseReceive;

/**
 *
 *   设置开关
 *
 */

public class EarbudSwitchPacket extends PacketBase {

    /**
     * Expects at least 8 bytes. Byte 7 equal to 0 means success.
     */
    public static BaseReceive parseSwitchState(byte[] data){
        BaseReceive baseReceive=new BaseReceive();
        baseReceive.setSuccess(data[7]==0);
        return baseReceive;
    }

    public static byte[] buildSwitchFrame(SwitchBean bean)
    {
        byte[] head=new byte[4];
        byte[] body=switchPayload(bean);
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] switchPayload(SwitchBean bean) {
        // One array element per bit. Only bit 7 (playing) and the side bits are ever set.
        byte[] value=new byte[8];
        value[7]=(byte)(bean.playing?1:0);//开启/关闭
        if(bean.isLeft){//bit6 bit5 1-左耳 2-右耳
            value[6]=0;
            value[5]=1;
        }else {
            value[6]=1;
            value[5]=0;
        }
        value[4]=0;
        value[3]=0;
        value[2]=0;
        value[1]=0;
        value[0]=0;
        // The body is 7 bytes, so the frame is 11: the level in dB, then the frequency split into
        // two bytes in lengthBytes order, [0] then [1].
        return new byte[]{0x00, 0x00, 0x4D, ByteUtils.bitsToByte(value), (byte) bean.volume, (byte) ByteUtils.lengthBytes(bean.frequency)[0],(byte) ByteUtils.lengthBytes(bean.frequency)[1]};
    }
}
