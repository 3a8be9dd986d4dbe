package app.util4;

/**
 * 各種 CRC 計算の実装。
 */
public class Crc {

    /**
     * CRC8 系のバリエーション群。
     */
    public static class Crc8 {

        // Crc8 parameter: poly=0x07, init=0x00, refIn=false, refOut=false
        /**
         * CRC8 MSB 順計算(0x07 多項式)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC8 値
         */
        public static int crc8Msb(byte b[], int p, int l) {
            // Reads b[p] through b[p + l - 1]; a negative p or a range past the array end throws
            // ArrayIndexOutOfBoundsException. When l is zero or negative the loop never runs, b is
            // not read, and the initial value 0 is returned.
            int i, j, c = 0x00;
            for (i = 0; i < l; i++) {
                for (j = 0; j < 8; j++) {
                    // The byte is sign-extended to int, but a shift of at most 7 followed by & 0x1
                    // picks exactly bit (7 - j) of the data byte, so negative bytes need no 0xff
                    // mask here. XORing it with the register's top bit decides whether the
                    // polynomial is applied after the shift.
                    boolean bit = (((b[i + p] >> (7 - j) & 0x1) == 0x1) ^ ((c >> 7 & 0x1) == 0x1));
                    c <<= 1;
                    if (bit) c ^= 0x07;
                }
                // Within a byte the register may grow up to 8 bits past its width, because only
                // bit 7 is ever tested. Masking once per byte keeps the returned value in 0..0xff;
                // without the mask the shifted-out bits would stay in the result.
                c &= 0xff;
            }
            return c;
        }

        // Crc8_rfl parameter: poly=0x9C, init=0x00, refIn=true, refOut=true

