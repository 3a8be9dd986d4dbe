/*
 * Listener base that is generic in the device type T, and all its hooks do nothing by default. Two
 * hooks take an int status, and onGattConnected also receives the BluetoothGatt of the link.
 */
package ble;

import android.bluetooth.BluetoothGatt;

/**
 * Connection events of a TY device, as app.bluetooth2.BluetoothManager reports them: a state
 * change (0 disconnected, 1 connecting, 2 connected), a failure with its code, and ready
 * (notify and MTU set). Subclasses override the events they handle.
 */
public abstract class BaseConnectCallback<T> {
    public void onReady(T device) {
    }

    public void onBtDeviceConnectStatus(T device, int status) {
    }

    public void onConnectStatus(T device, int status) {
    }

    public void onConnectionChanged(T device) {
    }

    public void onGattConnected(T device, BluetoothGatt gatt) {
    }

    public void onConnectStart(T device) {
    }
}
