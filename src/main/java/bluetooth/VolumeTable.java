/*
 * Holds shared lookup tables: zeroBuffer, filled at run time by
 * HeadsetManager.parseSpeakerReference with ten values per side, and the fixed volumeTable.
 * getThresholdByte maps a frequency and side to a zeroBuffer entry, and getLevelByte maps a level
 * to a volumeTable entry; both return 0 for values they do not list. All data and lookups are
 * static, so every caller sees the same buffer.
 */
package bluetooth;

public class VolumeTable {

    public final static String TAG_NAME = "A9";

    /**
     * The reference is final but the contents are not: parseSpeakerReference overwrites them, and
     * every entry is 0 until the first speaker-reference packet arrives.
     */
    public final static byte[] zeroBuffer = new byte[]{
            //read channel_0  max_sound_level
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,

            //read channel_1 max_sound_level
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,

    };   //level_channel_0:0 to 9   level_channel_1:10 to 19


    /**
     * Fixed values, one for each level getLevelByte accepts, in the same order.
     */
    public final static byte[] volumeTable = new byte[]{
            45, 25, 11, 8, 7, 6, 9, 10, 9, 15, 13
    };

    /**
     * getInstance creates it with double-checked locking; the static lookups do not need it.
     */
    public static volatile VolumeTable instance;

    public static VolumeTable getInstance() {
        if (instance == null) {
            synchronized (VolumeTable.class) {
                if (instance == null) {
                    instance = new VolumeTable();
                }
            }
        }
        return instance;
    }


    /**
     * Ten frequencies map in order to indices 0 to 9 for the left side and 10 to 19 for the right,
     * e.g. 2000 on the right gives zeroBuffer[15]. Any other frequency returns 0. The byte is
     * sign-extended to int.
     */
    public static int getThresholdByte(short mCurrentFreq, boolean isLeft) {
        byte value = 0;
        if (isLeft) {
            switch (mCurrentFreq) {
                case 64:
                    value = zeroBuffer[0];
                    break;
                case 125:
                    value = zeroBuffer[1];
                    break;
                case 250:
                    value = zeroBuffer[2];
                    break;
                case 500:
                    value = zeroBuffer[3];
                    break;
                case 1000:
                    value = zeroBuffer[4];
                    break;
                case 2000:
                    value = zeroBuffer[5];
                    break;
                case 4000:
                    value = zeroBuffer[6];
                    break;
                case 6000:
                    value = zeroBuffer[7];
                    break;
                case 8000:
                    value = zeroBuffer[8];
                    break;
                case 12000:
                    value = zeroBuffer[9];
                    break;

            }
        } else {
            switch (mCurrentFreq) {
                case 64:
                    value = zeroBuffer[10];
                    break;
                case 125:
                    value = zeroBuffer[11];
                    break;
                case 250:
                    value = zeroBuffer[12];
                    break;
                case 500:
                    value = zeroBuffer[13];
                    break;
                case 1000:
                    value = zeroBuffer[14];
                    break;
                case 2000:
                    value = zeroBuffer[15];
                    break;
                case 4000:
                    value = zeroBuffer[16];
                    break;
                case 6000:
                    value = zeroBuffer[17];
                    break;
                case 8000:
                    value = zeroBuffer[18];
                    break;
                case 12000:
                    value = zeroBuffer[19];
                    break;
            }
        }
        return value;
    }


    /**
     * 获取倍增值
     */
    public static int getLevelByte(short level) {
        // Eleven levels from 125 to 8000 map in order to volumeTable indices 0 to 10, e.g. 1500
        // gives volumeTable[5]; any other level gives 0.
        byte temp_byte = 0;
        switch (level) {
            case 125:
                temp_byte = volumeTable[0];
                break;
            case 250:
                temp_byte = volumeTable[1];
                break;
            case 500:
                temp_byte = volumeTable[2];
                break;
            case 750:
                temp_byte = volumeTable[3];
                break;
            case 1000:
                temp_byte = volumeTable[4];
                break;
            case 1500:
                temp_byte = volumeTable[5];
                break;
            case 2000:
                temp_byte = volumeTable[6];
                break;
            case 3000:
                temp_byte = volumeTable[7];
                break;
            case 4000:
                temp_byte = volumeTable[8];
                break;
            case 6000:
                temp_byte = volumeTable[9];
                break;
            case 8000:
                temp_byte = volumeTable[10];
                break;
            default:
                temp_byte = 0X00;
                break;
        }
        return temp_byte;
    }
}
