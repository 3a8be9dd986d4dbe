/*
 * Computes the standard reflected CRC-32 incrementally, with polynomial 0xEDB88320 and all-ones
 * initial and final values. getCrc32 applies the final XOR without changing the running state, so
 * updates can continue afterward; resetCrc32 starts a new sum.
 */
package app.ble.codec;

/**
 * @desc crc32
 */
public class Crc32Calculator {
    //crc校验值
    public int crc32 = 0xFFFFFFFF;
    /**
     * 生成byte数据 crc32
     */
    public void updateCrc32(byte[] bytes, int offset, int length) {
        for (int i = 0; i < length; i++) {
            crc32 = crc32 ^ (bytes[offset + i] & 0xFF);
            for (int j = 0; j < 8; j++) {
                if ((crc32 & 1) > 0) {
                    crc32 = (crc32 >>> 1) ^ 0xEDB88320;
                } else {
                    crc32 = crc32 >>> 1;
                }
            }
        }
    }
    /**
     * 获取 crc校验值
     */
    public int getCrc32() {
        return crc32 ^ 0xFFFFFFFF;
    }
    /**
     * 清楚crc32上一次计算的值
     */
    public void resetCrc32() {
        crc32 = 0xFFFFFFFF;
    }
    public void updateCrc32Array(byte[] bytes) {
        updateCrc32(bytes, 0, bytes.length);
    }
}
