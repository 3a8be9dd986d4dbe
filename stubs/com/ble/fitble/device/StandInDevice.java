package com.ble.fitble.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.ble.fitble.BleManager;
import com.ble.fitble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a BLE hearing device (the devices themselves are not rebuilt): it advertises
 * its name, MAC, RSSI and family, keeps the frames the app wrote, and answers each one from
 * its own state, as the app's parsers read that family's replies.
 */
public abstract class StandInDevice {
    public static final int MAX_MTU = 517;

    public final String name;
    public final String mac;
    public final String type;
    public int rssi;
    /** Out of range: not listed by a scan and not connectable. */
    public boolean inRange = true;
    /** Refuses the MTU exchange. */
    public boolean refuseMtu;
    /** The frames the app wrote, in order. */
    public final List<byte[]> received = new ArrayList<>();

    private final String service;
    private final String writeUuid;
    private final String notifyUuid;

    protected StandInDevice(String name, String mac, String type, int rssi, String service, String writeUuid, String notifyUuid) {
        this.name = name;
        this.mac = mac;
        this.type = type;
        this.rssi = rssi;
        this.service = service;
        this.writeUuid = writeUuid;
        this.notifyUuid = notifyUuid;
    }

    /** The device a scan reports: the host's BluetoothDevice of this MAC, its RSSI and family. */
    public BleDevice advertise() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        nameOnHost(device);
        return new BleDevice(device, rssi, type);
    }

    /**
     * Gives the host's BluetoothDevice the advertised name. Under Robolectric that name lives in
     * the device's shadow; a real host reads it from the advertisement.
     */
    public void nameOnHost(BluetoothDevice device) {
        if (device == null) return;
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, name);
        } catch (ReflectiveOperationException e) {
            // not under Robolectric: the host knows the name
        }
    }

    public boolean notifies(String serviceUuid, String characteristic) {
        return service != null && service.equalsIgnoreCase(serviceUuid) && notifyUuid.equalsIgnoreCase(characteristic);
    }

    public boolean writes(String serviceUuid, String characteristic) {
        return service != null && service.equalsIgnoreCase(serviceUuid) && writeUuid.equalsIgnoreCase(characteristic);
    }

    /** A frame the app wrote; returns the notifications it answers with. */
    public List<byte[]> receive(byte[] frame) {
        received.add(frame);
        List<byte[]> replies = new ArrayList<>();
        answer(frame, replies);
        return replies;
    }

    protected abstract void answer(byte[] frame, List<byte[]> replies);

    /** Sends a notification unasked. */
    protected void push(byte[] frame) {
        BleManager.getInstance().deliverFrom(this, frame);
    }

    /** The link drops, as when the device goes out of range. */
    public void dropLink() {
        BleManager.getInstance().linkLost(this);
    }

    public boolean isConnected() {
        BleDevice probe = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), rssi, type);
        return BleManager.getInstance().isConnected(probe);
    }

    protected static int u(byte b) {
        return b & 0xFF;
    }
}
