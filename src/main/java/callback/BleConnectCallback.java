/*
 * Listener base that is generic in the device type T, with empty hooks. onPairStatus and
 * onDeviceStatusChanged take an int status, onGattConnected also receives the BluetoothGatt, and
 * onDeviceLost gets only the device.
 */
package callback;

import android.bluetooth.BluetoothGatt;

/**
 * Connection events of an MX device, as app.bluetooth.BluetoothManager reports them: a state
 * change (0 disconnected, 1 connecting, 2 connected), a failure with its code, and ready
 * (notify and MTU set). Subclasses override the events they handle.
 */
public abstract class BleConnectCallback<T> {
    public void onDeviceReady(T device) {
    }

    public void onPairStatus(T device, int status) {
    }

    public void onDeviceStatusChanged(T device, int status) {
    }

    public void onConnectionChanged(T device) {
    }

    public void onGattConnected(T device, BluetoothGatt gatt) {
    }

    public void onDeviceLost(T device) {
    }
}
