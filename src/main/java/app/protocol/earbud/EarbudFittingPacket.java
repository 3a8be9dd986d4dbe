/*
 * Queries and sets the listening mode, translating between a mode name and its byte value through
 * ListeningMode. The query payload is constant, and the set payload carries the mode byte at index
 * 3. Both are framed with the common 0xAE, checksum and length header. parseFitting maps reply
 * byte 7 back to a name inside a TextReceive.
 */
package app.protocol.earbud;

import bean.FittingBean;
import protocol.ListeningMode;
import app.protocol.PacketBase;
import app.util4.ByteUtils;
import device.receive.TextReceive;

/**
 *
 *  播放模式
 *
 */

public class EarbudFittingPacket extends PacketBase {

    public static TextReceive parseFitting(byte[] data){
        TextReceive textReceive=new TextReceive();
        // Needs at least 8 bytes; the text is whatever ListeningMode.getNameByValue returns for
        // that byte.
        textReceive.setText(ListeningMode.getNameByValue(data[7]));
        return textReceive;
    }

    public static byte[] buildFittingQueryFrame()
    {
        byte[] head=new byte[4];
        byte[] body=fittingQueryPayload();
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] fittingQueryPayload() {
        return new byte[]{0x00, 0x00, 0x48, 0x00};
    }

    public static byte[] buildFittingSetFrame(FittingBean bean)
    {
        byte[] head=new byte[4];
        byte[] body=fittingSetPayload(bean);
        head[0] = (byte) 0xAE;
        head[1] = (byte) PacketBase.checksum(body);
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] fittingSetPayload(FittingBean bean) {
        // Byte 3 is ListeningMode's value for the bean's fitting type key. A bean whose
        // getFittingType() returns null throws NullPointerException here.
        return new byte[]{0x00, 0x00, 0x47, ListeningMode.getValueByName(bean.getFittingType().getKey())};
    }


}
