/*
 * Converts between primitive values, byte arrays, 8-element bit arrays and hex or binary strings,
 * with no shared state besides the HEX_DIGITS table. Multi-byte conversions come in two kinds:
 * native-order ones that branch on isLittleEndian, and fixed big- or little-endian ones that
 * ignore the platform. Native writers such as intToBytes, longToBytes, floatToBytes and
 * doubleToBytes pair with the native readers, and each read*At method copies its slice with
 * subBytes, which zero-fills past the end of the array. Bit positions use two conventions:
 * extractBit and getBitValue count from the least significant bit, while getBitAt and getBitsRange
 * count from the most significant bit of a padded binary string that also goes through
 * Logger.logTag.
 */
package app.bytes;

import app.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BitUtils {

    /**
     * Lowercase digits indexed by nibble value 0 to 15; byteToHex, toHexString and
     * toSpacedHexString look up high and low nibbles here.
     */
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c',
            'd', 'e', 'f'};

    /**
     * 字节转比特域
     * @param value 字节值
     * @return 二进制比特域
     */
    public static byte[] byteToBitArray(byte value) {
        //比特域
        byte[] bytes = new byte[8];

        // Fills from index 7 down, so index 0 ends up holding the most significant bit, e.g. 0x81
        // gives {1,0,0,0,0,0,0,1}; the sign-extending shift of a negative byte is harmless because
        // only eight low bits are read.
        for(int i = 7; i >= 0; i--) {
            bytes[i] = (byte)(value & 0b00000001);
            value = (byte)(value >> 1);
        }

        return bytes;
    }

    /**
     * 同 byteToBitArray, 但不填充最高位(下标0始终为0)
     */
    public static byte[] byteToLowBits(byte value) {
        //比特域
        byte[] bytes = new byte[8];

        // The loop stops before index 0, so bit 7 of the input is dropped: 0xFF gives
        // {0,1,1,1,1,1,1,1}.
        for(int i = 7; i > 0; i--) {
            bytes[i] = (byte)(value & 0b00000001);
            value = (byte)(value >> 1);
        }

        return bytes;
    }
    /**
     * 8位比特域转字节
     * @param bytes 8位字节比特域
     */
    public static byte bitsToByte(byte[] bytes){
        //判断当前字节是1还是0, 然后左移到对应位得到比特值, 再与输出字节按位或
        byte out=0;
        // Only an element exactly equal to 1 sets its bit, so 2 counts as 0; index 0 maps to bit
        // 7, so {1,0,0,0,0,0,0,1} becomes (byte)0x81, which is -127.
        out |=((bytes[0]==1)?0x01:0x00)<<7;
        out |=((bytes[1]==1)?0x01:0x00)<<6;
        out |=((bytes[2]==1)?0x01:0x00)<<5;
        out |=((bytes[3]==1)?0x01:0x00)<<4;
        out |=((bytes[4]==1)?0x01:0x00)<<3;
        out |=((bytes[5]==1)?0x01:0x00)<<2;
        out |=((bytes[6]==1)?0x01:0x00)<<1;
        out |=((bytes[7]==1)?0x01:0x00);
        return out;
    }

    /**
     * Unlike bitsToByte, each element is shifted as is, so elements should be 0 or 1; a shorter
     * array fills from the top, e.g. {1,1} gives 0xC0.
     */
    public static byte shiftBitsToByte(final byte[] bytes) {
        byte out = 0;

        //每位左移到对应位置, 按位或得到字节值
        for(int i = 0; i < bytes.length; i++){
            out |= (bytes[i] << (7 - i)) ;
        }

        return out;
    }

    /**
     * 取字节二进制字符串中 offset 位置(高位在前)的值
     */
    public static Integer getBitAt(byte data, int offset) {
        // offset counts from the most significant bit, so offset 0 is bit 7. This is the reverse
        // of extractBit. A negative offset throws from charAt. Each call logs through Logger.
        if(offset >= 8) {
            return null;
        }

        // The padded string has eight characters, so charAt picks one '0' or '1'; for 64 (binary
        // 01000000), offset 1 gives 1.
        return Integer.parseInt(String.valueOf(byteToBinaryString(data).charAt(offset)));
    }

    /**
     * Identical to getBitAt except that the padded string comes from byteToBinString, which calls
     * Logger.logTag with different text.
     */
    public static Integer getBitAtQuiet(byte data, int offset) {
        if(offset >= 8) {
            return null;
        }

        return Integer.parseInt(String.valueOf(byteToBinString(data).charAt(offset)));
    }

    /**
     * 提取字节的某个bit位的值, 从0到7
     * @param data 字节
     * @param bitOffset 比特偏移位, 从0到7
     * @return bit位的值
     */
    public static int extractBit(final byte data, int bitOffset) {
        // Bit 0 is the least significant; for 64, bitOffset 6 gives 1, and the final &1 discards
        // any sign-extended bits from a negative byte.
        return (data >> bitOffset) & 1;
    }

    /**
     * The mask keeps the low n bits after shifting: for binary 10110100, offset 2 and n 3, the
     * shift leaves ...101101 and the mask 0xff>>5 = 7 gives 101, which is 5.
     */
    public static int extractBits(final byte data, int offset, int n) {
        return (data >> offset) & (0xff >> (8 -n));
    }


    /**
     * Convert short to a byte array in native byte order.
     * @param value a short to convert
     * @return an array of 2 bytes
     */
    public static byte[] shortToBytes(short value) {
        byte[] out = new byte[2];
        // On a little-endian platform 0x1234 gives {0x34, 0x12}; on big-endian it gives {0x12,
        // 0x34}.
        if(isLittleEndian()) {
            out[0] = (byte) (value & 0xff);
            out[1] = (byte) ((value & 0xff00) >> 8);
        } else {
            out[1] = (byte) (value & 0xff);
            out[0] = (byte) ((value & 0xff00) >> 8);
        }
        return out;
    }

    /**
     * Convert an int to a byte array in native byte order.
     * @param value an int to convert
     * @return an array of 4 bytes
     */
    public static byte[] intToBytes(int value) {
        byte[] out = new byte[4];
        // The top byte's shift sign-extends, but the byte cast keeps only the low eight bits, so
        // on little-endian 0x01020304 gives {04, 03, 02, 01}.
        if(isLittleEndian()) {
            out[0] = (byte) (value & 0xff);
            out[1] = (byte) ((value & 0xff00) >> 8);
            out[2] = (byte) ((value & 0xff0000) >> 16);
            out[3] = (byte) ((value & 0xff000000) >> 24);
        } else {
            out[3] = (byte) (value & 0xff);
            out[2] = (byte) ((value & 0xff00) >> 8);
            out[1] = (byte) ((value & 0xff0000) >> 16);
            out[0] = (byte) ((value & 0xff000000) >> 24);
        }
        return out;
    }

    /**
     * Convert a float to a byte array.
     * @param value a float to convert
     * @return an array of 4 bytes
     */
    public static byte[] floatToBytes(float value) {
        // Reuses the native-order int layout of the IEEE bits, so bytesToFloat and readFloatAt on
        // the same platform restore the value.
        return intToBytes(Float.floatToIntBits(value));
    }

    /**
     * Convert a long to a byte array in native byte order.
     * @param value a long to convert
     * @return an array of 8 bytes
     */
    public static byte[] longToBytes(long value) {
        byte[] out =  new byte[8];
        // Each byte is shifted down and masked with a long mask; index 0 gets the lowest byte on
        // little-endian and the highest on big-endian.
        if(isLittleEndian()) {
            out[0] = (byte) (value & 0xffL);
            out[1] = (byte) (value >> 8 & 0xffL);
            out[2] = (byte) (value >> 16 & 0xffL);
            out[3] = (byte) (value >> 24 & 0xffL);
            out[4] = (byte) (value >> 32 & 0xffL);
            out[5] = (byte) (value >> 40 & 0xffL);
            out[6] = (byte) (value >> 48 & 0xffL);
            out[7] = (byte) (value >> 56 & 0xffL);
        } else {
            out[7] = (byte) (value & 0xffL);
            out[6] = (byte) (value >> 8 & 0xffL);
            out[5] = (byte) (value >> 16 & 0xffL);
            out[4] = (byte) (value >> 24 & 0xffL);
            out[3] = (byte) (value >> 32 & 0xffL);
            out[2] = (byte) (value >> 40 & 0xffL);
            out[1] = (byte) (value >> 48 & 0xffL);
            out[0] = (byte) (value >> 56 & 0xffL);
        }
        return out;
    }

    /**
     * 字节转16进制字符串
     * @param data a byte to convert
     * @return two-digit hexadecimal string
     */
    public static String byteToHex(final byte data) {
        char[] out = new char[2];
        int val = data;
        // Adding 256 maps a negative byte to 0 to 255: (byte)0xAB is -85, which becomes 171, so
        // 171/16 = 10 gives 'a' and 171%16 = 11 gives 'b'.
        if(val < 0) {
            val += 256;
        }

        //高4位
        out[0] = HEX_DIGITS[val / 0x10];
        //低4位
        out[1] = HEX_DIGITS[val % 0x10];
        return new String(out);
    }

    /**
     * byte转二进制字符串
     * @param data a byte to convert
     * @return 8位二进制字符串, 高位在前
     */
    public static String byteToBitString(final byte data) {
        // Appends bits 7 down to 0, so 5 gives "00000101"; the output matches byteToBinaryString
        // but makes no Logger call.
        String out = "";
        out += extractBit(data, 7);
        out += extractBit(data, 6);
        out += extractBit(data, 5);
        out += extractBit(data, 4);
        out += extractBit(data, 3);
        out += extractBit(data, 2);
        out += extractBit(data, 1);
        out += extractBit(data, 0);

        return out;
    }

    /**
     * 字节数组转16进制字符串
     * @param data an array to convert
     * @return hexadecimal string
     */
    public static String toHexString(byte[] data) {
        // Two characters per byte with no separator, so {0x0A, (byte)0xFF} gives "0aff" and an
        // empty array gives "".
        char[] out = new char[data.length * 2];

        int ix = 0;
        for (int val : data) {

            if(val < 0) {
                val += 256;
            }

            //高4位
            out[ix++] = HEX_DIGITS[val / 0x10];
            //低4位
            out[ix++] = HEX_DIGITS[val % 0x10];
        }

        return new String(out);
    }

    /**
     * 字节数组转16进制字符串, 带空格
     * @param data an array to convert
     * @return hexadecimal string, each byte followed by a space
     */
    public static String toSpacedHexString(byte[] data) {
        char[] out = new char[data.length * 2];

        // The char array only holds each digit just before it is appended; the result comes from
        // the buffer, with a space after every byte, so {0x01, (byte)0xAB} gives "01 ab ".
        StringBuffer s=new StringBuffer();
        try {
            int ix = 0;
            for (int val : data) {

                if(val < 0) {
                    val += 256;
                }

                //高4位
                out[ix++] = HEX_DIGITS[val / 0x10];
                s.append(out[ix -1]);

                //低4位
                out[ix++] = HEX_DIGITS[val % 0x10];
                s.append(out[ix -1]+" ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s.toString();
    }
    /*
     * 将16进制字符串解码成字节数组, 每两个字符一个字节.
     * eg: "C8642CBB4095" 转 byte[]{0xC8,0x64,0x2C,0xBB,0x40,0x95}
     * @param hex 需转换的字符, 由0~9, a-f或A-F组成
     * @return byte[]
     */
    public static byte[] parseHexPairs(String hex) {
        // Character.digit accepts either case; an odd length makes the last pair read past the end
        // and throw from charAt.
        int len = hex.length();
        byte[] bts = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            bts[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character
                    .digit(hex.charAt(i + 1), 16));
        }
        return bts;
    }

    /**
     * Adds the signed byte values; only a sum above 255 is negated in two's complement, and the
     * low byte is returned: {0x7F,0x7F,0x7F} sums to 381, negated to -381, whose low byte is 0x83.
     */
    public static byte[] checksum(byte[] bytes) {
        int sum = 0;
        for(int i = 0; i<bytes.length; i++){
            sum = sum + bytes[i];
        }
        if(sum > 0xFF){
            sum = ~sum + 0x01;
        }
        return new byte[] { (byte) (0xFF&sum) };
    }

    /**
     * Same result as extractBit: n counts from the least significant bit.
     */
    public static int getBitValue(byte b, int n) {
        return (b >> n) & 1;
    }

    /**
     * 比特域分割, start 开始位, end 结束位, 取值0到7.
     * start == end 时返回该位的值; start < end 时返回长度为 end - start + 1 的数组, 第 i 项为第 start + i 位
     */
    public static byte[] bitsRangeToBytes(byte src, int start, int end) {
        byte[] result = new byte[end - start + 1];

        if (start > 7 || start < 0) throw new RuntimeException("illegal start param");
        if (end > 7 || end < 0) throw new RuntimeException("illegal end param");
        if (start > end) throw new RuntimeException("start can not bigger than end");
        if (start == end) {
            result[0] = (byte) getBitValue(src, start);
            return result;
        }

        // Walks from end down to start, so result[i] holds bit start+i: for 4 (binary 00000100),
        // start 1 and end 2 give {0, 1}.
        while (end >= start) {
            result[end - start] = (byte) getBitValue(src, end);
            end --;
        }

        return result;
    }


    /**
     * bytes -> char, 需要区分大小端序, 和底层平台的关系
     */
    public static char bytesToChar(byte[] bytes) {
        int byte0;
        byte byte1;
        // byte0 is masked to 0 to 255 so it cannot sign-extend into the high byte; on
        // little-endian {0x41, 0x00} gives 'A'.
        if(isLittleEndian()) {
            byte0 = bytes[0] & 0xff;
            byte1 = bytes[1];
        } else {
            byte0 = bytes[1] & 0xff;
            byte1 = bytes[0];
        }
        return (char) ((char) (byte1 << 8 & 0xFF00) | byte0);
    }

    /**
     * bytes -> char, 需要区分大小端序, 和底层平台的关系
     */
    public static char readCharAt(byte[] bytes, int start) {
        // Copies two bytes from start through subBytes, so reading past the end sees zero bytes.
        return bytesToChar(subBytes(bytes, start, Character.BYTES));
    }

    /**
     * char 转 bytes, 按本机字节序
     */
    public static byte[] charToBytesNative(char e) {
        byte[] bytes = new byte[Character.BYTES];
        // Inverse of bytesToChar on the same platform: on little-endian 'A' gives {0x41, 0x00}.
        if(isLittleEndian()) {
            bytes[0] = (byte) e;
            bytes[1] = (byte) (e >> 8);
        } else {
            bytes[1] = (byte) e;
            bytes[0] = (byte) (e >> 8);
        }
        return bytes;
    }


    /**
     * 字节数组转hex字符串
     */
    public static String toHexArrayString(byte[] bytes) {
        StringBuilder a;
        byte[] b = bytes;
        if (b == null) {
            return "null";
        }
        int iMax = b.length - 1;
        if (iMax == -1) {
            return "[]";
        }
        a = new StringBuilder();
        a.append('[');
        int i = 0;
        while(true){
            // Two lowercase digits per byte, joined by commas with no spaces: {0x0A, (byte)0xFF}
            // gives "[0a,ff]"; null and empty input return "null" and "[]" before this loop.
            a.append(String.format("%02x", b[i] & 0xff));
            if (i == iMax){
                return a.append(']').toString();
            }
            a.append(",");
            i++;
        }
    }

    /**
     * 判定是否小端序
     */
    public static boolean isLittleEndian() {
        // ByteOrder.nativeOrder reports the hardware order, which can differ from the big-endian
        // default that ByteBuffer uses in bytesToShort.
        return ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
    }
    /**
     * 字节数组 -> double , 根据底层小端序/大端序(底层平台可以认为小端序)确定读取顺序. 注意区分和 java默认大端序的区别!!!
     */
    public static double readDoubleAt(byte[] bytes, int offset) {
        // Takes eight bytes from offset through subBytes, so a slice running past the array end is
        // zero-filled before the bits are rebuilt.
        return Double.longBitsToDouble(bytesToLong(subBytes(bytes, offset, Double.BYTES)));
    }

    /**
     * 字节数组 -> double, 按本机字节序
     */
    public static double bytesToDouble(byte[] bytes) {
        // Expects at least eight bytes in native order, as written by doubleToBytes.
        return Double.longBitsToDouble(bytesToLong(bytes));
    }

    /**
     * 字节数组 -> float, 按本机字节序
     */
    public static float bytesToFloat(byte[] bytes) {
        // Reads the first four bytes in native order, matching floatToBytes.
        return Float.intBitsToFloat(bytesToIntNative(bytes));
    }

    public static float readFloatAt(byte[] bytes, int start) {
        // subBytes zero-fills missing bytes, so a start at or past the end reads 0.0f.
        return Float.intBitsToFloat(bytesToIntNative(subBytes(bytes, start, Float.BYTES)));
    }

    /**
     * 字节数组 -> long, 大小端序需要区分
     */
    public static long bytesToLong(byte[] bytes) {
        long value2 = 0;
        /*小端序*/
        if(isLittleEndian()) {
            // Each byte is masked with 0xFFL before shifting so negative bytes don't spread sign
            // bits; on little-endian {1,0,0,0,0,0,0,0} gives 1.
            value2 = (long) ((bytes[0] & 0xFFL)
                    | ((bytes[1] & 0xFFL) << 8)
                    | ((bytes[2] & 0xFFL) << 16)
                    | ((bytes[3] & 0xFFL) << 24)
                    | ((bytes[4] & 0xFFL) << 32)
                    | ((bytes[5] & 0xFFL) << 40)
                    | ((bytes[6] & 0xFFL) << 48)
                    | ((bytes[7] & 0xFFL) << 56));

        }else{/*大端序*/
            value2 = (long) ((bytes[7] & 0xFFL)
                    | ((bytes[6] & 0xFFL) << 8)
                    | ((bytes[5] & 0xFFL) << 16)
                    | ((bytes[4] & 0xFFL) << 24)
                    | ((bytes[3] & 0xFFL) << 32)
                    | ((bytes[2] & 0xFFL) << 40)
                    | ((bytes[1] & 0xFFL) << 48)
                    | ((bytes[0] & 0xFFL) << 56));
        }

        return value2;
    }

    public static long readLongAt(byte[] bytes, int start) {
        // Reads eight native-order bytes from start; compare readLongAtSafe, which is fixed
        // little-endian and returns 0 instead of zero-filling.
        return bytesToLong(subBytes(bytes, start, Long.BYTES));
    }

    /**
     * 子数组
     * @param bytes 字节数组
     * @param start 开始索引
     * @param len 长度
     * @return 子数组
     */
    public static byte[] subBytes(byte[] bytes, int start, int len) {
        byte[] sub = new byte[len];
        int k = 0;
        // Copies up to len bytes and stops at the array end, leaving the rest zero: length 3,
        // start 2, len 4 gives {b[2], 0, 0, 0}.
        for (int i = start; i < bytes.length && k < len; i++) {
            sub[k] = bytes[i];
            k++;
        }

        return sub;
    }

    /**
     * double -> byte, 按本机字节序
     */
    public static byte[] doubleToBytes(double x) {
        long bits = Double.doubleToLongBits(x);
        // Native-order layout of the IEEE bits, read back by bytesToDouble or readDoubleAt.
        return longToBytes(bits);
    }

    public static byte[] booleanToBytes(boolean value) {
        // A single byte, 1 for true and 0 for false, which isTrue reads back.
        return new byte[]{(byte) (value ? 1 : 0)};
    }

    public static boolean isTrueAt(byte[] bytes, int offset) {
        // Because subBytes zero-fills, an offset at or past the array end reads as false.
        return isTrue(subBytes(bytes, offset, Byte.BYTES));
    }


    /**
     * 字节数组 -> 布尔(true: 1, false: 0)
     */
    public static boolean isTrue(byte[] bytes/*bytes.len = 1*/) {
        // Any nonzero first byte counts as true; further bytes are ignored.
        return bytes[0] != (byte) 0;
    }

    public static int bytesToUnsignedShortBigEndian(byte[] twoBytes){
        // Fixed big-endian and unsigned: {0xFF, 0xFE} gives 65534.
        return ((twoBytes[0] & 0xff) << 8) + (twoBytes[1] & 0xff) ;
    }

    /**
     * shortToBytesBigEndian 大端序的字节数组
     */
    public static byte[] shortToBytesBigEndian(short s) {
        byte[] buffer = new byte[2];
        for (int i = 0; i < buffer.length; i++) {
            // The offset is 8 for index 0 and 0 for index 1, so 0x1234 gives {0x12, 0x34} on any
            // platform.
            int offset = (buffer.length - 1 - i) * Byte.SIZE;
            buffer[i] = (byte) ((s >> offset) & 0xff);
        }
        return buffer;
    }

    /**
     * BytesToIntegerBig  大端序
     * @param b
     * @return
     */
    public static int bytesToIntBigEndian(byte[] b) {
        // Masked bytes occupy disjoint bit ranges, so adding them equals OR-ing;
        // {0x00,0x00,0x01,0x00} gives 256.
        return (b[3] & 0xff)//
                + ((b[2] & 0xff) << 8)//
                + ((b[1] & 0xff) << 16)//
                + ((b[0] & 0xff) << 24);
    }


    /**
     * 字节数组转整形(小端序)
     */
    public static int bytesToIntLittleEndian(byte[] value) {
        // Shifting left 24 then unsigned right 8 places byte 2 at bits 16 to 23 without sign bits;
        // byte 3's sign fills the top, so {0,0,0,0x80} gives Integer.MIN_VALUE.
        int f = (value[0] & 0xFF) | (value[1] << 8 & 0x00FF00) | (value[2] << 24 >>> 8) | (value[3] << 24);
        return f;
    }

    public static int bytesToIntNative(byte[] value) {
        int value2 = 0;
        // Each shifted byte is masked to its own eight bits, so sign extension from a negative
        // byte cannot leak into higher bytes.
        if(isLittleEndian()) {
            value2 = ((value[0] & 0xFF)
                    | ((value[1] << 8) & 0xFF00)
                    | (((value[2] << 16) & 0xFF0000))
                    | (((value[3] << 24) & 0xFF000000)));
        }else{
            value2 = ((value[3] & 0xFF)
                    | ((value[2] << 8) & 0xFF00)
                    | (((value[1] << 16) & 0xFF0000))
                    | (((value[0] << 24) & 0xFF000000)));
        }
        return value2;
    }

    public static int readIntAt(byte[] bytes, int start) {
        // Reads four native-order bytes from start, zero-filled past the array end.
        return bytesToIntNative(subBytes(bytes, start, Integer.BYTES));
    }

    public static String bytesToUtf8String(byte[] bytes) {
        // Decodes with UTF-8; String's constructor replaces malformed sequences rather than
        // throwing.
        return new String(bytes, Charset.forName("UTF-8"));
    }

    public static String bytesToString(byte[] bytes, String charset) {
        // Charset.forName throws for an unknown or illegal charset name.
        return new String(bytes, Charset.forName(charset));
    }

    /**
     * 字符串 -> utf-8 字节数组
     */
    public static byte[] stringToUtf8Bytes(String s) {
        return s.getBytes(Charset.forName("UTF-8"));
    }

    /**
     * 字符串 -> 指定字符集的字节数组
     */
    public static byte[] stringToBytes(String s, String charset) {
        // Encodes with the named charset; an unknown name throws from Charset.forName.
        return s.getBytes(Charset.forName(charset));
    }



    /**
     * subArray
     * @param input byte array.
     * @param start start index.
     * @param end end index.
     * @return byte array.
     */
    public static byte[] subArray(byte[] input, int start, int end){
        // Unlike subBytes, end is inclusive and any out-of-range or reversed index yields null
        // instead of padding.
        byte[] output = null;
        if(input == null){
            return output;
        }

        if(start < 0 || start >= input.length){
            return output;
        }

        if(end < 0 || end >= input.length){
            return output;
        }

        if(start > end){
            return output;
        }

        // Inclusive bounds: length 5, start 1 and end 3 give three bytes, input[1] to input[3].
        output = new byte[end - start + 1];
        for(int i = start;i <= end; ++i){
            output[i - start] = input[i];
        }

        return output;
    }

    /**
     *安全的读8字节长整型(小端序), 长度不足时返回0
     */
    public static long readLongAtSafe(byte[] bytes, int start) {

        // Little-endian on every platform; when fewer than eight bytes remain from start the
        // method returns 0, which is also what eight zero bytes give.
        if(bytes.length >= start + Long.BYTES) {
            long value = (bytes[start] & 0xFF)
                    |
                    ((long) (bytes[start + 1] & 0xFF) << 8)
                    |
                    ((long) (bytes[start + 2] & 0xFF) << 16)
                    |
                    ((long) (bytes[start + 3] & 0xFF) << 24)
                    |
                    ((long) (bytes[start + 4] & 0xFF) << 32)
                    |
                    ((long) (bytes[start + 5] & 0xFF) << 40)
                    |
                    ((long) (bytes[start + 6] & 0xFF) << 48)
                    |
                    (((long) bytes[start + 7] & 0xFF) << 56);
            return value;
        }

        return 0;
    }

    /**
     * 字节数组 -> Java short
     */
    public static short bytesToShort(byte[] bytes) {
        // A zero second byte returns the first byte sign-extended, so {0x80, 0x00} gives -128;
        // otherwise ByteBuffer reads big-endian, so {0x01, 0x02} gives 258.
        if(bytes[1] == (byte) 0b00000000) {
            return (short) bytes[0];
        }
        return ByteBuffer.wrap(bytes).getShort();
    }
    public static short bytesToShortNative(byte[] bytes) {
        int byte0;
        byte byte1;
        // Same layout logic as bytesToChar, but the result is signed: on little-endian {0xFF,
        // 0xFF} gives -1.
        if(isLittleEndian()) {
            byte0 = bytes[0] & 0xff;
            byte1 = bytes[1];
        } else {
            byte0 = bytes[1] & 0xff;
            byte1 = bytes[0];
        }
        return (short) ((short) (byte1 << 8 & 0xFF00) | byte0);
    }

    /**
     * 字节数组 -> short(小端序)
     */
    public static short bytesToShortLittleEndian(byte[] bytes) {
        // Fixed little-endian: {0x34, 0x12} gives 0x1234 on any platform.
        int high = (bytes[1] & 0xff) << 8;
        return (short) (bytes[0] & 0xff | high);
    }

    public static short readShortAt(byte[] bytes, int start){
        // Reads two native-order bytes from start, zero-filled past the end.
        return bytesToShortNative(subBytes(bytes, start, Short.BYTES));
    }

    /**
     * 字节数组转16进制字符串
     */
    public static String bytesToHexUpper(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        // Null and empty input both give "", while bytesToHexLower returns null for null.
        if(!isEmpty(bytes)) {
            for (byte bit:bytes ) {
                result.append(String.format("%02X", bit));
            }
        }
        return result.toString();
    }

    /**
     * 字节数组转16进制字符串
     */
    public static String bytesToHexLower(byte[] bytes) {
        // Lowercase counterpart of bytesToHexUpper; only null returns null, and an empty array
        // gives "".
        if (bytes == null)
            return null;

        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            ret.append(String.format("%02x", bytes[i] & 0xff));
        }
        return ret.toString();
    }

    /**
     * 字节数组合并.
     *
     * @param data1   数组元素.
     * @param data2   数组元素.
     * @return byte[] 数组.
     */
    public static byte[] concat(byte[] data1, byte[] data2) {
        // copyOf keeps data1 and zero-fills the tail, which arraycopy then overwrites with data2;
        // a null argument throws.
        byte[] result = Arrays.copyOf(data1, data1.length + data2.length);
        System.arraycopy(data2, 0, result, data1.length, data2.length);
        return result;
    }

    /**
     * isEmpty.
     *
     * @param data byte[] 数组.
     * @return boolean 是否空.
     */
    public static boolean isEmpty(byte[] data) {
        return null == data || data.length == 0;
    }

    /**
     *整型转字节数组(小端序)
     */
    public static byte[] itob(int signedInt) {
        byte[] data = new byte[4];
        // Index 0 gets the lowest byte on every platform: 0x12345678 gives {0x78, 0x56, 0x34,
        // 0x12}.
        for (int i = 0; i < 4; i++)
            data[i] = (byte) (signedInt >> (8 * i) & 0xFF);
        return data;
    }

    /**
     *整型转字节数组(小端序)
     */
    public static byte[] intToBytesLittleEndian(int value) {
        // Same layout as itob; the unsigned shift for the top byte needs no mask.
        return new byte[]{(byte) (value & 0xff), (byte) (value >> 8 & 0xff), (byte) (value >> 16 & 0xff), (byte) (value >>> 24)};
    }

    public static String toUnicodeEscape(String s) {
        StringBuffer out = new StringBuffer();
        // Each UTF-16 unit becomes a backslash, a 'u' and four lowercase hex digits; a character
        // outside the BMP yields two escapes, one per surrogate.
        for (int i = 0; i < s.length(); i++)
            out.append(String.format("\\u%04x", (int) s.charAt(i)));
        return out.toString();
    }

    /**
     * 字节数组转无符号整数列表
     */
    public static List<Integer> getIntList(byte[] bytes) {
        List<Integer> lb = new ArrayList<Integer>();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF gives unsigned values, so (byte)0xFF becomes 255; null input
                // gives an empty list.
                lb.add(bytes[i] & 0xFF);
            }
        }
        return lb;
    }

    /**
     * 8位二进制字符串转字节, 首位为1时按负数处理
     */
    public static byte bitStringToByte(String bits) {
        if (bits == null) {
            throw new RuntimeException("when bit string convert to byte, Object can not be null!");
        }
        if (8 != bits.length()) {
            throw new RuntimeException("bit string'length must be 8");
        }
        try {
            // A leading '1' means the parsed value is above 127, so subtracting 256 gives the
            // signed byte: "10000001" is 129, giving -127.
            if (bits.charAt(0) == '0') {
                return (byte) Integer.parseInt(bits, 2);
            }
            if (bits.charAt(0) == '1') {
                return (byte) (Integer.parseInt(bits, 2) - 256);
            }
            // Reached only when the first character is neither '0' nor '1'; such input returns 0
            // without being parsed.
            return 0;
        } catch (NumberFormatException e) {
            throw new RuntimeException("bit string convert to byte failed, byte String must only include 0 and 1!");
        }
    }

    /**
     * byte转二进制(8位)字符串
     */
    public static String byteToBinaryString(byte n) {
        // &0xFF 只取八位, 再转为二进制
        String binStr = Integer.toBinaryString(n & 0xFF);
        // 转成二进制之后, 前位的0省略, 所以在前面补0
        if (binStr.length() < 8) {
            // For 5, toBinaryString gives "101", so five zeros are prepended to make "00000101".
            binStr = "00000000".substring(0, 8 - binStr.length()) + binStr;
        }
        Logger.logTag("把单个字节转换成二进制字符串", "ByteUtil ---byteToBin -- binStr:" + binStr);
        return binStr;
    }


    /**
     * byte转二进制(8位)字符串
     */
    public static String byteToBinString(byte n) {
        // Same padding as byteToBinaryString; only the text passed to Logger.logTag differs.
        String binStr = Integer.toBinaryString(n & 0xFF);
        if(binStr.length() < 8) {
            binStr = "00000000".substring(0, 8 - binStr.length()) + binStr;
        }
        Logger.logTag("byteToBinString...", "binStr:" + binStr);
        return binStr;
    }


    /**
     * 给定一个字符，获取其对应的utf-16的两个字节
     */
    public static byte[] charToHexBytes(char c) {
        // The code is formatted as four hex digits, so every char gives two bytes: 'A' gives
        // "0041", which is {0x00, 0x41}.
        byte[] bytes = new byte[0];
        try {
            // hexToBytesStrict uppercases the four digits before decoding, so lowercase letters
            // from %04x decode correctly.
            bytes = BitUtils.hexToBytesStrict(String.format("%04x", (int) c));
            if (bytes != null && bytes.length > 0 && bytes.length == 1) {
                byte[] newbytes = new byte[2];
                newbytes[0]=0x00;
                newbytes[1]=bytes[0];
                return newbytes;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 16进制字符串转字节数组, 奇数长度时忽略最后一个字符
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        if (hex.length() == 0) {
            return new byte[0];
        }
        // An odd trailing character is dropped, so "1F2" gives {0x1F}; a non-hex pair throws
        // NumberFormatException from parseInt.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int index = i * 2;
            result[i] = (byte) Integer.parseInt(hex.substring(index, index + 2), 16);
        }
        return result;
    }

    /**
     * 16进制字符串转字节数组，严格模式，长度为奇数时返回null
     */
    public static byte[] hexToBytesStrict(String binary) {
        if (binary == null || binary.equals("")) {
            return null;
        }
        if (binary.length() % 2 != 0) {
            return null;
        }
        // hexCharToNibble only knows uppercase digits, so uppercasing first lets "c8" decode to
        // (byte)0xC8.
        binary = binary.toUpperCase();
        byte[] result = new byte[binary.length() / 2];
        char[] chars = binary.toCharArray();
        for (int i = 0; i < result.length; i++) {
            int firstIndex = i * 2;
            int secondIndex = firstIndex + 1;
            byte byte1 = (byte) (hexCharToNibble(chars[firstIndex]) << 4);
            byte byte2 = hexCharToNibble(chars[secondIndex]);
            byte b = (byte) (byte1 | byte2);
            result[i] = b;
        }
        return result;
    }

    public static  byte hexCharToNibble(char ch) {
        String hex = "0123456789ABCDEF";
        // indexOf returns -1 for a character outside "0123456789ABCDEF", including lowercase
        // letters.
        return (byte) hex.indexOf(ch);
    }

    /**
     * 16进制字符串转字节数组，非严格模式，长度为奇数时在前面补0
     */
    public static byte[] hexToBytesPadded(String strHex) {
        if (strHex == null || strHex.equals("")) {
            return null;
        }
        strHex = strHex.toUpperCase();
        if (strHex.length() % 2 != 0) {
            // Padding at the front keeps the value: "ABC" becomes "0ABC", giving {0x0A, 0xBC}.
            strHex = "0" + strHex;
        }
        byte[] result = new byte[strHex.length() / 2];
        char[] chars = strHex.toCharArray();
        for (int i = 0; i < result.length; i++) {
            int firstIndex = i * 2;
            int secondIndex = firstIndex + 1;
            byte byte1 = (byte) (hexCharToNibble(chars[firstIndex]) << 4);
            byte byte2 = hexCharToNibble(chars[secondIndex]);
            byte b = (byte) (byte1 | byte2);
            result[i] = b;
        }
        return result;
    }

    /**
     * 16进制字符串每两位转成一个字符
     */
    public static String hexToAscii(String hex) {
        int len = hex.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i += 2) {
            // Each pair becomes one char of that code: "4142" gives "AB"; an odd length throws
            // from substring.
            sb.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }

    public static Integer getBitsRangeQuiet(final byte src, int start, int end) {
        //end代表结束域的最后一位, 高位在前
        if(start < 8 && end < 8 ){
            // Same as getBitsRange but built on byteToBinString; start equal to end returns null,
            // not a single bit.
            if(start  < end) {
                return Integer.parseInt(byteToBinString(src).substring(start, end + 1), 2);
            }
        }
        return null;
    }

    /**
     * 得到指定范围内的bit值
     * 如 11001010 start = 1, end = 3, return 0b100
     */
    public static Integer getBitsRange(final byte src, int start, int end) {
        //end代表结束域的最后一位, 高位在前
        if(start < 8 && end < 8 ){
            if(start  < end) {
                // Offsets count from the most significant bit and end is inclusive; a negative
                // start throws from substring.
                return Integer.parseInt(byteToBinaryString(src).substring(start, end + 1), 2);
            }
        }
        return null;
    }

    public static byte[] readAllBytes(InputStream inputStream) {
        //定义一个字节数组输出流,用于从输入流读取bytes并写入输出流
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int bytesRead = 0;
        //每次最多只读取4096 bytes
        byte[] buf = new byte[4096];
        try {
            // Loops until read reports end of stream with -1; an IOException ends the loop and the
            // bytes read so far are returned, and the caller remains responsible for closing the
            // stream.
            while ((bytesRead = inputStream.read(buf)) != -1) {
                out.write(buf, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }
}
