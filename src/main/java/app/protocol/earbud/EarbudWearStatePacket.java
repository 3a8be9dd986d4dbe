/*
 * Queries the wear state and decodes byte 7 of the reply into which ears are worn. The request is
 * a constant payload with 0x41 in byte 2, framed by the common 0xAE, checksum and length header.
 * Both parsers test bit 7 for both ears; only parseWearState then resolves a single ear from bit
 * 6.
 */
package app.protocol.earbud;

import app.protocol.PacketBase;
import app.util4.ByteUtils;
import device.receive.ConnectionStatusReceive;

/**
 *
 *  查询佩戴状态
 *
 */

public class EarbudWearStatePacket extends PacketBase {

    /**
     * 0x40 右耳佩戴
     * 0x00 左耳佩戴
     *  主从：都佩戴-0x80
     */
    public static ConnectionStatusReceive parseWearStateSimple(byte[] data){
        ConnectionStatusReceive connectionStatusReceive=new ConnectionStatusReceive();
        // When bit 7 is clear, only the two-ear flag is set to false. The left and right flags
        // keep whatever values a new ConnectionStatusReceive starts with.
        if(ByteUtils.getBitValue(data[7],7)==1){
            connectionStatusReceive.setConnectTwoEar(true);
            connectionStatusReceive.setConnectLeftEar(true);
            connectionStatusReceive.setConnectRightEar(true);
        }else {
            connectionStatusReceive.setConnectTwoEar(false);
        }
        return connectionStatusReceive;
    }

    public static ConnectionStatusReceive parseWearState(byte[] data){
        ConnectionStatusReceive connectionStatusReceive=new ConnectionStatusReceive();

        // Bit 7 set means both ears; otherwise bit 6 picks one, 0 for left and 1 for right.
        // Example: 0x40 has bit 7 clear and bit 6 set, giving right only, while 0x80 gives both
        // and 0x00 gives left only.
        byte bt=data[7];
        if(ByteUtils.getBitValue(bt,7)==1){
            connectionStatusReceive.setConnectTwoEar(true);
            connectionStatusReceive.setConnectLeftEar(true);
            connectionStatusReceive.setConnectRightEar(true);
        }else {
            connectionStatusReceive.setConnectTwoEar(false);
            if(ByteUtils.getBitValue(bt,6)==0){
                connectionStatusReceive.setConnectLeftEar(true);
                connectionStatusReceive.setConnectRightEar(false);
            }else {
                connectionStatusReceive.setConnectRightEar(true);
                connectionStatusReceive.setConnectLeftEar(false);
            }
        }

        return connectionStatusReceive;
    }

    public static byte[] buildWearStateFrame()
    {
        byte[] head=new byte[4];
        byte[] body=wearStatePayload();
        head[0] = (byte) 0xAE;
        // The checksum uses a fresh wearStatePayload() call, which matches body only while the
        // payload stays constant.
        head[1] = (byte) PacketBase.checksum(wearStatePayload());
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] wearStatePayload() {
        return new byte[]{0x00, 0x00, 0x41, 0x00};
    }

}
