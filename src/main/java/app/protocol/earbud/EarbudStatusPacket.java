/*
 * Requests and decodes battery status for one earbud and, when sent, for the charging case.
 * buildStatusFrame frames a four-byte payload with a side code at byte 1. parseStatus splits reply
 * byte 7 into a charging flag and a level for the side named by data[5]. Byte 8, if present, is
 * split into the same two fields for the case.
 */
package app.protocol.earbud;

import app.bytes.Logger;

import app.protocol.PacketBase;
import app.util4.ByteUtils;
import device.receive.BatteryReceive;

/**
 *   通用：查询设备状态
 *
 */

public class EarbudStatusPacket extends PacketBase {

    /**
     * Tag passed to Logger by every log call in this class.
     */
    public static String LOG_TAG="wb.B9";

    /**
     * 电量返回数据解析
     */
    public static BatteryReceive parseStatus(byte[] data){
        BatteryReceive batteryReceive =new BatteryReceive();
        // The level comes from getBitsValue at offset 1, width 7, and the charging flag from bit
        // 0. The log lines below read other bit ranges that do not feed the result. data[7] is
        // read before any length check, so the reply needs at least 8 bytes.
        int num=ByteUtils.getBitsValue(data[7],1,7);
        int num1= ByteUtils.getBit(data[7], 0);
        Logger.info(LOG_TAG,"耳机仓状态 第7位: "+ ByteUtils.getBitValue(data[7],7)+"  getBitByByteIndex:"+num1);
        Logger.info(LOG_TAG,"耳机电量值 第0-6位: "+ ByteUtils.getBitsValue(data[7],0,7)+"  getBitByByteIndex:"+num);
        // Levels of 91 and above are reported as 100, so 91 becomes 100 while 90 stays 90. The
        // case level read from byte 8 is stored without this step.
        if(num>=91){
            num=100;
        }
        if(data.length>7){
            // Only 0x80 (left) and 0x40 (right) set a side; any other value leaves both sides and
            // the charging flag unset.
            if(data[5]==(byte)0x80){
                batteryReceive.setLeftEarBattery(num);
                batteryReceive.setLeft(true);
                batteryReceive.setEarCharged(num1==1);//0x01 充电中
            }else if(data[5]==0x40){
                batteryReceive.setRightEarBattery(num);
                batteryReceive.setRight(true);
                batteryReceive.setEarCharged(num1==1);//0x01 充电中
            }
            if(data.length>8){
                int num2=ByteUtils.getBitsValue(data[8],1,7);
                int num3=ByteUtils.getBit(data[8], 0);
                Logger.info(LOG_TAG,"充电仓电状态 第7位: "+ ByteUtils.getBitValue(data[8],7)+"  getBitByByteIndex:"+num3);
                Logger.info(LOG_TAG,"充电仓电量值 第0-6位: "+ ByteUtils.getBitsValue(data[8],0,7)+"  getBitByByteIndex:"+num2);
                batteryReceive.setCdzBattery(num2);
                batteryReceive.setCdziCharged(num3==1);
            }
        }
        return batteryReceive;
    }

    /**
     * 组装带帧头（0xAE、校验和、长度）的电量查询命令
     */
    public static byte[] buildStatusFrame(boolean isLeft)
    {
        byte[] head=new byte[4];
        byte[] body=buildStatusPayload(isLeft);
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] buildStatusPayload(boolean isLeft) {
        return new byte[]{0x00, ByteUtils.bitsToByte(PacketBase.sideCode(isLeft)), (byte) 0x83, 0x00};
    }
}
