package com.ble.fitble.callback;

import com.ble.fitble.exception.BleException;

/**
 * Stand-in for com.ble.fitble's MTU callback (the BLE library no registry serves).
 */
public abstract class MtuChangedCallback {
    public abstract void onSetMtuFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
