package com.ble.fitble.data;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for com.ble.fitble's BleDevice (the BLE library no registry serves): a scanned or
 * connected device with its connection state (0 disconnected, 1 connecting, 2 connected),
 * RSSI and family type ("TY", "MX", "YX", "LD"), and the string form the app stores.
 */
@SuppressLint("MissingPermission")
public class BleDevice implements Parcelable {
    private BluetoothDevice device;
    private int connectionState;
    private int rssi;
    private String deviceType;

    public BleDevice() {
    }

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, String deviceType) {
        this.device = device;
        this.rssi = rssi;
        this.deviceType = deviceType;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    public String getName() {
        return device == null ? null : device.getName();
    }

    public int getRssi() {
        return rssi;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * The stored form of a device: its MAC, type and tag as JSON.
     */
    public String serialize(BleDevice bleDevice, String tag) {
        try {
            return new JSONObject()
                    .put("mac", bleDevice.getMac())
                    .put("deviceType", bleDevice.deviceType)
                    .put("rssi", bleDevice.rssi)
                    .put("tag", tag)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device of a stored form; its BluetoothDevice is the adapter's device of that MAC
     * (none when the string holds no MAC).
     */
    public BleDevice fromJson(String json) {
        BleDevice result = new BleDevice();
        try {
            JSONObject o = new JSONObject(json);
            String mac = o.optString("mac", "");
            if (BluetoothAdapter.checkBluetoothAddress(mac)) {
                result.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            }
            result.deviceType = o.optString("deviceType", null);
            result.rssi = o.optInt("rssi");
        } catch (JSONException e) {
            // not a stored device: an empty one
        }
        return result;
    }

    @Override
    public String toString() {
        return "BleDevice{mac=" + getMac() + ", name=" + getName() + ", type=" + deviceType
                + ", rssi=" + rssi + ", connectionState=" + connectionState + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeInt(connectionState);
        dest.writeInt(rssi);
        dest.writeString(deviceType);
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            BleDevice d = new BleDevice(in.readParcelable(BluetoothDevice.class.getClassLoader()), 0, null);
            d.connectionState = in.readInt();
            d.rssi = in.readInt();
            d.deviceType = in.readString();
            return d;
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
