package com.ble.fitble.device;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a YX hearing earbud pair (service 4157b00b, write b612, notify b611). Frames are
 * group cmd len payload: groups 00/01/02 read, 80/81/82 write, 40–43 are its own reports. It
 * answers from its state: ear layout, battery and level index per ear, level count, scene
 * (mode), hear-through and fitting, the speaker reference per ear, the last tone and the user
 * EQ gains per ear.
 */
public class YxStandInDevice extends StandInDevice {
    public static final String SERVICE = "4157b00b-d129-aeb5-859b-d547e30ffcb1";

    public final boolean stereo = false;
    public final String serialNumber = "YX20240000000000007";
    public final int levels = 9;
    public int batteryLeft = 85;
    public int batteryRight = 83;
    public int levelLeft = 4;
    public int levelRight = 4;
    public int mode = 0;
    public boolean hearThrough;
    public boolean fittingMode;
    /** Maximum sound level per test frequency (64 Hz … 12 kHz), left then right. */
    public final int[] speakerReference = {96, 98, 100, 102, 104, 104, 102, 100, 98, 96};
    /** The last tone: ear, frequency and level (0 frequency: off). */
    public boolean toneLeft;
    public int toneFrequency;
    public int toneLevel;
    public byte[] eqLeft;
    public byte[] eqRight;

    public YxStandInDevice(String name, String mac, int rssi) {
        super(name, mac, "YX", rssi, SERVICE, "4157b612-d129-aeb5-859b-d547e30ffcb1", "4157b611-d129-aeb5-859b-d547e30ffcb1");
    }

    static byte[] frame(int group, int cmd, int... payload) {
        byte[] f = new byte[3 + payload.length];
        f[0] = (byte) group;
        f[1] = (byte) cmd;
        f[2] = (byte) payload.length;
        for (int i = 0; i < payload.length; i++) f[3 + i] = (byte) payload[i];
        return f;
    }

    private byte[] reference(int channel) {
        int[] p = new int[25];
        p[0] = channel;
        for (int i = 0; i < 10; i++) {
            p[4 + i] = speakerReference[i];
            p[14 + i] = speakerReference[i];
        }
        return frame(0x42, 0x0E, p);
    }

    @Override
    protected void answer(byte[] f, List<byte[]> replies) {
        if (f.length < 3 || u(f[2]) != f.length - 3) return; // not a frame of this protocol
        int group = u(f[0]);
        int cmd = u(f[1]);
        switch (group << 8 | cmd) {
            case 0x0007:
                replies.add(frame(0x00, 0x07, stereo ? 0 : 1));
                break;
            case 0x0005:
                replies.add(frame(0x00, 0x05, batteryLeft, batteryRight));
                break;
            case 0x0001:
                replies.add(frame(0x00, 0x01, 2, 4, 1, 0, 0, 0));
                break;
            case 0x0003: {
                byte[] sn = serialNumber.getBytes(StandardCharsets.US_ASCII);
                int[] p = new int[sn.length];
                for (int i = 0; i < sn.length; i++) p[i] = sn[i];
                replies.add(frame(0x00, 0x03, p));
                break;
            }
            case 0x0208:
                replies.add(frame(0x02, 0x08, 0, 0, 0, levels));
                break;
            case 0x0205:
                replies.add(frame(0x02, 0x05, mode, 0));
                break;
            case 0x021D:
                replies.add(frame(0x02, 0x1D, levelLeft, levelRight, 0));
                break;
            case 0x020E:
                fittingMode = hearThrough;
                replies.add(frame(0x02, 0x0E, fittingMode ? 1 : 0));
                replies.add(reference(0));
                if (!stereo) replies.add(reference(1));
                break;
            case 0x8120:
                hearThrough = u(f[3]) == 1;
                if (hearThrough) {
                    replies.add(frame(0x81, 0x20, 0));
                } else {
                    fittingMode = false;
                    replies.add(frame(0x41, 0x20, 0));
                }
                break;
            case 0x820F: {
                int toneMode = u(f[3]);
                toneLeft = u(f[4]) != 0 || u(f[5]) != 0;
                int at = toneLeft ? 4 : 7;
                toneFrequency = toneMode == 3 ? u(f[at]) | u(f[at + 1]) << 8 : 0;
                toneLevel = toneMode == 3 ? u(f[at + 2]) : 0;
                replies.add(frame(0x82, 0x0F, fittingMode || toneMode == 0 ? 0 : 1));
                break;
            }
            case 0x8201:
                levelLeft = Math.min(u(f[3]), levels - 1);
                levelRight = Math.min(u(f[4]), levels - 1);
                replies.add(frame(0x82, 0x01, 0));
                replies.add(frame(0x42, 0x1D, levelLeft, levelRight));
                break;
            case 0x8205:
                mode = u(f[3]);
                replies.add(frame(0x82, 0x05, 0));
                replies.add(frame(0x42, 0x06, mode));
                break;
            case 0x820D:
                eqLeft = Arrays.copyOfRange(f, 4, 20);
                eqRight = Arrays.copyOfRange(f, 22, 38);
                replies.add(frame(0x82, 0x0D, 0));
                break;
            default:
                break; // unknown command: no answer
        }
    }
}
