/*
 * Builds the request frame for the date and DSP query and decodes its reply into a DspInfoReceive.
 * buildDateFrame puts the four-byte datePayload behind a four-byte header (0xAE, payload checksum,
 * two length bytes), so the frame is eight bytes. parseDate reads fixed offsets 7 to 14 of the
 * reply.
 */
package app.protocol.earbud;

import app.bytes.Logger;

import app.protocol.PacketBase;
import app.util4.ByteUtils;
import device.receive.DspInfoReceive;

/**
 *
 *   查询日期信息，设备DSP信息
 *
 */

public class EarbudDatePacket extends PacketBase {

    /**
     * The reply must hold at least 15 bytes, since index 14 is read last; a shorter array throws
     * ArrayIndexOutOfBoundsException. Indices 8-9 and 10-11 are copied in order into two-byte
     * arrays for bytesToShortBE.
     */
    public static DspInfoReceive parseDate(byte[] data){
        DspInfoReceive dspInfoReceive=new DspInfoReceive();
        byte[] project= new byte[]{data[8],data[9]};
        byte[] dv= new byte[]{data[10], data[11]};

        Integer dataY = ByteUtils.extractBits(data[13], 4, 4) ;
        Integer dataM = ByteUtils.extractBits(data[13], 0, 4) ;

        Integer dataY1 = ByteUtils.extractBits((byte)(data[13]), 4, 4);
        Integer dataM1 = ByteUtils.extractBits((byte)(data[13]), 0, 4);

        Logger.info("TAG","dataY:"+dataY+" dataM:"+dataM+"dataY1:"+dataY1+" dataM1:"+dataM1);
        dspInfoReceive.setCustom(data[7]);//版本已定制，区分产品
        dspInfoReceive.setProject(ByteUtils.bytesToShortBE(project));
        dspInfoReceive.setVersion(ByteUtils.bytesToShortBE(dv));
        dspInfoReceive.setCh(data[12]);
        // The year field holds an offset, not a full year: an extracted value of 3 is stored as 3
        // + 2022.
        dspInfoReceive.setDateY(dataY+2022);
        dspInfoReceive.setDateM(dataM);
        dspInfoReceive.setDateD(data[14]);
        return dspInfoReceive;
    }

    public static byte[] buildDateFrame()
    {
        byte[] head=new byte[4];
        byte[] body=datePayload();
        head[0] = (byte) 0xAE;
        // The checksum is taken over a second datePayload() call, which has the same content as
        // body. If the payload ever takes parameters, both calls must get them.
        head[1] = (byte) PacketBase.checksum(datePayload());
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] datePayload() {
        return new byte[]{0x00,0x00,(byte)0x82,0x00};
    }


}
