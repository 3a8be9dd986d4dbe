/*
 * Static conversions between Java primitives, byte arrays, hex and binary strings, and bit arrays.
 * Methods with LE, BE or Little in their names use a fixed byte order. The Ordered converters and
 * the plain to/from converters for char, short, int, float, long and double follow the host's
 * native order through isLittleEndian, so their bytes decode correctly only under the same order.
 * readChar, readShort, readInt, readFloat, readLong and readDouble copy the bytes at an offset
 * with copyBytes and hand the copy to the matching bytesTo converter. byteToBinaryString writes to
 * Logger on each call, and getBit and getBitsValue call it.
 */
package app.util4;

import app.bytes.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ByteUtils {
    /**
     * Lowercase digit table indexed by a nibble value 0 to 15; bytesToHex, byteToHex and
     * bytesToHexWithSpaces look up both nibbles of each byte here.
     */
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Reports the byte order of the running platform, not of any data; every native-order
     * converter below branches on it, so the same value can serialize differently on different
     * hosts.
     */
    public static boolean isLittleEndian() {
        return ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
    }

    // ====================
    //  BYTE ARRAY UTILS
    // ====================

    public static byte[] subBytes(byte[] src, int start, int end) {
        if (src == null) return null;
        // The end index is inclusive, and both bounds must lie inside src; an out-of-range or
        // reversed pair yields null rather than an exception. Example: for a five-byte array,
        // start 1 and end 3 copy indexes 1, 2 and 3 into a three-byte result.
        if (start < 0 || start >= src.length || end < 0 || end >= src.length) return null;
        if (start > end) return null;

        byte[] dst = new byte[end - start + 1];
        for (int i = start; i <= end; i++)
            dst[i - start] = src[i];
        return dst;
    }

    /**
     * Copies the stream to its end in 4096-byte chunks; the stream is not closed here.
     */
    public static byte[] readAllBytes(InputStream is) {
        byte[] buff = new byte[4096];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            for (int len = -1; -1 != (len = is.read(buff));) {
                bos.write(buff, 0, len);
            }
        } catch (IOException e) {
            // The IOException is printed and swallowed, so the caller gets whatever bytes arrived
            // before the failure, possibly an empty array, with no sign of the error.
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    /**
     * Copies up to length bytes from srcPos; if the source runs out first, the remaining slots
     * stay zero, so the result has exactly length bytes. Example: a three-byte source read at
     * srcPos 2 with length 4 gives {src[2], 0, 0, 0}. A negative length throws from the array
     * allocation.
     */
    public static byte[] copyBytes(byte[] srcBuf, int srcPos, int length) {
        byte[] desBuf = new byte[length];
        int desPos = 0;
        while (srcPos < srcBuf.length && desPos < length) {
            desBuf[desPos] = srcBuf[srcPos];
            srcPos++;
            desPos++;
        }
        return desBuf;
    }

    // ====================
//=====BOOLEAN======
// ====================
    // boolean -> byte[]
    public static byte[] booleanToBytes(boolean b) {
        byte[] bytes = new byte[1];
        bytes[0] = (byte) (b ? 1 : 0);
        return bytes;
    }

    /**
     * Only the first byte is examined; any nonzero value counts as true, and an empty array
     * throws.
     */
    public static boolean isTrue(byte[] bytes) {
        return bytes[0] != 0;
    }

    /**
     * A pos at or past the end yields a zero-filled copy from copyBytes and so returns false.
     */
    public static boolean readBoolean(byte[] byteArray, int pos) {
        return isTrue(copyBytes(byteArray, pos, 1));
    }

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    // ====================
//=====INT======
// ====================

    public static byte[] intToBytesLittle(int res) {
        // Least significant byte first. Example: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
        byte[] targets = new byte[4];
        targets[0] = (byte) (res & 0xff);
        targets[1] = (byte) ((res >> 8) & 0xff);
        targets[2] = (byte) ((res >> 16) & 0xff);
        targets[3] = (byte) (res >>> 24); // 最高位
        return targets;
    }

    public static int bytesToIntLE(byte[] res) {

        // Rebuilds a little-endian int from res[0] (lowest) to res[3] (highest); the mask on
        // res[1] and the shift-left-then-unsigned-right on res[2] keep each byte's sign extension
        // out of the higher bits. Example: {0x78, 0x56, 0x34, 0x12} gives 0x12345678. Needs at
        // least four bytes.
        int targets = (res[0] & 0xff)
                | ((res[1] << 8) & 0xff00) // | 表示安位或
                | ((res[2] << 24) >>> 8)
                | (res[3] << 24);
        return targets;
    }

    /**
     * Each byte is widened as unsigned, so 0xFF becomes 255, not -1; null gives an empty list.
     */
    public static List<Integer> toIntegerList(byte[] bytes) {
        List<Integer> intList = new ArrayList<>();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                intList.add(0xff & bytes[i]);
            }
        }
        return intList;
    }

    /**
     * bytes转换为Hexstring
     *
     * @param b bytes
     * @return string
     */
    public static String bytesToHex(byte[] b) {
        // Two characters per byte, high nibble first; adding 256 to a negative byte gives its
        // unsigned value, e.g. -1 becomes 255 and prints as "ff". A null array throws.
        char[] buf = new char[b.length * 2];
        int i = 0;

        for (byte val : b) {
            int j;
            if (val < 0) j = 256 + val;
            else j = (int) val;

            buf[i++] = HEX_DIGITS[j / 16];
            buf[i++] = HEX_DIGITS[j % 16];
        }
        return new String(buf);
    }

    /**
     * Same mapping for a single byte, e.g. 0x0A gives "0a".
     */
    public static String byteToHex(byte b) {
        int j;
        if (b < 0) j = 256 + b;
        else j = (int) b;
        char[] buf = new char[2];
        buf[0] = HEX_DIGITS[j / 16];
        buf[1] = HEX_DIGITS[j % 16];
        return new String(buf);
    }

    // bytes转换为Hexstring, 每个字节后跟一个空格
    public static String bytesToHexWithSpaces(byte[] b) {
        // buf only stages each digit; the text is built in sb with a space after every byte
        // including the last, e.g. {0x0A, 0x10} gives "0a 10 ".
        char[] buf = new char[b.length * 2];
        StringBuffer sb = new StringBuffer();
        try {
            int i = 0;
            for (byte val : b) {
                int j;
                if (val < 0) j = 256 + val;
                else j = (int) val;

                buf[i++] = HEX_DIGITS[j / 16];
                sb.append(buf[i - 1]);
                buf[i++] = HEX_DIGITS[j % 16];
                sb.append(buf[i - 1]);
                sb.append(" ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Big-endian: res[0] is the most significant byte. Example: {0x12, 0x34, 0x56, 0x78} gives
     * 0x12345678.
     */
    public static int bytesToIntBE(byte[] res) {
        return res[3] & 0xFF |
                (res[2] & 0xFF) << 8 |
                (res[1] & 0xFF) << 16 |
                (res[0] & 0xFF) << 24;
    }


    /**
     * High byte first, e.g. 0x1234 gives {0x12, 0x34}; shortToBytesLE below gives {0x34, 0x12}.
     */
    public static byte[] shortToBytesBE(short s) {
        byte[] targets = new byte[2];
        targets[0] = (byte) (s >> 8 & 0xFF);
        targets[1] = (byte) (s & 0xFF);
        return targets;
    }

    public static byte[] shortToBytesLE(short i) {
        byte[] buf = new byte[2];
        buf[0] = (byte) (i & 0xFF);
        buf[1] = (byte) (i >> 8 & 0xFF);
        return buf;
    }


    // ====================
    //=====CHAR======
    // ====================
    // char -> byte[]
    // 根据字节序将char转换为byte数组
    public static byte[] charToBytesOrdered(char data) {
        // On a little-endian host 'A' (0x0041) becomes {0x41, 0x00}, on a big-endian host {0x00,
        // 0x41}.
        byte[] targets = new byte[2];
        if (isLittleEndian()) {
            targets[0] = (byte) data;
            targets[1] = (byte) (data >> 8);
        } else {
            targets[1] = (byte) data;
            targets[0] = (byte) (data >> 8);
        }
        return targets;
    }

    // char的16进制表示转换为byte数组, 单字节时在前面补0
    public static byte[] charToHexBytes(char word) {
        // The hex text of the char code is parsed with hexStringToBytesPadded, which pads an odd
        // digit count; a code below 0x100 yields one byte, which is then prefixed with zero.
        // Example: 'A' gives "41", then {0x41}, then {0x00, 0x41}; a code of 0x4E2D gives {0x4E,
        // 0x2D}.
        byte[] bytes = new byte[0];
        try {
            bytes = hexStringToBytesPadded(Integer.toHexString(word));
            if (bytes != null && bytes.length > 0 && bytes.length == 1) {
                bytes = new byte[]{0, bytes[0]};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    // byte[] => char
    // 根据字节序 将byte数组转换为char
    public static char bytesToChar(byte[] b) {
        // Inverse of charToBytesOrdered on a host with the same order; needs at least two bytes.
        char c;
        if (isLittleEndian()) {
            c = (char) ((b[0] & 0xFF) | ((b[1] << 8) & 0xFF00));
        } else {
            c = (char) ((b[1] & 0xFF) | ((b[0] << 8) & 0xFF00));
        }
        return c;
    }

    /**
     * Bytes past the end of srcBuf read as zero, through copyBytes.
     */
    public static char readChar(byte[] srcBuf, int pos) {
        return bytesToChar(copyBytes(srcBuf, pos, 2));
    }

    // ====================
// 四字节/八字节转换
// byte[] <=> int/float/long/double
// ====================
    // int, float, long, double => byte[]
    public static byte[] intToBytesOrdered(int data) {
        // The (byte) casts keep the low 8 bits of each masked and shifted term; 0x12345678 gives
        // {0x78, 0x56, 0x34, 0x12} on a little-endian host and the reverse otherwise.
        byte[] targets = new byte[4];
        if (isLittleEndian()) {
            targets[0] = (byte) (data & 0xff);
            targets[01] = (byte) ((data & 0xff00) >> 8);
            targets[2] = (byte) ((data & 0xff0000) >> 16);
            targets[3] = (byte) ((data & 0xff000000) >> 24);
        } else {
            targets[3] = (byte) (data & 0xff);
            targets[02] = (byte) ((data & 0xff00) >> 8);
            targets[1] = (byte) ((data & 0xff0000) >> 16);
            targets[0] = (byte) ((data & 0xff000000) >> 24);
        }
        return targets;
    }

    /**
     * Same bytes as intToBytesLittle and intToBytesLittle5, whatever the host order.
     */
    public static byte[] intToBytesLittleAlt(int res) {
        byte[] targets = new byte[4];
        targets[0] = (byte) (res & 0xff);// 最低位
        targets[1] = (byte) ((res >> 8) & 0xff);  // 次低位
        targets[2] = (byte) ((res >> 16) & 0xff);  // 次高位
        targets[3] = (byte) ((res >> 24) & 0xff); // 最高位
        return targets;
    }

    public static byte[] shortToBytes(short data) {
        byte[] targets = new byte[2];
        if (isLittleEndian()) {
            targets[0] = (byte) (data & 0xff);
            targets[1] = (byte) ((data & 0xff00) >> 8);
        } else {
            targets[1] = (byte) (data & 0xff);
            targets[0] = (byte) ((data & 0xff00) >> 8);
        }
        return targets;
    }

    public static byte[] floatToBytes(float data) {
        // Serializes the IEEE 754 bit pattern in native order; bytesToFloat reverses it on a host
        // with the same order.
        return intToBytesOrdered(Float.floatToIntBits(data));
    }

    /**
     * Lowest byte first on little-endian hosts, highest first otherwise; doubleToBytes and
     * bytesToLong rely on this layout.
     */
    public static byte[] longToBytes(long data) {
        byte[] targets = new byte[8];
        if (isLittleEndian()) {
            targets[0] = (byte) (data & 0xff);
            targets[1] = (byte) ((data >> 8) & 0xff);
            targets[2] = (byte) ((data >> 16) & 0xff);
            targets[3] = (byte) ((data >> 24) & 0xff);
            targets[4] = (byte) ((data >> 32) & 0xff);
            targets[5] = (byte) ((data >> 40) & 0xff);
            targets[6] = (byte) ((data >> 48) & 0xff);
            targets[7] = (byte) ((data >> 56) & 0xff);
        } else {
            targets[7] = (byte) (data & 0xff);
            targets[6] = (byte) ((data >> 8) & 0xff);
            targets[5] = (byte) ((data >> 16) & 0xff);
            targets[4] = (byte) ((data >> 24) & 0xff);
            targets[3] = (byte) ((data >> 32) & 0xff);
            targets[2] = (byte) ((data >> 40) & 0xff);
            targets[1] = (byte) ((data >> 48) & 0xff);
            targets[0] = (byte) ((data >> 56) & 0xff);
        }
        return targets;
    }

    public static byte[] doubleToBytes(double data) {
        return longToBytes(Double.doubleToLongBits(data));
    }

    // byte[] => int, float, long, double
    public static int bytesToInt(byte[] bytes) {
        // Each byte is masked after shifting so its sign extension cannot set higher bits; e.g.
        // 0x80 at bytes[1] contributes 0x8000, not 0xFFFF8000.
        int int1;
        if (isLittleEndian()) {
            int1 = bytes[0] & 0xff
                    | (bytes[1] << 8) & 0xff00
                    | (bytes[2] << 16) & 0xff0000
                    | (bytes[3] << 24) & 0xff000000;
        } else {
            int1 = bytes[3] & 0xff
                    | (bytes[2] << 8) & 0xff00
                    | (bytes[1] << 16) & 0xff0000
                    | (bytes[0] << 24) & 0xff000000;
        }
        return int1;
    }

    /**
     * Two-byte counterpart of bytesToInt; the cast to short makes values from 0x8000 up negative.
     */
    public static short bytesToShort(byte[] b) {
        short s;
        if (isLittleEndian()) {
            s = (short) ((b[0] & 0xFF) | ((b[1] << 8) & 0xFF00));
        } else {
            s = (short) ((b[1] & 0xFF) | ((b[0] << 8) & 0xFF00));
        }
        return s;
    }

    public static float bytesToFloat(byte[] bytes) {
        return Float.intBitsToFloat(bytesToInt(bytes));
    }

    public static long bytesToLong(byte[] bytes) {
        long long1;
        if (isLittleEndian()) {
            // Each byte is widened to long before shifting, because an int shifted by 32 or more
            // wraps the shift distance modulo 32; the masks then drop the sign extension.
            long1 = bytes[0] & 0xffL
                    | ((long) bytes[1] << 8) & 0xff00L
                    | ((long) bytes[2] << 16) & 0xff0000L
                    | ((long) bytes[3] << 24) & 0xff000000L
                    | ((long) bytes[4] << 32) & 0xff00000000L
                    | ((long) bytes[5] << 40) & 0xff0000000000L
                    | ((long) bytes[6] << 48) & 0xff000000000000L
                    | ((long) bytes[7] << 56) & 0xff00000000000000L;
        } else {
            long1 = bytes[7] & 0xffL
                    | ((long) bytes[6] << 8) & 0xff00L
                    | ((long) bytes[5] << 16) & 0xff0000L
                    | ((long) bytes[4] << 24) & 0xff000000L
                    | ((long) bytes[3] << 32) & 0xff00000000L
                    | ((long) bytes[2] << 40) & 0xff0000000000L
                    | ((long) bytes[1] << 48) & 0xff000000000000L
                    | ((long) bytes[0] << 56) & 0xff00000000000000L;
        }
        return long1;
    }

    public static double bytesToDouble(byte[] bytes) {
        return Double.longBitsToDouble(bytesToLong(bytes));
    }

    /**
     * A value that overruns the end of srcBuf is read with zeros in its missing bytes instead of
     * throwing, because copyBytes pads; decoding uses native order.
     */
    public static int readInt(byte[] srcBuf, int pos) {
        return bytesToInt(copyBytes(srcBuf, pos, 4));
    }

    public static float readFloat(byte[] srcBuf, int pos) {
        return Float.intBitsToFloat(bytesToInt(copyBytes(srcBuf, pos, 4)));
    }

    public static long readLong(byte[] srcBuf, int pos) {
        return bytesToLong(copyBytes(srcBuf, pos, 8));
    }

    public static double readDouble(byte[] srcBuf, int pos) {
        return Double.longBitsToDouble(bytesToLong(copyBytes(srcBuf, pos, 8)));
    }

    public static short readShort(byte[] srcBuf, int pos) {
        return bytesToShort(copyBytes(srcBuf, pos, 2));
    }

    // ====================
//    * =====STRING======
// ====================
    // String => byte[]
    public static byte[] stringToUtf8Bytes(String data) {
        return data.getBytes(Charset.forName("UTF-8"));
    }

    // byte[] => String
    public static String bytesToUtf8String(byte[] srcBuf) {
        return new String(srcBuf, Charset.forName("UTF-8"));
    }

    public static byte[] stringToBytes(String data, String charUtf8) {
        // An unknown charset name throws from Charset.forName.
        return data.getBytes(Charset.forName(charUtf8));
    }

    public static String bytesToStringCharset(byte[] srcBuf, String charsetName) {
        return new String(srcBuf, Charset.forName(charsetName));
    }


    // ====================
// 二进制转换
//===== bits <=> byte[]======
// ====================

    // byte => bits
    // 字节转换为二进制数组
    public static byte[] byteToBits(byte data) {
        // Fills from index 7 backwards with the lowest bit each time, so index 0 holds the most
        // significant bit. Example: 0x05 gives {0,0,0,0,0,1,0,1}; a negative byte works too, as
        // only 8 bits are taken.
        byte[] bits = new byte[8];
        for (int i = 7; i >= 0; i--) {
            bits[i] = (byte) (data & 1);
            data >>= 1;
        }
        return bits;
    }

    // 同上, 但结果的第0位始终为0
    public static byte[] byteToBitsPartial(byte b) {
        // The seven lowest bits of b land at indexes 1 to 7, so the top bit of b is not kept.
        byte[] array = new byte[8];
        for (int i = 7; i > 0; i--) {
            array[i] = (byte) (b & 1);
            b >>= 1;
        }
        return array;
    }

    public static String byteToBitString(byte b) {
        // Most significant bit first, as text, e.g. 0x05 gives "00000101"; each masked term is 0
        // or 1 and concatenates as one digit.
        return "" + (byte) ((b >> 7) & 0x1) + (byte) ((b >> 6) & 0x1) + (byte) ((b >> 5) & 0x1) + (byte) ((b >> 4) & 0x1) + (byte) ((b >> 3) & 0x1) + (byte) ((b >> 2) & 0x1) + (byte) ((b >> 1) & 0x1) + (byte) ((b >> 0) & 0x1);
    }

    // bits => byte[]
    // 二进制数组转字节数组, 每8个值是0或1的数据转换为1字节
    public static byte bitsToByte(byte[] bits) {
        // Only entries exactly equal to 1 set a bit; any other value counts as 0. bits[0] is the
        // most significant; at least 8 entries are needed and extra ones are ignored.
        return (byte) ((bits[0] == 1 ? 1 << 7 : 0)
                | (bits[1] == 1 ? 1 << 6 : 0)
                | (bits[2] == 1 ? 1 << 5 : 0)
                | (bits[3] == 1 ? 1 << 4 : 0)
                | (bits[4] == 1 ? 1 << 3 : 0)
                | (bits[5] == 1 ? 1 << 2 : 0)
                | (bits[6] == 1 ? 1 << 1 : 0)
                | (bits[7] == 1 ? 1 : 0));
    }

    // 二进制数组转字节,函数功能同上函数
    public static byte packBits(byte[] bits) {
        // Unlike bitsToByte, each entry is shifted and ORed as is, so entries should be 0 or 1;
        // entry i lands at bit 7 - i. Example: {0,0,0,0,0,1,0,1} gives 0x05, and fewer than 8
        // entries leave the low bits zero.
        byte packed = 0;
        for (int i = 0; i < bits.length; i++) {
            packed |= bits[i] << (7 - i);
        }
        return packed;
    }

    // bit value
    // 返回具体索引处的值
    public static int getBitValue(byte b, int index) {
        // index counts from the least significant bit, 0 to 7, whereas getBit below counts from
        // the most significant. Example: getBitValue(0x04, 2) is 1.
        return (b >> index) & 0x1;
    }

    /**
     * Same result as getBitValue.
     */
    public static int bitAt(byte value, int bitIndex) {
        return (value >> bitIndex) & 1;
    }

    // 返回指定范围的bit值
    public static int extractBits(byte b, int startIndex, int bitsNum) {
        // Shifts the range down and masks bitsNum bits, with startIndex counted from the least
        // significant bit. Example: b = 0b10110100, startIndex 2, bitsNum 3 gives 0b101 = 5.
        return (b >> startIndex) & (0xFF >> (8 - bitsNum));
    }

    // ====================
//=====其它函数======
// ====================
    // 字节数组转长整数
    public static long readLongLittle(byte[] b, int index) {
        // Little-endian: b[index] is the lowest byte. With fewer than 8 bytes left from index it
        // returns 0, which callers cannot tell apart from a stored zero.
        if (b.length >= index + 8) {
            return ((long) b[index + 7] & 0xffL) << 56 |
                    ((long) b[index + 6] & 0xffL) << 48 |
                    ((long) b[index + 5] & 0xffL) << 40 |
                    ((long) b[index + 4] & 0xffL) << 32 |
                    ((long) b[index + 3] & 0xffL) << 24 |
                    ((long) b[index + 2] & 0xffL) << 16 |
                    ((long) b[index + 1] & 0xffL) << 8 |
                    ((long) b[index] & 0xffL);
        }
        return 0L;
    }

    // 小端策略
    public static byte[] intToBytesLittle5(int data) {
        // Same layout as intToBytesLittle.
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((data) & 0xFF); //注意：低第一位
        bytes[1] = (byte) ((data >> 8) & 0xFF);
        bytes[2] = (byte) ((data >> 16) & 0xFF);
        bytes[3] = (byte) ((data >> 24) & 0xFF); // 注意：高第四位
        return bytes;
    }

    // 二进制字符串中指定索引处的bit, 索引从最高位开始
    public static Integer getBit(byte b, int begIndex) {
        // begIndex counts from the most significant bit through the padded binary string, so
        // getBit(0x80, 0) is 1; indexes 8 and above return null, while a negative index throws
        // from charAt.
        if (begIndex >= 8) {
            return null;
        }
        int bit = Integer.parseInt(String.valueOf(byteToBinaryString(b).charAt(begIndex)));
        return bit;
    }

    // 二进制字符串中 begIndex 到 endIndex（含）的bit值
    public static Integer getBitsValue(byte b, int begIndex, int endIndex) {
        // Both ends are inclusive and counted from the most significant bit, and begIndex must be
        // strictly below endIndex, so a one-bit range returns null. Example: 0xB4 is "10110100";
        // indexes 1 to 3 give "011" = 3.
        if (begIndex < 8 && endIndex < 8 && begIndex < endIndex) {
            return Integer.parseInt(byteToBinaryString(b).substring(begIndex, endIndex + 1), 2);
        }
        return null;
    }

    // byte[] => int, 16位大端
    public static int bytesToShortBE(byte[] b) {
        // Returns an int, so the value stays unsigned, 0 to 65535; b[0] is the high byte.
        return b[1] & 0xFF |
                (b[0] & 0xFF) << 8;
    }

    // byte[] => short, 小端
    public static short bytesToShortLE(byte[] src) {
        // src[0] is the low byte; the cast to short makes values from 0x8000 up negative, unlike
        // bytesToShortBE.
        int s = (src[1] & 0xFF) << 8;
        return (short) (src[0] & 0xFF | s);
    }

    /**
     * String转成Unicode转义字符串
     */
    public static String toUnicodeEscape(String s) {
        StringBuffer temp = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            // Each UTF-16 unit, including each half of a surrogate pair, becomes a backslash, the
            // letter u and four lowercase hex digits; "A" gives the escape with digits 0041.
            temp.append(String.format("\\u%04x", (int) s.charAt(i)));
        }
        return temp.toString();
    }

    /**
     * With a byte argument, %02X prints negative values as their unsigned value, so -1 gives "FF";
     * null or empty input gives an empty string.
     */
    public static String bytesToHexUpper(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (!isEmpty(bytes)) {
            for (int i = 0; i < bytes.length; i++) {
                sb.append(String.format("%02X", bytes[i]));
            }
        }
        return sb.toString();
    }

    public static byte[] concat(byte[] buf1, byte[] buf2) {
        // Arrays.copyOf pads buf1 with zeros to the joint length, and arraycopy then fills that
        // tail with buf2.
        byte[] result = Arrays.copyOf(buf1, buf1.length + buf2.length);
        System.arraycopy(buf2, 0, result, buf1.length, buf2.length);
        return result;
    }

    /**
     * bytes转换为Hexstring
     *
     * @param bytes bytes
     * @return string
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (int b : bytes) {
            // The loop variable is an int widened from each byte, so the mask is needed to print
            // -1 as "ff" instead of "ffffffff".
            result.append(String.format("%02x", (int) (b & 0xFF)));
        }
        return result.toString();
    }

    public static byte[] hexToBytes(String hexString) {
        if (hexString == null) return null;
        if (hexString.length() == 0) return new byte[0];
        // An odd trailing character is dropped, e.g. "abc" gives {0xAB}; a non-hex pair throws
        // NumberFormatException from parseInt.
        int hexSize = hexString.length() / 2;
        byte[] bytes = new byte[hexSize];
        for (int i = 0; i < hexSize; i++) {
            int start = i * 2;
            bytes[i] = (byte) Integer.parseInt(hexString.substring(start, start + 2), 16);
        }
        return bytes;
    }

    /**
     * 计算校验和
     *
     * @param bytes 字节数组 如{0x76,0x05}
     * @return 字节数组 如{0x7B}
     */
    public static byte[] checksum(byte[] bytes) {
        // Bytes are added as signed values, so 0x80 and above lower the sum. Only a total above
        // 0xFF is replaced by its two's complement negation; the low 8 bits are then kept.
        // Example: {0x76, 0x05} sums to 0x7B and is returned as is; {0x7F, 0x7F, 0x7F} sums to
        // 381, negates to -381 and keeps 0x83.
        int checkSum = 0;
        for (int i = 0; i < bytes.length; i++) {
            checkSum += bytes[i];
        }
        if (checkSum > 0xFF) {
            checkSum = ~checkSum;
            checkSum += 0b00000001;
        }
        return new byte[]{(byte) (checkSum & 0b11111111)};
    }

    /**
     * HexString转byteArray
     *
     * @param hexString 16进制字符串
     * @return byte数组
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Null, empty and odd-length input all return null.
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        if (hexString.length() % 2 != 0) {
            return null;
        }
        // Uppercasing is required because hexCharToNibble looks digits up in an uppercase table;
        // "1a" becomes "1A" and gives {0x1A}.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            data[i] = (byte) (hexCharToNibble(hexChars[pos]) << 4 | hexCharToNibble(hexChars[pos + 1]));
        }
        return data;
    }

    public static byte[] hexToBytesSimple (String hexString){
        // No null or length checks: an odd length throws when reading the missing last digit, and
        // Character.digit accepts either case.
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i+1), 16));
        }
        return data;
    }



    /**
     * HexString转byteArray
     *
     * @param hexString 16进制字符串
     * @return byte数组
     */
    public static byte[] hexStringToBytesPadded(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }

        hexString = hexString.toUpperCase();
        // An odd digit count gains a leading zero, so "abc" becomes "0ABC" and gives {0x0A, 0xBC}.
        if (hexString.length() % 2 != 0) {
            hexString = "0" + hexString;
        }
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            data[i] = (byte) (hexCharToNibble(hexChars[pos]) << 4 | hexCharToNibble(hexChars[pos + 1]));
        }
        return data;
    }

    public static byte hexCharToNibble(char ch) {
        // Expects an uppercase digit and returns its position in the table, 0 to 15.
        return (byte) "0123456789ABCDEF".indexOf(ch);
    }

    public static byte binaryStringToByte(String binaryStr) {
        if (binaryStr == null) {
            throw new RuntimeException("when bit string convert to byte, Object can not be null!");
        } else if (8 != binaryStr.length()) {
            throw new RuntimeException("bit string'length must be 8");
        } else {
            try {
                // With a leading '1' the parsed value 128 to 255 is moved down by 256 into the
                // signed range, e.g. "11111111" gives -1; a first character other than '0' or '1'
                // returns 0 without parsing the rest.
                if (binaryStr.charAt(0) == '0') {
                    return (byte) Integer.parseInt(binaryStr, 2);
                } else {
                    return binaryStr.charAt(0) == '1' ? (byte) (Integer.parseInt(binaryStr, 2) - 256) : 0;
                }
            } catch (NumberFormatException e) {
                throw new RuntimeException("bit string convert to byte failed, byte String must only include 0 and 1!");
            }
        }
    }

    /**
     * 将byte转换为二进制字符窜
     */
    public static String byteToBinaryString(byte src) {
        // Masking with 0xFF avoids the 32-digit two's complement form Integer.toBinaryString gives
        // for a negative byte; shorter results are left-padded to 8 digits, so 0x05 gives
        // "00000101".
        String binStr = Integer.toBinaryString(src & 0xFF);
        if (binStr.length() < 8) {
            binStr = "00000000".substring(0, "00000000".length() - binStr.length()) + binStr;
        }
        Logger.info("byteToBinString...", "binStr:" + binStr);
        return binStr;
    }

    /**
     * 从左到右 bit 从0~7    byte->myByte
     */
    public static byte[] bitRangeToBytes(byte myByte, int start, int end) {
        byte[] result = new byte[(end - start) + 1];

        if (start > 7 || start < 0) {
            throw new RuntimeException("illegal start param");
        }
        if (end > 7 || end < 0) {
            throw new RuntimeException("illegal end param");
        }
        if (start > end) {
            throw new RuntimeException("start can not bigger than end");
        }
        if (start == end) {
            int resultBit = getBitValue(myByte, start);
            result[0] = (byte) resultBit;
            return result;
        }
        while (end >= start) {
            // getBitValue counts from the least significant bit, so result[k] holds bit start + k.
            // Example: 0x04 with start 1 and end 2 gives {0, 1}; the start == end branch above
            // yields the single element the loop would.
            int resultBit = getBitValue(myByte, end);
            result[end - start] = (byte) resultBit;
            end--;
        }
        return result;
    }


    /**
     * Like Arrays.toString but in two-digit lowercase hex with no space after commas, e.g. {1, -1}
     * gives "[01,ff]"; null gives "null" and an empty array "[]".
     */
    public static String toDebugString(byte[] a) {
        if (a == null)
            return "null";
        int iMax = a.length - 1;
        if (iMax == -1)
            return "[]";

        StringBuilder b = new StringBuilder();
        b.append('[');
        for (int i = 0; ; i++) {
            b.append(String.format("%02x", a[i] & 0xFF));
            if (i == iMax)
                return b.append(']').toString();
            b.append(",");
        }
    }

    // 长度字段, 高字节在前 (0xAE 帧头的两个长度字节)
    public static byte[] lengthBytes(int length) {
        // Only the low 16 bits are kept; 300 gives {0x01, 0x2C}, and 70000 wraps to {0x11, 0x70}.
        return new byte[]{(byte) ((length >> 8) & 0xFF), (byte) (length & 0xFF)};
    }
}
