package com.ble.fitble.device;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in devices in range of the stand-in BLE radio: one of each family.
 */
public final class StandInDevices {
    public static final String TY_MAC = "A4:C1:38:10:00:01";
    public static final String MX_MAC = "A4:C1:38:20:00:02";
    public static final String YX_MAC = "A4:C1:38:30:00:03";
    public static final String LD_MAC = "A4:C1:38:40:00:04";

    private static List<StandInDevice> devices;

    private StandInDevices() {
    }

    /** Puts fresh devices (factory state) in range. */
    public static synchronized void reset() {
        devices = new ArrayList<>();
        devices.add(new TyStandInDevice("TY-302 Hearing Aid", TY_MAC, -52));
        devices.add(new MxStandInDevice("MX Earbuds T2", MX_MAC, -60));
        devices.add(new YxStandInDevice("YX Hearing Buds", YX_MAC, -66));
        devices.add(new LdStandInDevice("LD Hearing Aid", LD_MAC, -71));
    }

    public static synchronized List<StandInDevice> all() {
        if (devices == null) reset();
        return devices;
    }

    public static synchronized StandInDevice find(String mac) {
        for (StandInDevice device : all()) {
            if (device.mac.equalsIgnoreCase(mac)) return device;
        }
        return null;
    }
}