        /**
         * CRC8 reflected 計算を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC8 値
         */
        public static int crc8Reflected(byte b[], int p, int l) {
            int i, j, c = 0x00;
            for (i = 0; i < l; i++) {
                // The 0xff mask is required: byte 0x80 is -128 as an int and would otherwise set
                // every high bit of c. With the mask, c never exceeds 8 bits, since the right
                // shift and 0x9C both stay below 0x100, so no final mask is needed.
                c ^= (b[i + p] & 0xff);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x01) != 0) {
                        c = (c >> 1) ^ 0x9C;
                    } else {
                        c >>= 1;
                    }
                }
            }
            return c;
        }

        // Crc8_rfl_alt parameter: poly=0x8C, init=0x00, refIn=true, refOut=true
        /**
         * CRC8 reflected 計算(代替多項式)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC8 値
         */
        public static int crc8ReflectedAlt(byte b[], int p, int l) {
            int i, j, c = 0x00;
            for (i = 0; i < l; i++) {
                c ^= (b[i + p] & 0xff);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x01) != 0) {
                        c = (c >> 1) ^ 0x8C;
                    } else {
                        c >>= 1;
                    }
                }
            }
            return c;
        }

        // Crc8_msb_xor55 parameter: poly=0x07, init=0x00, refIn=false, refOut=false, xorOut=0x55
        /**
         * CRC8 MSB 順計算(0x07 多項式, xor 0x55)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC8 値
         */
        public static int crc8MsbXor55(byte b[], int p, int l) {
            // Same register walk as crc8Msb; only the final XOR with 0x55 differs, so empty input
            // returns 0x55, not 0.
            int i, j, c = 0x00;
            for (i = 0; i < l; i++) {
                for (j = 0; j < 8; j++) {
                    boolean bit = (((b[i + p] >> (7 - j) & 0x1) == 0x1) ^ ((c >> 7 & 0x1) == 0x1));
                    c <<= 1;
                    if (bit) c ^= 0x07;
                }
                c &= 0xff;
            }
            return c ^ 0x55;
        }

        // parameter: poly=0xe0, init=0xff, refIn=true, refOut=true
        /**
         * CRC8 reflected 計算(初期値 0xFF)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC8 値
         */
        public static int crc8ReflectedInit255(byte b[], int p, int l) {
            // Starting from 0xff makes leading zero bytes change the result, unlike the
            // zero-initialised variants. Empty input returns 0xff.
            int i, j, c = 0xff;
            for (i = 0; i < l; i++) {
                c ^= (b[i + p] & 0xff);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x01) != 0) {
                        c = (c >> 1) ^ 0xe0;
                    } else {
                        c >>= 1;
                    }
                }
            }
            return c;
        }
    }

    /**
     * CRC16 系のバリエーション群。
     */
    public static class Crc16 {

        // parameter: poly=0x1021, init=0xffff, refIn=false, refOut=false, xorOut=0x0000
        /**
         * CRC16 MSB 順計算を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC16 値
         */
        public static int crc16Msb(byte b[], int p, int l) {
            // Starts at 0xffff, so empty input returns 0xffff. Within a byte the register can
            // reach 24 bits before the per-byte 0xffff mask, because only bit 15 is tested. For
            // "123456789" the result is 0x29B1.
            int i, j, c = 0xffff;

            for (i = 0; i < l; i++) {
                for (j = 0; j < 8; j++) {
                    boolean bit = (((b[i + p] >> (7 - j) & 0x1) == 0x1) ^ ((c >> 15 & 0x1) == 0x1));
                    c <<= 1;
                    if (bit) c ^= 0x1021;
                }
                c &= 0xffff;
            }
            return c;
        }

        // parameter: init=0x0000, refIn=true, refOut=true, xorOut=0x0000, poly=0x1021 reflected (0x8408)
        /**
         * CRC16 reflected 計算(0x8408 多項式)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC16 値
         */
        public static int crc16Reflected(byte b[], int p, int l) {
            int i, j, c = 0;
            for (i = 0; i < l; i++) {
                // Masked as in the 8-bit reflected forms. The register stays below 0x10000 because
                // 0x8408 fits in 16 bits, so no final mask is needed.
                c ^= (b[i + p] & 0xff);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x01) != 0) {
                        c = (c >> 1) ^ 0x8408;
                    } else {
                        c >>= 1;
                    }
                }
            }
            return c;
        }

        // parameter: init=0x0000, refIn=false, refOut=false, xorOut=0x0000, poly=0x1021
        /**
         * CRC16 MSB 順計算(初期値 0)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC16 値
         */
        public static int crc16MsbZeroInit(byte b[], int p, int l) {
            // With a zero start, leading zero bytes leave the register at 0, so they do not change
            // the result. Empty input returns 0.
            int i, j, c = 0x0000;

            for (i = 0; i < l; i++) {
                for (j = 0; j < 8; j++) {
                    boolean bit = (((b[i + p] >> (7 - j) & 0x1) == 0x1) ^ ((c >> 15 & 0x1) == 0x1));
                    c <<= 1;
                    if (bit) c ^= 0x1021;
                }
                c &= 0xffff;
            }
            return c ^ 0;
        }

        // parameter: init=0x0000, refIn=false, refOut=false, xorOut=0x0001, poly=0x0589
        /**
         * CRC16 MSB 順計算(代替多項式)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC16 値
         */
        public static int crc16MsbAlt(byte b[], int p, int l) {
            int i, j, c = 0x0000;

            for (i = 0; i < l; i++) {
                for (j = 0; j < 8; j++) {
                    // MSBから先に処理するためc = poly^(MSB^データ) で処理する
                    boolean bit = (((b[i + p] >> (7 - j) & 0x1) == 0x1) ^ ((c >> 15 & 0x1) == 0x1));
                    c <<= 1;
                    if (bit) c ^= 0x589;
                }
                c &= 0xffff;
            }
            // The final XOR flips only the lowest bit, so empty input returns 0x0001 and the
            // result always differs from crc16MsbAltNoXor in bit 0 alone.
            return c ^ 0x0001;
        }

        // parameter: init=0x0000, refIn=false, refOut=false, xorOut=0x0000, poly=0x0589
        /**
         * CRC16 MSB 順計算(代替多項式, xor なし)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC16 値
         */
        public static int crc16MsbAltNoXor(byte b[], int p, int l) {
            int i, j, c = 0x0000;

            for (i = 0; i < l; i++) {
                for (j = 0; j < 8; j++) {
                    // MSBから先に処理するためc = poly^(MSB^データ) で処理する
                    boolean bit = (((b[i + p] >> (7 - j) & 0x1) == 0x1) ^ ((c >> 15 & 0x1) == 0x1));
                    c <<= 1;
                    if (bit) c ^= 0x589;
                }
                c &= 0xffff;
            }
            return c ^ 0x0000;
        }

        // parameter: init=0x0000, refIn=true, refOut=true, xorOut=0xffff, poly=0xa6bc (reflected)
        /**
         * CRC16 reflected 計算(代替多項式)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC16 値
         */
        public static int crc16ReflectedAlt(byte b[], int p, int l) {
            int i, j, c = 0x0000;
            for (i = 0; i < l; i++) {
                c ^= (b[i + p] & 0xff);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x0001) != 0) {
                        c = (c >> 1) ^ 0xa6bc;
                    } else {
                        c >>= 1;
                    }
                }
            }
            // The register starts at 0, so empty input returns 0xffff.
            return 0xffff ^ c;
        }

        // parameter: init=0xffff, refIn=false, refOut=false, xorOut=0xffff, poly=0x1021
        /**
         * CRC16 MSB 順計算(xor 0xFFFF)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC16 値
         */
        public static int crc16MsbInvert(byte b[], int p, int l) {
            int i, j, c = 0xffff;

            for (i = 0; i < l; i++) {
                for (j = 0; j < 8; j++) {
                    boolean bit = (((b[i + p] >> (7 - j) & 0x1) == 0x1) ^ ((c >> 15 & 0x1) == 0x1));
                    c <<= 1;
                    if (bit) c ^= 0x1021;
                }
                c &= 0xffff;
            }
            return c ^ 0xffff;
        }

        // parameter: init=0x0000, refIn=true, refOut=true, xorOut=0x0000, poly=0x8005 reflected (A001)
        /**
         * CRC16 reflected 計算(0xA001 多項式)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC16 値
         */
        public static int crc16ReflectedLow(byte b[], int p, int l) {
            int i, j, c = 0;
            for (i = 0; i < l; i++) {
                c ^= (b[i + p] & 0xff);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x01) != 0) {
                        c = (c >> 1) ^ 0xa001;
                    } else {
                        c >>= 1;
                    }
                }
            }
            return c ^ 0;
        }

        // parameter: init=0x0000, refIn=true, refOut=true, xorOut=0xffff, poly=0x8005 reflected (A001)
        /**
         * CRC16 reflected 計算(xor 0xFFFF)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC16 値
         */
        public static int crc16ReflectedInvert(byte b[], int p, int l) {
            int i, j, c = 0x0000;
            for (i = 0; i < l; i++) {
                c ^= (b[i + p] & 0xff);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x01) != 0) {
                        c = (c >> 1) ^ 0xa001;
                    } else {
                        c >>= 1;
                    }
                }
            }
            return 0xffff ^ c;
        }

        // parameter: init=0ffffh, refIn=true, refOut=true, xorOut=0000h, poly=0x8005 reflected (A001)
        /**
         * CRC16 reflected 計算(初期値 0xFFFF)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC16 値
         */
        public static int crc16ReflectedInitFfff(byte b[], int p, int l) {
            // Differs from crc16ReflectedLow only in the initial value. There is no final XOR, so
            // empty input returns 0xffff.
            int i, j, c = 0xffff;
            for (i = 0; i < l; i++) {
                c ^= (b[i + p] & 0xff);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x01) != 0) {
                        c = (c >> 1) ^ 0xa001;
                    } else {
                        c >>= 1;
                    }
                }
            }
            return 0x0000 ^ c;
        }

        // parameter: init=0xffff, refIn=true, refOut=true, xorOut=0ffffh, poly=0x8005 reflected (A001)
        /**
         * CRC16 reflected 計算(全変換)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC16 値
         */
        public static int crc16ReflectedFullInvert(byte b[], int p, int l) {
            // The initial value and the final XOR are both 0xffff, so empty input returns 0.
            int i, j, c = 0xffff;
            for (i = 0; i < l; i++) {
                c ^= (b[i + p] & 0xff);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x01) != 0) {
                        c = (c >> 1) ^ 0xa001;
                    } else {
                        c >>= 1;
                    }
                }
            }
            return 0xffff ^ c;
        }

        // parameter: init=0ffffh, refIn=true, refOut=true, xorOut=0ffffh, poly=0x1021 reflected (0x8408)
        /**
         * CRC16 reflected 計算(全変換, 代替多項式)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC16 値
         */
        public static int crc16ReflectedFullInvertAlt(byte b[], int p, int l) {
            // Same framing as crc16ReflectedFullInvert with 0x8408 instead of 0xa001; empty input
            // returns 0.
            int i, j, c = 0xffff;
            for (i = 0; i < l; i++) {
                c ^= (b[i + p] & 0xff);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x01) != 0) {
                        c = (c >> 1) ^ 0x8408;
                    } else {
                        c >>= 1;
                    }
                }
            }
            return 0xffff ^ c;
        }
    }

    /**
     * CRC32 系のバリエーション群。
     */
    public static class Crc32 {

        // params: poly=0x04c11db7 reflected (0xedb88320), init=0xffffffff, refIn, refOut, xorOut=0xffffffff
        /**
         * CRC32 reflected 計算を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC32 値
         */
        public static long crc32Reflected(byte b[], int p, int l) {
            // The result is a long so that the unsigned 32-bit value stays in 0..0xffffffff and
            // never turns negative. For the ASCII bytes "123456789" it returns 0xCBF43926; for
            // empty input it returns 0.
            int i, j;
            long c = 0xffffffffL;
            for (i = 0; i < l; i++) {
                // The 0xffL mask stops a negative byte from setting bits 8 to 63 of the long
                // register. c then stays within 32 bits, so the arithmetic right shift always
                // shifts in zero.
                c ^= (b[i + p] & 0xffL);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x1L) != 0) {
                        c = (c >> 1) ^ 0xedb88320L;
                    } else {
                        c >>= 1;
                    }
                }
            }
            return c ^ 0xffffffffL;
        }

        // params: poly=0x04c11db7, init=0xffffffff, xorOut=0xffffffff
        /**
         * CRC32 MSB 順計算を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC32 値
         */
        public static long crc32Msb(byte b[], int p, int l) {
            int i, j;
            // The register is a long, so shifts within a byte cannot overflow. The per-byte mask
            // brings it back to 32 bits, and the result stays nonnegative.
            long c = 0xffffffffL;
            for (i = 0; i < l; i++) {
                for (j = 0; j < 8; j++) {
                    boolean bit = (((b[i + p] >> (7 - j) & 0x1) == 0x1) ^ ((c >> 31 & 0x1L) == 0x1L));
                    c <<= 1;
                    if (bit) c ^= 0x04c11db7L;
                }
                c &= 0xffffffffL;
            }
            return c ^ 0xffffffffL;
        }

        // params: poly=0x04c11db7, init=0x00000000, xorOut=0xffffffff
        /**
         * CRC32 MSB 順計算(初期値 0)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC32 値
         */
        public static long crc32MsbZeroInit(byte b[], int p, int l) {
            int i, j;
            // A zero start keeps the register at 0 through leading zero bytes, so they do not
            // change the result.
            long c = 0x00000000L;
            for (i = 0; i < l; i++) {
                for (j = 0; j < 8; j++) {
                    boolean bit = (((b[i + p] >> (7 - j) & 0x1) == 0x1) ^ ((c >> 31 & 0x1L) == 0x1L));
                    c <<= 1;
                    if (bit) c ^= 0x04c11db7L;
                }
                c &= 0xffffffffL;
            }
            // & binds tighter than ^, so this is (c & 0xffffffff) ^ 0xffffffff. The mask changes
            // nothing, because c was already masked after the last byte. Empty input returns
            // 0xffffffff.
            return c & 0xffffffffL ^ 0xffffffffL;
        }

        // params: poly=0x82f63b78 (reflected), init=0xffffffff, refIn, refOut, xorOut=0xffffffff
        /**
         * CRC32C reflected 計算を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC32C 値
         */
        public static long crc32cReflected(byte b[], int p, int l) {
            int i, j;
            long c = 0xffffffffL;
            for (i = 0; i < l; i++) {
                c ^= (b[i + p] & 0xffL);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x1L) != 0) {
                        c = (c >> 1) ^ 0x82f63b78L;
                    } else {
                        c >>= 1;
                    }
                }
            }
            return 0xffffffffL ^ c;
        }

        // params: poly=0xd419cc15 (reflected), init=0xffffffff, refIn, refOut, xorOut=0xffffffff
        /**
         * CRC32 reflected 計算(代替多項式)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC32 値
         */
        public static long crc32ReflectedAlt(byte b[], int p, int l) {
            int i, j;
            long c = 0xffffffffL;
            for (i = 0; i < l; i++) {
                c ^= (b[i + p] & 0xffL);
                for (j = 0; j < 8; j++) {
                    if ((c & 0x1L) != 0) {
                        c = (c >> 1) ^ 0xD419CC15L;
                    } else {
                        c >>= 1;
                    }
                }
            }
            return 0xffffffffL ^ c;
        }

        // params: poly=0x04c11db7, init=0xffffffff, xorOut=0x00000000
        /**
         * CRC32 MSB 順計算(xor なし)を行う。
         *
         * @param b バイト配列
         * @param p 開始位置
         * @param l 長さ
         * @return CRC32 値
         */
        public static long crc32MsbNoXorOut(byte b[], int p, int l) {
            int i, j;
            long c = 0xffffffffL;
            for (i = 0; i < l; i++) {
                for (j = 0; j < 8; j++) {
                    boolean bit = (((b[i + p] >> (7 - j) & 0x1) == 0x1) ^ ((c >> 31 & 0x1L) == 0x1L));
                    c <<= 1;
                    if (bit) c ^= 0x04c11db7L;
                }
                c &= 0xffffffffL;
            }
            // There is no final XOR, so the raw register is returned; empty input returns
            // 0xffffffff.
            return c ^ 0x00000000L;
        }
    }
}
