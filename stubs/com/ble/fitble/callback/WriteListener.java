package com.ble.fitble.callback;

import com.ble.fitble.exception.BleException;

/**
 * Stand-in for com.ble.fitble's write callback (the BLE library no registry serves).
 */
public abstract class WriteListener {
    public abstract void onWriteProgress(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
