/*
 * Frames EQ queries and EQ parameter writes and decodes the per-side result. eqSetPayload puts a
 * seven-byte header (side code at byte 1, fixed 0x87 and 0x01, then two length bytes) before one
 * byte per parameter. buildEqSetFrame adds 0xAE, the checksum and the length. parseEqState takes
 * the side from data[5] (0x80 left, 0x40 right) and reports success when data[7] is zero.
 */
package app.protocol.earbud;

import app.protocol.PacketBase;
import app.util4.ByteUtils;
import device.receive.FittingParameterReceive;

/**
 *
 *  EQ参数设置、查询
 *
 */

public class EarbudEqPacket extends PacketBase {

    public static FittingParameterReceive parseEqState(byte[] data){
        FittingParameterReceive fittingParameterReceive=new FittingParameterReceive();
        if(data[5]==(byte) 0x80){
            fittingParameterReceive.setLeft(true);
        }else if(data[5]==(byte) 0x40){
            fittingParameterReceive.setRight(true);
        }
        fittingParameterReceive.setFittingSuccess(data[7]==0);
        return fittingParameterReceive;
    }

    public static byte[] buildEqQueryFrame()
    {
        byte[] head=new byte[4];
        byte[] body=eqQueryPayload();
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] eqQueryPayload() {
        return new byte[]{0x00, 0x00, (byte)0x88, 0x00};
    }

    public static byte[] eqQueryAltPayload() {
        return new byte[]{0x00, 0x00, ((byte)0x88), 0x00};
    }

    /**
     * The header length fields describe the whole body, including the parameter bytes, because
     * body is built before the header.
     */
    public static byte[] buildEqSetFrame(boolean isLeft,int[] parameter,int sceneModel, int channel_num, String deviceName)
    {
        byte[] head=new byte[4];
        byte[] body=eqSetPayload(isLeft,parameter,sceneModel,channel_num,deviceName);
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] eqSetPayload(boolean isLeft, int[] parameter, int sceneModel, int channel_num, String deviceName) {
        // The length field holds parameter.length, [0] then [1] as in the header.
        byte[] bytes ={0x00, ByteUtils.bitsToByte(PacketBase.sideCode(isLeft)), (byte) 0x87, 0x01, 0x00,
                (byte) ByteUtils.lengthBytes(parameter.length)[0],
                (byte) ByteUtils.lengthBytes(parameter.length)[1]};
        // When deviceName contains an upper-case T anywhere, the declared length comes from
        // channel_num * 4 instead of parameter.length. For example, channel_num 10 writes 40
        // however many parameters follow. A null deviceName throws NullPointerException here.
        if(deviceName.contains("T")) {
            bytes[5] = (byte) ByteUtils.lengthBytes(channel_num * 0x04)[0];
            bytes[6] = (byte) ByteUtils.lengthBytes(channel_num * 0x04)[1];
        }
        // Each int is cut down to its low eight bits: 300 becomes 44 and -1 becomes 0xFF.
        byte[] datas = new byte[parameter.length];
        for (int i = 0; i < parameter.length; i++) {
            datas[i] = ((Integer) parameter[i]).byteValue();
        }
        // The payload is 7 + parameter.length bytes and the frame is 4 more than that; an empty
        // parameter array gives a 7-byte payload with no data bytes.
        byte[] payload=new  byte[7+datas.length];
        System.arraycopy(bytes,0,payload,0,7);
        System.arraycopy(datas,0,payload,7,datas.length);
        return payload;
    }

}
