package com.ble.fitble.device;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a TY hearing aid (service ff00, write ff01, notify ff02). Frames are
 * AA lenH lenL cmd payload cs, len counting cmd, payload and cs, cs the sum checksum; the
 * payload is 00 op args. It mirrors the op at byte 5 of each reply, answering from its state:
 * battery, volume, scene, fitting mode, the last tone and the fitting data stored per ear.
 * Models named "302" have 8 bands, others 5; the volume has as many steps.
 */
public class TyStandInDevice extends StandInDevice {
    public static final String SERVICE = "0000ff00-0000-1000-8000-00805f9b34fb";
    public static final int DEFAULT_VOLUME = 5;

    public final int bands;
    public final String serialNumber = "TY302A0000000000001";
    public int batteryLeft = 80;
    public int batteryRight = 76;
    public boolean leftEar = true;
    public boolean rightEar = true;
    public int volume = 3;
    public int scene = 0;
    public boolean fittingMode;
    /** The last tone: ear (0 left, 1 right), on, gain byte and frequency. */
    public int toneEar = -1;
    public boolean toneOn;
    public int toneGain;
    public int toneFrequency;
    /** Fitting data written per ear (null until written). */
    public byte[] gainsLeft;
    public byte[] gainsRight;

    public TyStandInDevice(String name, String mac, int rssi) {
        super(name, mac, "TY", rssi, SERVICE, "0000ff01-0000-1000-8000-00805f9b34fb", "0000ff02-0000-1000-8000-00805f9b34fb");
        bands = name.contains("302") ? 8 : 5;
    }

    /** Sum of the bytes as signed values; above 0xFF it is negated (two's complement). */
    static byte checksum(byte[] frame, int count) {
        int sum = 0;
        for (int i = 0; i < count; i++) sum += frame[i];
        if (sum > 0xFF) sum = -sum;
        return (byte) sum;
    }

    static byte[] frame(int cmd, int... payload) {
        byte[] f = new byte[5 + payload.length];
        f[0] = (byte) 0xAA;
        f[1] = (byte) ((f.length - 3) >> 8);
        f[2] = (byte) (f.length - 3);
        f[3] = (byte) cmd;
        for (int i = 0; i < payload.length; i++) f[4 + i] = (byte) payload[i];
        f[f.length - 1] = checksum(f, f.length - 1);
        return f;
    }

    private int earFlags() {
        return (leftEar ? 1 : 0) | (rightEar ? 2 : 0);
    }

    @Override
    protected void answer(byte[] f, List<byte[]> replies) {
        if (f.length < 6 || u(f[0]) != 0xAA || ((u(f[1]) << 8) | u(f[2])) != f.length - 3
                || f[f.length - 1] != checksum(f, f.length - 1) || f[4] != 0) {
            return; // not a frame of this protocol: ignored
        }
        int cmd = u(f[3]);
        int op = u(f[5]);
        if (cmd == 0x00 || cmd == 0x40) {
            if (op == 0x90) replies.add(frame(cmd, 0x00, 0x90, storeFitting(cmd == 0x00, f) ? 0 : 1));
            return;
        }
        switch (op) {
            case 0xC1: {
                byte[] sn = serialNumber.getBytes(StandardCharsets.US_ASCII);
                int[] p = new int[6 + sn.length];
                p[0] = 0x00; p[1] = 0xC1; p[2] = 2; p[3] = 1; p[4] = 0; p[5] = 3;
                for (int i = 0; i < sn.length; i++) p[6 + i] = sn[i];
                replies.add(frame(0x80, p));
                break;
            }
            case 0x81:
                replies.add(frame(0x80, 0x00, 0x81, earFlags()));
                break;
            case 0x86:
                replies.add(frame(0x80, 0x00, 0x86, earFlags(), volume, volume));
                break;
            case 0x85:
                volume = Math.min(f[6] & 0x1F, bands);
                replies.add(frame(0x80, 0x00, 0x85, 0));
                replies.add(frame(0x80, 0x00, 0x02, earFlags(), volume, volume));
                break;
            case 0xC3:
                replies.add(frame(0x80, 0x00, 0xC3, leftEar ? batteryLeft : 0xFF, rightEar ? batteryRight : 0xFF));
                break;
            case 0xC2:
                // custom, project, version, bands, (year-2022)<<4 | month, day
                replies.add(frame(0x80, 0x00, 0xC2, 1, 0x03, 0x02, 0x01, 0x04, bands, (3 << 4) | 6, 18));
                break;
            case 0x84:
                replies.add(frame(0x80, 0x00, 0x84, scene));
                break;
            case 0x83:
                scene = u(f[6]);
                replies.add(frame(0x80, 0x00, 0x03, scene));
                break;
            case 0x8B:
                fittingMode = f[6] != 0;
                replies.add(frame(0x80, 0x00, 0x8B, 0));
                break;
            case 0x8D:
                toneEar = u(f[6]) >> 1;
                toneOn = (f[6] & 1) != 0;
                toneGain = u(f[7]);
                toneFrequency = (u(f[8]) << 8) | u(f[9]);
                replies.add(frame(0x80, 0x00, 0x8D, fittingMode ? 0 : 1));
                break;
            case 0x82:
                volume = DEFAULT_VOLUME;
                scene = 0;
                fittingMode = false;
                gainsLeft = null;
                gainsRight = null;
                replies.add(frame(0x80, 0x00, 0x82, 0));
                break;
            default:
                break; // unknown op: no answer
        }
    }

    /** 00 90 00 00 lenH lenL body: the body is 24 header bytes and 16 a band. */
    private boolean storeFitting(boolean left, byte[] f) {
        int len = (u(f[8]) << 8) | u(f[9]);
        if (f.length - 11 != len || len < 24 || (len - 24) % 16 != 0 || u(f[10]) != 0xBC) return false;
        byte[] body = Arrays.copyOfRange(f, 10, 10 + len);
        if (left) gainsLeft = body; else gainsRight = body;
        return true;
    }

    /** The gain table entry stored for band i of an ear. */
    public int storedGain(boolean left, int band) {
        byte[] g = left ? gainsLeft : gainsRight;
        return (u(g[24 + band * 16]) << 8) | u(g[24 + band * 16 + 1]);
    }
}
