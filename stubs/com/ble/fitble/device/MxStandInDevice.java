package com.ble.fitble.device;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for an MX earbud hearing device (service AB00, write AB01, notify AB02). Frames are
 * AE cs L0 L1 body, cs the sum checksum of the body and L the body length (high byte first);
 * the body is 00 side cmd value…, side 0x80 left, 0x40 right. Replies use the same layout with
 * the command at byte 6, answered from its state: battery and volume per ear, scene, fitting
 * mode, the last tone and the fitting parameters stored per ear. After the handshake it
 * reports which ears are worn.
 */
public class MxStandInDevice extends StandInDevice {
    public static final String SERVICE = "0000AB00-0000-1000-8000-00805F9B34FB";
    public static final int DEFAULT_VOLUME = 4;
    public static final int MAX_VOLUME = 10;

    public final int modelCode = 1;
    public final String serialNumber = "MXT2000000000000042";
    public final int channels = 10;
    public int batteryLeft = 90;
    public int batteryRight = 70;
    public int batteryCase = 60;
    public boolean leftEar = true;
    public boolean rightEar = true;
    public int volumeLeft = DEFAULT_VOLUME;
    public int volumeRight = DEFAULT_VOLUME;
    public int scene = 0;
    public int workMode = 1;
    public boolean fittingMode;
    /** The last tone: its ear, on, level and frequency. */
    public boolean toneLeft;
    public boolean toneOn;
    public int toneLevel;
    public int toneFrequency;
    /** Fitting parameters written per ear (null until written). */
    public byte[] paramsLeft;
    public byte[] paramsRight;

    public MxStandInDevice(String name, String mac, int rssi) {
        super(name, mac, "MX", rssi, SERVICE, "0000AB01-0000-1000-8000-00805F9B34FB", "0000AB02-0000-1000-8000-00805F9B34FB");
    }

    static byte checksum(byte[] body) {
        int sum = 0;
        for (byte b : body) sum += b;
        if (sum > 0xFF) sum = -sum;
        return (byte) sum;
    }

    static byte[] frame(int... body) {
        byte[] f = new byte[4 + body.length];
        f[0] = (byte) 0xAE;
        f[2] = (byte) (body.length >> 8);
        f[3] = (byte) body.length;
        for (int i = 0; i < body.length; i++) f[4 + i] = (byte) body[i];
        f[1] = checksum(Arrays.copyOfRange(f, 4, f.length));
        return f;
    }

    private int earStatus() {
        return leftEar && rightEar ? 0x80 : rightEar ? 0x40 : 0x00;
    }

    @Override
    protected void answer(byte[] f, List<byte[]> replies) {
        if (f.length < 8 || u(f[0]) != 0xAE || ((u(f[2]) << 8) | u(f[3])) != f.length - 4
                || f[1] != checksum(Arrays.copyOfRange(f, 4, f.length))) {
            return; // not a frame of this protocol: ignored
        }
        int side = u(f[5]);
        boolean left = side == 0x80;
        int cmd = u(f[6]);
        int value = u(f[7]);
        switch (cmd) {
            case 0x00:
                replies.add(frame(0, 0, 0x00, modelCode));
                replies.add(frame(0, 0, 0x41, earStatus()));
                break;
            case 0x81: {
                int[] b = new int[42];
                b[2] = 0x81; b[3] = 3; b[4] = 1; b[5] = 2; b[6] = 0; b[7] = 7; b[8] = 1; b[9] = 1; b[10] = 0; b[11] = 0; b[12] = 2;
                byte[] sn = serialNumber.getBytes(StandardCharsets.US_ASCII);
                for (int i = 0; i < 19; i++) b[13 + i] = sn[i];
                String[] macParts = mac.split(":");
                for (int i = 0; i < 6; i++) b[32 + i] = Integer.parseInt(macParts[i], 16);
                b[38] = batteryLeft; b[39] = 1; b[40] = 1; b[41] = 0;
                replies.add(frame(b));
                break;
            }
            case 0x82:
                // custom, project, version, channels, (year-2022)<<4 | month, day
                replies.add(frame(0, 0, 0x82, 2, 0x01, 0x10, 0x00, 0x05, channels, (3 << 4) | 9, 27));
                break;
            case 0x83: {
                int level = left ? batteryLeft : batteryRight;
                replies.add(frame(0, side, 0x83, level & 0x7F, batteryCase & 0x7F));
                break;
            }
            case 0x41:
                replies.add(frame(0, 0, 0x41, earStatus()));
                break;
            case 0x86:
                // answered with the ear's volume report (0x21), which the app reads as the volume
                // asked for; a 0x86 frame it reads as a change the device made itself
                replies.add(frame(0, side, 0x21, (left ? volumeLeft : volumeRight) << 1, MAX_VOLUME));
                break;
            case 0x85: {
                int v = Math.min(value, MAX_VOLUME);
                if (left) volumeLeft = v; else volumeRight = v;
                replies.add(frame(0, side, 0x85, 0));
                replies.add(frame(0, side, 0x21, v << 1, MAX_VOLUME));
                break;
            }
            case 0x87: {
                int count = (u(f[9]) << 8) | u(f[10]);
                boolean ok = f.length - 11 == count && count == channels * 4;
                if (ok) {
                    byte[] params = Arrays.copyOfRange(f, 11, f.length);
                    if (left) paramsLeft = params; else paramsRight = params;
                }
                replies.add(frame(0, side, 0x87, ok ? 0 : 1));
                break;
            }
            case 0x4B:
                fittingMode = value != 0;
                replies.add(frame(0, 0, 0x4B, 0));
                break;
            case 0x4D:
                toneOn = (value & 0x01) != 0;
                toneLeft = (value & 0x04) != 0;
                toneLevel = u(f[8]);
                toneFrequency = (u(f[9]) << 8) | u(f[10]);
                replies.add(frame(0, 0, 0x4D, fittingMode ? 0 : 1));
                break;
            case 0x44:
                replies.add(frame(0, 0, 0x44, scene));
                break;
            case 0x43:
                scene = value;
                replies.add(frame(0, 0, 0x43, 0));
                replies.add(frame(0, 0, 0x02, scene));
                break;
            case 0x48:
                replies.add(frame(0, 0, 0x48, workMode));
                break;
            case 0x47:
                workMode = value;
                replies.add(frame(0, 0, 0x47, 0));
                break;
            case 0x45:
                replies.add(frame(0, side, 0x45, 0));
                break;
            case 0x42:
                volumeLeft = volumeRight = DEFAULT_VOLUME;
                scene = 0;
                fittingMode = false;
                paramsLeft = paramsRight = null;
                replies.add(frame(0, 0, 0x42, 0));
                break;
            default:
                break; // unknown command: no answer
        }
    }
}
