package com.ble.fitble.device;

import java.util.List;

/**
 * Stand-in for an LD hearing aid: the app only finds it by scan (it opens no GATT link and
 * writes nothing), so it only advertises.
 */
public class LdStandInDevice extends StandInDevice {
    public LdStandInDevice(String name, String mac, int rssi) {
        super(name, mac, "LD", rssi, null, null, null);
    }

    @Override
    protected void answer(byte[] frame, List<byte[]> replies) {
    }
}
