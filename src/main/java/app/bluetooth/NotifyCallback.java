/*
 * Carries one connection through its notify step, started by BluetoothManager.enableNotify. Each
 * changed-characteristic payload is passed to manager.onDataReceived for dispatch. On subscription
 * success it requests an MTU of 500. On failure it sets connection state 0 and reports code 999.
 */
package app.bluetooth;

import app.bytes.Logger;

import android.bluetooth.BluetoothDevice;

import com.ble.fitble.BleManager;
import com.ble.fitble.data.BleDevice;
import com.ble.fitble.exception.BleException;

import com.ble.fitble.callback.CharacteristicNotifyCallback;
import callback.BleConnectCallback;

public class NotifyCallback extends CharacteristicNotifyCallback {

    public final BluetoothManager manager;

    public final BleConnectCallback<BleDevice> callback;
    public final BleDevice bleDevice;

    public NotifyCallback(final BluetoothManager manager, final BleDevice bleDevice, final BleConnectCallback<BleDevice> callback) {
        this.manager = manager;
        this.bleDevice = bleDevice;
        this.callback = callback;
    }

    @Override
    public void onCharacteristicChanged(BluetoothDevice device, byte[] bytes) {
        manager.onDataReceived(device, bytes);
    }

    @Override
    public void onNotifyFailure(BleException exception) {
        Logger.info(BluetoothManager.TAG, "DeviceNotify"+ "--onNotifyFailure : " + exception.toString());
        bleDevice.setConnectionState(0);
        // Reported to the callback of this connection.
        callback.onDeviceStatusChanged(bleDevice, 999);
    }

    /**
     * MtuCallback holds this object so that it can reach bleDevice and callback when the MTU
     * result arrives.
     */
    @Override
    public void onNotifySuccess() {
        //0x0 = 未连接; 0x1= 连接中; 0x2= 已连接;
        BleManager.getInstance().setMtu(bleDevice, 500, new MtuCallback(this));
    }


}
