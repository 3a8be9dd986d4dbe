/*
 * Queries and sets the fitting switch, encoding on or off and the chosen ear in a single flag
 * byte. fittingSwitchPayload fills an eight-element bit array and packs it with bitsToByte; the
 * query payload is constant. Both go out behind the 0xAE, checksum and length header, and
 * parseFittingSwitch reports success when reply byte 7 is zero.
 */
package app.protocol.earbud;

import bean.FittingSwitchBean;
import app.protocol.PacketBase;
import app.util4.ByteUtils;
import com.normerex.library.enumType.FittingType;
import device.receive.SuccessReceive;

/**
 *
 *  设置/查询耳机分档开关
 */

public class EarbudFittingSwitchPacket extends PacketBase {

    public static SuccessReceive parseFittingSwitch(byte[] data){
        SuccessReceive successReceive=new SuccessReceive();
        successReceive.setSuccess(data[7]==0);
        return successReceive;
    }

    public static byte[] buildFittingSwitchQueryFrame()
    {
        byte[] head=new byte[4];
        byte[] body=fittingSwitchQueryPayload();
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] fittingSwitchQueryPayload() {
        return new byte[]{0x00, 0x00, 0x4C, 0x00};
    }

    public static byte[] buildFittingSwitchFrame(FittingSwitchBean bean)
    {
        byte[] head=new byte[4];
        byte[] body=fittingSwitchPayload(bean);
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] fittingSwitchPayload(FittingSwitchBean bean) {

        // Holds one element per bit for bitsToByte; only elements 7, 6 and 5 are ever set to 1
        // below.
        byte[] value=new byte[8];
        value[7]=(byte)(bean.getFitting()?1:0);//开启/关闭
        // Keys are compared with equals. A left key sets element 5 only, a right key sets element
        // 6 only, and any other key sets both.
        if(bean.getFittingType().getKey().equals(FittingType.LEFT_EAR_FITTING.getKey())){//bit6 bit5 1-左耳 2-右耳 3-其它
            value[6]=0;
            value[5]=1;
        }else if(bean.getFittingType().getKey().equals(FittingType.RIGHT_EAR_FITTING.getKey())){
            value[6]=1;
            value[5]=0;
        }else {
            value[6]=1;
            value[5]=1;
        }
        value[4]=0;
        value[3]=0;
        value[2]=0;
        value[1]=0;
        value[0]=0;
        byte b=ByteUtils.bitsToByte(value);
        // When fitting is off, the flag byte is sent as 0, which drops the side bits too. The
        // packed byte b only reaches the device when fitting is on.
        return new byte[]{0x00, 0x00, 0x4B, !bean.getFitting()?0:b};
    }

}
