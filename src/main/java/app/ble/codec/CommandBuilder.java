/*
 * Builds the byte payloads sent to a Bluetooth LE device. Most generators write a head byte from
 * getCommandHead (0), then an opcode from the constants and any arguments, with multi-byte values
 * written high byte first. The handshake is the only payload here that carries a four-byte
 * checksum, which computeChecksum derives from its first twelve bytes. buildCommandFrame instead
 * wraps a body in a 0xAA-prefixed frame with a length field and a one-byte checksum. Apart from a
 * static AtomicInteger, the class has no mutable state, and every call returns a new array.
 */
package app.ble.codec;

import app.bytes.Logger;

import config.DeviceConfig;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class CommandBuilder {
    // ========== 常量定义区 ==========
    public static final byte CMD_SET_VOLUME_LOW   = (byte) 0x81;
    public static final byte CMD_SET_VOLUME_MID   = (byte) 0x82;
    public static final byte CMD_SET_MODE_Y   = (byte) 0x85;
    public static final byte CMD_SET_MODE_Z   = (byte) 0x86;
    public static final byte CMD_SET_MODE_X   = (byte) 0x83;
    public static final byte CMD_SET_MODE_W   = (byte) 0x84;
    public static final byte CMD_SET_MUTE_A   = (byte) 0x8B;
    public static final byte CMD_SET_MUTE_B   = (byte) 0x8C;
    public static final byte CMD_SET_FITTING_EFFECT   = (byte) 0x8D; // 调音效果开关
    public static final byte TYPE_NONE    = 0x00;
    public static final byte TYPE_ONE    = 0x01;
    public static final byte TYPE_TWO    = 0x02;
    public static final byte TYPE_THREE    = 0x03;
    public static final byte TYPE_FOUR    = 0x04;

    public static final byte A   = 0x41;
    public static final byte B   = 0x42;
    public static final byte C   = 0x43;

    public static final byte INQUIRY_STATUS = (byte) 0x90; // 查询设备状态

    public static final int FLAG_NORMAL  = 0x00;
    public static final int FLAG_LEFT    = 0x40;
    public static final int FLAG_RIGHT   = 0x80;

    public static final int MODE_SILENT = 0x00;
    public static final int MODE_NORMAL = 0x80;

    /**
     * Both bodies are empty, so an inquiry built from either one carries a zero length field and
     * no content.
     */
    public static final byte[] EMPTY_BODY_8 = {};
    public static final byte[] EMPTY_BODY_16 = {};

    public static final AtomicInteger sequenceGenerator = new AtomicInteger(0);
    //不同频点对应不同的gain增量，上限120
    public static int genFittingSoundCommandGain(int freq, int gain) {
        int newGain = gain;
        switch (freq) {
            case 250:
                newGain = Math.min(gain + 25, 120);
                break;
            case 500:
                newGain = Math.min(gain + 12, 120);
                break;
            case 1000:
                newGain = Math.min(gain + 7, 120);
                break;
            case 2000:
                newGain = Math.min(gain + 9, 120);
                break;
            case 4000:
                newGain = Math.min(gain + 10, 120);
                break;
            case 6000:
                newGain = Math.min(gain + 15, 120);
                break;
            default:
        }
        return newGain;
    }
    /**
     * 生成握手请求数据包 [0x80, 0x14, ...]
     */
    public static byte[] genHandshakePayload() {
        ByteArrayOutputStream bytesArrayOutPutStream = new ByteArrayOutputStream();
        // 命令头：0x00 | 0x80 (握手标志) → 0x80
        bytesArrayOutPutStream.write(getCommandHead() | 0x80);
        // These eleven fixed bytes and the head make a twelve-byte block, which is a multiple of
        // four as computeChecksum requires. The checksum then brings the payload to sixteen bytes.
        bytesArrayOutPutStream.write(0x14);
        bytesArrayOutPutStream.write(0x00);
        bytesArrayOutPutStream.write(0x01);
        bytesArrayOutPutStream.write(0x00);
        bytesArrayOutPutStream.write(0x00);
        bytesArrayOutPutStream.write(0x00);
        bytesArrayOutPutStream.write(0x00);
        bytesArrayOutPutStream.write(0x00);
        bytesArrayOutPutStream.write(0xA0);
        bytesArrayOutPutStream.write(0x00);
        bytesArrayOutPutStream.write(0x04);
        // 计算校验和
        long checksum = computeChecksum(bytesArrayOutPutStream.toByteArray());
        // 添加4字节校验和（网络字节序）
        bytesArrayOutPutStream.write((byte) ((checksum >> 24) & 0xFF));
        bytesArrayOutPutStream.write((byte) ((checksum >> 16) & 0xFF));
        bytesArrayOutPutStream.write((byte) ((checksum >> 8) & 0xFF));
        bytesArrayOutPutStream.write((byte) (checksum & 0xFF));
        return bytesArrayOutPutStream.toByteArray();
    }


    public static byte[] genFittingSoundCommandPayLoad(boolean isOpen, int ear, int soundValue, int frequency) {
        // Six bytes in order: head, opcode, ear/switch byte, adjusted gain, then the frequency
        // high and low bytes.
        byte[] bytesArrayOutPutStream = new byte[6];
        int i = 0;
        //命令
        bytesArrayOutPutStream[i++] = (byte) getCommandHead();
        bytesArrayOutPutStream[i++] = CMD_SET_FITTING_EFFECT;

        //耳侧与开关
        bytesArrayOutPutStream[i++] = (byte) ((ear << 1) | (isOpen ? 0x01 : 0x00));
        //gain
        bytesArrayOutPutStream[i++] = (byte) genFittingSoundCommandGain(frequency, soundValue);
        //频率
        bytesArrayOutPutStream[i++] = (byte) (frequency >> 8 & 0xFF);
        bytesArrayOutPutStream[i++] = (byte) (frequency & 0xFF);
        Logger.info("TYBluetoothManager: onWrite", "genFittingSoundCommandPayLoad isOpen:" + isOpen + "" + ear+ "" + soundValue+ " freq:" + frequency+ ""+(byte) ((ear << 1) | (isOpen ? 0x01 : 0x00)) +""+genFittingSoundCommandGain(frequency, soundValue) +""+ (frequency >> 8 & 0xFF) +""+ (frequency & 0xFF));
        return bytesArrayOutPutStream;
    }

    /**
     * 生成查询命令 0x90，附带数据内容
     */
    public static byte[] buildInquiryStatusPayload(byte[] body) {
        ByteArrayOutputStream bytesArrayOutPutStream = new ByteArrayOutputStream();
        // 构建包体内容
        bytesArrayOutPutStream.write((byte) getCommandHead());
        bytesArrayOutPutStream.write(INQUIRY_STATUS);
        bytesArrayOutPutStream.write(0x00);
        bytesArrayOutPutStream.write(0x00);
        //content 长度 2byte
        bytesArrayOutPutStream.write(((byte) (body.length >> 8 & 0xFF)));
        bytesArrayOutPutStream.write(((byte) (body.length & 0xFF)));
        // OutputStream declares that write(byte[]) throws IOException, so the call must be wrapped
        // even though the target is an in-memory stream.
        try {
            bytesArrayOutPutStream.write(body);
        }catch (Exception e){
            e.printStackTrace();
        }

        return bytesArrayOutPutStream.toByteArray();
    }

    /**
     * 按cmd 选取数据内容并生成查询命令
     * @param command
     * @return
     */
    public static byte[] genInquiryStatusCommandPayload(int command) {
            if (command == 8) {
                return buildInquiryStatusPayload(EMPTY_BODY_8);
            } else if (command == 16) {
                return buildInquiryStatusPayload(EMPTY_BODY_16);
            } else {
                return buildInquiryStatusPayload(EMPTY_BODY_8);
            }
    }
    /**
     * Reads data as big-endian 4-byte groups, so its length must be a multiple of four; a trailing
     * partial group reads past the end and throws. Each group is added to a running value val, and
     * sum adds val after every group. With groups g0 and g1 and seed 0x123456, the result is seed
     * + (seed + g0) + (seed + g0 + g1).
     */
    public static long computeChecksum(byte[] data) {
        long sum = 0x123456L;
        long val = 0x123456L;
        for (int i = 0; i < data.length; i += 4) {
            // 最高字节保留符号扩展
            val += ((long) data[i] << 24 & ~0x00FFFFFFL) |
                    ((long) data[i + 1] << 16 & 0x00FF0000L) |
                    ((long) data[i + 2] << 8 & 0x0000FF00L) |
                    (data[i + 3]) & 0x000000FFL;
            sum += val;
        }
        return sum;
    }
    /**
     * The frame is 5 + body.length bytes: 0xAA, a big-endian two-byte length, the command byte,
     * the body and one checksum byte. The length field is capacity - 3, which counts the command,
     * the body and the checksum. A 4-byte body gives a 9-byte frame with length 6.
     */
    public byte[] buildCommandFrame(int protoCmd, byte[] body) {
        // 帧头 + 长度(2) + 命令 + 数据 + 校验
        ByteBuffer buffer = ByteBuffer.allocate(1 + 2 + 1 + body.length + 1);

        buffer.put((byte) 0xAA);

        buffer.putShort((short)(buffer.capacity() - 3));

        buffer.put((byte) protoCmd);
        buffer.put(body);
        // array() returns the backing array, whose last slot is still zero at this point. The
        // checksum is therefore taken over the whole frame with a zero in the checksum position,
        // and the first element of the returned array fills that slot.
        byte[] temp = buffer.array();
        buffer.put(app.util4.ByteUtils.checksum(temp)[0]);
        return buffer.array();
    }
    /**
     * Fills exactly 28 bytes (2 + 2 + 6 × 4): head 0x00, flag 0xE2, the low 8 bits of each
     * single-byte field, then six 32-bit words, each high byte first. A null config throws.
     */
    public byte[] setDeviceConfig(DeviceConfig config) {
        ByteBuffer buffer = ByteBuffer.allocate(28);
        buffer.put((byte) (0x00));//命令头
        buffer.put((byte) 0xE2); //命令标志
        buffer.put((byte) ((config.firstByte)));
        buffer.put((byte) ((config.secondByte)));
        buffer.put((byte) ((config.firstWord >>24) & 0xFF));buffer.put((byte) ((config.firstWord >>16) & 0xFF));buffer.put((byte) ((config.firstWord >>8) & 0xFF));buffer.put((byte) (config.firstWord & 0xFF));
        buffer.put((byte) ((config.secondWord >>24) & 0xFF)); buffer.put((byte) ((config.secondWord >>16) & 0xFF));buffer.put((byte) ((config.secondWord >>8) & 0xFF));buffer.put((byte) (config.secondWord & 0xFF));
        buffer.put((byte) ((config.thirdWord >>24) & 0xFF));buffer.put((byte) ((config.thirdWord >>16) & 0xFF));buffer.put((byte) ((config.thirdWord >>8) & 0xFF));buffer.put((byte) (config.thirdWord & 0xFF));
        buffer.put((byte) ((config.fourthWord >>24) & 0xFF)); buffer.put((byte) ((config.fourthWord >>16) & 0xFF));buffer.put((byte) ((config.fourthWord >>8) & 0xFF));buffer.put((byte) (config.fourthWord & 0xFF));
        buffer.put((byte) ((config.fifthWord >>24) & 0xFF));buffer.put((byte) ((config.fifthWord >>16) & 0xFF));buffer.put((byte) ((config.fifthWord >>8) & 0xFF));buffer.put((byte) (config.fifthWord & 0xFF));
        buffer.put((byte) ((config.sixthWord >>24) & 0xFF));buffer.put((byte) ((config.sixthWord >>16) & 0xFF));buffer.put((byte) ((config.sixthWord >>8) & 0xFF));buffer.put((byte) (config.sixthWord & 0xFF));
        return buffer.array();
    }

    /**
     * 在数据前加上 0x00 0xE3 命令头
     */
    public byte[] wrapE3Command(byte[] data) {
        byte[] command = new byte[data.length + 2];
        command[0] = 0x00;
        command[1] = (byte) 0xE3;
        System.arraycopy(data, 0, command, 2, data.length);
        return command;
    }

    /**
     * The third byte is never written and keeps Java's default zero, so the result is 00 E1 00.
     */
    public static byte[] genPrefix3A() {
        byte prefix[] = new byte[3];
        prefix[0] = 0x00; // 1字节
        prefix[1] = (byte) 0xE1; // 1字节
        return prefix;
    }

    public static byte[] genCommandMuteOnPayLoad() {
        return new byte[]{(byte) getCommandHead(), CMD_SET_VOLUME_MID};
    }

    /**
     * Only the low five bits of ear are kept, so 33 sends 1, and any value from 0 to 31 passes
     * unchanged.
     */
    public static byte[] genCommandSetModePayLoad(int ear) {
        return new byte[]{(byte) getCommandHead(), CMD_SET_MODE_Y, (byte) (ear & 0x1F)};
    }

    public static byte[] genCommandAckAPayLoad(){
        return new byte[]{(byte) getCommandHead(), CMD_SET_MUTE_B};
    }
    /**
     * The third byte is 1 when mute is true and 0 otherwise.
     */
    public static byte[] genCommandAckBPayLoad(boolean mute){
        return new byte[]{(byte) getCommandHead(), (byte) CMD_SET_MUTE_A, (byte)(mute ? 0x01 : 0x00)};
    }
    /**
     * These three generators use CMD_ACK constants declared further down, which is allowed because
     * methods may refer to static fields declared later in the class.
     */
    public static byte[] genCommandAckCPayLoad(){
        return new byte[]{(byte) getCommandHead(), (byte) CMD_ACK_C};
    }
    public static byte[] genCommandAckDPayLoad(){
        return new byte[]{(byte) getCommandHead(), (byte) CMD_ACK_A};
    }
    public static byte[] genCommandAckEPayLoad(){
        return new byte[]{(byte) getCommandHead(), (byte) CMD_ACK_B};
    }

    /**
     * The values 0xE1 to 0xE6 below match the opcode bytes that genPrefix3A, setDeviceConfig,
     * wrapE3Command and genCommandAckD/E/F write as literals.
     */
    public static final byte CMD_ACK_A = (byte) 0xc1;
    public static final byte CMD_ACK_B = (byte) 0xc2;
    public static final byte CMD_ACK_C = (byte) 0xc3;
    public static final byte CMD_ACK_D = (byte) 0xe1;

    public static final byte CMD_ACK_E = (byte) 0xe2;
    public static final byte CMD_ACK_F = (byte) 0xe3;
    public static final byte CMD_ACK_G = (byte) 0xe4;
    public static final byte CMD_ACK_H = (byte) 0xe5;
    public static final byte CMD_ACK_I = (byte) 0xe6;

    /**
     * 命令头，固定为0
     */
    public static int getCommandHead() {
        return 0;
    }

    /**
     * Unlike the other generators, this one starts with 0x13 rather than getCommandHead().
     */
    public static byte[] genCommandAck(){
        return new byte[]{0x13, (byte) CMD_SET_VOLUME_MID};
    }

    public static byte[] genCommandModeXPayLoad(byte value) {
        return new byte[]{(byte) getCommandHead(), CMD_SET_MODE_X, value};
    }

    public static byte[] genCommandQueryModeA() {
        return new byte[]{(byte) getCommandHead(), CMD_SET_MODE_W};
    }

    public static byte[] genCommandQueryModeB() {
        return new byte[]{(byte) getCommandHead(), CMD_SET_MODE_Z};
    }

    public static byte[] genCommandQueryModeC() {
        return new byte[]{(byte) getCommandHead(), CMD_SET_VOLUME_LOW};
    }

    /**
     * This method and the next two return the pairs 00 E6, 00 E5 and 00 E4, using literal opcodes
     * instead of the constants.
     */
    public byte[] genCommandAckD() {
        return new byte[]{0x00, (byte) 0xE6};
    }

    public byte[] genCommandAckE() {
        return new byte[]{0x00, (byte) 0xE5};
    }


    public byte[] genCommandAckF() {
        return new byte[]{0x00, (byte) 0xE4};
    }
}
