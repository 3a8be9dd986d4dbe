/*
 * Receives notifications for one BLE device. Each changed characteristic value goes to
 * HeadsetManager.onDataReceived. A notify failure marks the device as state 0 and reports code
 * 999, and a notify success requests an MTU of 500, whose MtuCallback finishes the connection.
 */
package bluetooth;

import app.bytes.Logger;

import android.bluetooth.BluetoothDevice;

import com.ble.fitble.BleManager;
import com.ble.fitble.data.BleDevice;
import com.ble.fitble.exception.BleException;

import com.ble.fitble.callback.CharacteristicNotifyCallback;
import callback.BaseBleConnectCallback;

public class NotifyCallback extends CharacteristicNotifyCallback {
    public final HeadsetManager headsetManager;
    public final BleDevice device;
    public final BaseBleConnectCallback<BleDevice> callback;

    public NotifyCallback(HeadsetManager headsetManager, BleDevice bleDevice, BaseBleConnectCallback<BleDevice> callback) {

        this.headsetManager = headsetManager;
        this.device = bleDevice;
        this.callback = callback;
    }

    @Override
    public void onCharacteristicChanged(BluetoothDevice bluetoothDevice, byte[] bytes) {
        headsetManager.onDataReceived(bluetoothDevice, bytes);
    }

    @Override
    public void onNotifyFailure(BleException e) {
        Logger.debug(HeadsetManager.TAG, "DeviceNotify--onNotifyFailure : " + e.toString());
        device.setConnectionState(0);
        callback.onDeviceConnectStatus(device, 999);
    }

    @Override
    public void onNotifySuccess() {
        // The MTU is requested only after notifications are enabled, so packets can already arrive
        // before the device reaches state 2.
        BleManager.getInstance().setMtu(device, 500, new MtuCallback(NotifyCallback.this));
    }
}
