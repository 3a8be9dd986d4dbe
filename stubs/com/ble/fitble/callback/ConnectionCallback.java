package com.ble.fitble.callback;

import android.bluetooth.BluetoothGatt;

import com.ble.fitble.data.BleDevice;
import com.ble.fitble.exception.BleException;

/**
 * Stand-in for com.ble.fitble's connect callback (the BLE library no registry serves).
 */
public abstract class ConnectionCallback {
    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
