package com.ble.fitble.callback;

import android.bluetooth.BluetoothDevice;

import com.ble.fitble.exception.BleException;

/**
 * Stand-in for com.ble.fitble's notify callback (the BLE library no registry serves): the
 * subscription's result, then every notified value with the device that sent it.
 */
public abstract class CharacteristicNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(BluetoothDevice device, byte[] data);
}
