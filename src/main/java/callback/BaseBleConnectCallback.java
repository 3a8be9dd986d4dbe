/*
 * Listener base that is generic in the device type T, with empty hooks. Two hooks take an int
 * status, onGattReady also receives the BluetoothGatt, and onDeviceDisconnect gets only the
 * device.
 */
package callback;

import android.bluetooth.BluetoothGatt;

/**
 * Connection events of a YX device, as bluetooth.HeadsetManager reports them: a state change
 * (0 disconnected, 1 connecting, 2 connected), a failure with its code, and ready (notify and
 * MTU set). Subclasses override the events they handle.
 */
public abstract class BaseBleConnectCallback<T> {
    public void onBtDeviceConnectStatus(T device, int status) {
    }

    public void onDeviceConnectStatus(T device, int status) {
    }

    public void onConnectionChanged(T device) {
    }

    public void onReady(T device) {
    }

    public void onGattReady(T device, BluetoothGatt gatt) {
    }

    public void onDeviceDisconnect(T device) {
    }
}
