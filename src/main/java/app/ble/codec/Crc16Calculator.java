/*
 * Computes a 16-bit CRC incrementally across calls, using polynomial 0x1021, initial value 0 and
 * most-significant-bit-first processing. crc16OfFile feeds a file through it in 4096-byte chunks
 * and returns an empty string on any exception. The public crc16 field holds the running value, so
 * resetCrc16 must be called before an instance is reused.
 */
package app.ble.codec;

import java.io.File;
import java.io.FileInputStream;

/**
 *  @desc 16位crc
 */

public class Crc16Calculator {
    public int crc16 = 0; // crc校验值
    /**
     *  生成byte数据crc16
     */
    public static String crc16OfFile(File file) {
        try {
            Crc16Calculator crc16Calculator = new Crc16Calculator();
            FileInputStream fis = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = fis.read(buffer)) != -1) {
                crc16Calculator.updateCrc16(buffer, 0, bytesRead);
            }
            int crc16 = crc16Calculator.getCrc16();
            return String.format("", crc16).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     *  生成byte数据crc16
     */
    public void updateCrc16(byte[] bytes, int offset, int length) {
        while (length-- > 0) {
            // A negative byte sign-extends into bits above 15. Those bits never reach the low 16,
            // and the mask after the eight steps clears them.
            crc16 ^= (int)bytes[offset++] << 8;
            for (int j = 0; j < 8; j++) {
                if ((crc16 & 0x8000) == 0x8000) {
                    crc16 = (crc16 << 1) ^ 0x1021;
                } else {
                    crc16 = crc16 << 1;
                }
            }
            crc16 &= 0xFFFF;
        }
    }
    /**
     * 获取crc校验值
     */
    public int getCrc16() {
        return crc16;
    }
    /**
     * 清楚crc上一次的计算
     */
    public void resetCrc16() {
        crc16 = 0;
    }
    public void updateCrc16Array(byte[] bytes) {
        updateCrc16(bytes, 0, bytes.length);
    }
    public void updateCrc16Length(byte[] bytes, int length) {
        updateCrc16(bytes, 0, length);
    }
}
