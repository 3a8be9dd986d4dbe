package com.ble.fitble.callback;

import com.ble.fitble.data.BleDevice;

import java.util.List;

/**
 * Stand-in for com.ble.fitble's scan callback (the BLE library no registry serves).
 */
public interface ScanCallback {
    void onScanStarted(boolean success);

    void onScanning(BleDevice bleDevice);

    void onScanFinished(List<BleDevice> scanResultList);
}
