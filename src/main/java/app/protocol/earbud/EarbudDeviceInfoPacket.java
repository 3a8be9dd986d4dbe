/*
 * Requests and decodes the device information reply: versions of the earbud and of the charging
 * case, serial number, MAC address, battery, language and two sensor bytes. buildDeviceInfoFrame
 * puts the constant deviceInfoPayload behind the same 0xAE, checksum and length header as the
 * other earbud packets. parseDeviceInfo reads fixed offsets 7 through 45 of the reply into a
 * FirmwareVersionReceive.
 */
package app.protocol.earbud;

import app.protocol.PacketBase;
import app.util4.ByteUtils;
import device.receive.FirmwareVersionReceive;

/**
 *  查询设备信息
 */

public class EarbudDeviceInfoPacket extends PacketBase {

    /**
     * The reply must hold at least 46 bytes, since index 45 is read last; shorter input throws
     * ArrayIndexOutOfBoundsException. Fields sit back to back: 7 hardware, 8-11 software, 12 case
     * hardware, 13-16 case software, 17-35 serial, 36-41 MAC, then 42-45 as single-byte values.
     */
    public static FirmwareVersionReceive parseDeviceInfo(byte[] data){
        FirmwareVersionReceive firmwareVersionReceive=new FirmwareVersionReceive();
        byte[] softwareVersion= new byte[]{data[8],data[9], data[10], data[11]};//耳机主机软件版本
        byte[] cdzSoftwareVersion= new byte[]{data[13], data[14], data[15], data[16]};//耳机充电仓软件版本
        byte[] sn=new byte[19];
        for(int i=0;i<sn.length;i++){
            sn[i]=data[i+17];
        }
        byte[] mac=new byte[6];
        for(int i=0;i<mac.length;i++){
            mac[i]=data[i+36];
        }
        firmwareVersionReceive.setHardwareVersion(data[7]);
        // Bytes 1,2,3,4 give "1.2.3.4". Bytes above 0x7F print as negative.
        firmwareVersionReceive.setSoftwareVersion(softwareVersion[0]+"."+softwareVersion[1]+"."+softwareVersion[2]+"."+softwareVersion[3]);
        firmwareVersionReceive.setCdzHardwareVersion(data[12]);
        firmwareVersionReceive.setCdzSoftwareVersion(cdzSoftwareVersion[0]+"."+cdzSoftwareVersion[1]+"."+cdzSoftwareVersion[2]+"."+cdzSoftwareVersion[3]);
        firmwareVersionReceive.setSn(ByteUtils.bytesToUtf8String(sn));
        firmwareVersionReceive.setMac(macToHex(mac));
        firmwareVersionReceive.setBattery(data[42]);
        firmwareVersionReceive.setLanguage(data[43]);
        firmwareVersionReceive.setSensorsSwitch(data[44]);
        firmwareVersionReceive.setSensorsStatus(data[45]);
        return firmwareVersionReceive;
    }

    /**
     * Formats each byte as two upper-case hex digits joined by colons. The 0xFF mask stops a byte
     * such as (byte)0xA1 from printing as a negative number, so {0x00,0x1A,0xA1} gives "00:1A:A1".
     * An empty array gives an empty string.
     */
    private static String macToHex(byte[] mac) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            if (i > 0) sb.append(':');
            sb.append(String.format("%02X", mac[i] & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] buildDeviceInfoFrame()
    {
        byte[] head=new byte[4];
        byte[] body=deviceInfoPayload();
        head[0] = (byte) 0xAE;
        // The checksum is computed over a fresh deviceInfoPayload() call, whose content equals
        // body only while the payload stays constant.
        head[1] = (byte) PacketBase.checksum(deviceInfoPayload());
        head[2] = ByteUtils.lengthBytes(body.length)[0];
        head[3] = ByteUtils.lengthBytes(body.length)[1];
        byte[] result=new byte[body.length+4];
        System.arraycopy(head,0,result,0,4);
        System.arraycopy(body,0,result,4,body.length);
        return result;
    }

    public static byte[] deviceInfoPayload() {
        return new byte[]{0x00,0x00,(byte)0x81,0x00};
    }

}
