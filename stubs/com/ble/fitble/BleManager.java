package com.ble.fitble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.ble.fitble.callback.CharacteristicNotifyCallback;
import com.ble.fitble.callback.ConnectionCallback;
import com.ble.fitble.callback.MtuChangedCallback;
import com.ble.fitble.callback.ScanCallback;
import com.ble.fitble.callback.WriteListener;
import com.ble.fitble.data.BleDevice;
import com.ble.fitble.device.StandInDevice;
import com.ble.fitble.device.StandInDevices;
import com.ble.fitble.exception.BleException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for com.ble.fitble's BleManager (a FastBle-shaped BLE library that no registry
 * serves). Its radio is the stand-in devices of {@link StandInDevices}: scan lists those in
 * range, and connect, notify, MTU and write talk to the device of that MAC. Results come back
 * on the main looper, as the library delivers them.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    public static final int DEFAULT_MTU = 23;

    private final Map<String, Link> links = new LinkedHashMap<>();
    private BleDevice lastConnectedDevice;
    private Application context;
    private boolean logEnabled;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime;
    private int operateTimeout;
    private boolean scanning;

    /** One open connection: the app's device, the stand-in answering it and its callbacks. */
    private static final class Link {
        final BleDevice bleDevice;
        final StandInDevice device;
        final ConnectionCallback callback;
        CharacteristicNotifyCallback notifyCallback;
        int mtu = DEFAULT_MTU;

        Link(BleDevice bleDevice, StandInDevice device, ConnectionCallback callback) {
            this.bleDevice = bleDevice;
            this.device = device;
            this.callback = callback;
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    /**
     * The reconnect count and interval, like the log switch and the connect and operate timeouts
     * beside them, are only stored here: nothing in this stub reads them, so no reconnect, timeout
     * or logging ever happens, unlike a library that acts on these settings.
     */
    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A scan asked for while one runs does not start: only its start is reported, as failed. */
    public void scan(ScanCallback callback) {
        if (scanning) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        scanning = true;
        post(() -> {
            callback.onScanStarted(true);
            List<BleDevice> found = new ArrayList<>();
            for (StandInDevice device : StandInDevices.all()) {
                if (!scanning) break;
                if (!device.inRange) continue;
                BleDevice bleDevice = device.advertise();
                found.add(bleDevice);
                callback.onScanning(bleDevice);
            }
            scanning = false;
            callback.onScanFinished(found);
        });
    }

    public void cancelScan() {
        scanning = false;
    }

    public void connect(BleDevice bleDevice, ConnectionCallback callback) {
        callback.onStartConnect();
        String mac = bleDevice.getMac();
        post(() -> {
            StandInDevice device = StandInDevices.find(mac);
            if (device == null || !device.inRange) {
                callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "no device answers at " + mac));
                return;
            }
            device.nameOnHost(bleDevice.getDevice());
            links.put(mac, new Link(bleDevice, device, callback));
            lastConnectedDevice = bleDevice;
            // The gatt is null and the status is 0 here, unlike a real connection, which hands
            // over the platform's BluetoothGatt.
            callback.onConnectSuccess(bleDevice, null, 0);
        });
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, CharacteristicNotifyCallback callback) {
        post(() -> {
            Link link = links.get(bleDevice.getMac());
            if (link == null || !link.device.notifies(serviceUuid, notifyUuid)) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "no characteristic " + notifyUuid + " to notify"));
                return;
            }
            link.notifyCallback = callback;
            callback.onNotifySuccess();
        });
    }

    public void setMtu(BleDevice bleDevice, int mtu, MtuChangedCallback callback) {
        post(() -> {
            Link link = links.get(bleDevice.getMac());
            if (link == null || link.device.refuseMtu || mtu < DEFAULT_MTU || mtu > StandInDevice.MAX_MTU) {
                callback.onSetMtuFailure(new BleException(BleException.ERROR_CODE_GATT, "MTU " + mtu + " refused"));
                return;
            }
            link.mtu = mtu;
            callback.onMtuChanged(mtu);
        });
    }

    /**
     * Unsplit writes must fit the negotiated MTU (less the 3-byte ATT header).
     */
    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split, WriteListener callback) {
        post(() -> {
            Link link = links.get(bleDevice.getMac());
            if (link == null || !link.device.writes(serviceUuid, writeUuid)) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "no characteristic " + writeUuid + " to write"));
                return;
            }
            if (!split && data.length > link.mtu - 3) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, data.length + " bytes exceed MTU " + link.mtu));
                return;
            }
            // Here split only skips the MTU check. The data goes out as a single write, reported
            // as 1 of 1, whereas a library that splits writes cuts the data into packets and
            // reports each one.
            callback.onWriteProgress(1, 1, data);
            for (byte[] frame : link.device.receive(data)) {
                deliver(link, frame);
            }
        });
    }

    private void deliver(Link link, byte[] frame) {
        post(() -> {
            if (links.get(link.bleDevice.getMac()) == link && link.notifyCallback != null) {
                link.notifyCallback.onCharacteristicChanged(link.bleDevice.getDevice(), frame);
            }
        });
    }

    /** A notification the stand-in device sends unasked. */
    public void deliverFrom(StandInDevice device, byte[] frame) {
        Link link = links.get(device.mac);
        if (link != null) deliver(link, frame);
    }

    /** The stand-in device's link drops (out of range, switched off). */
    public void linkLost(StandInDevice device) {
        Link link = links.remove(device.mac);
        if (link != null) {
            post(() -> link.callback.onDisConnected(false, link.bleDevice, null, 0));
        }
    }

    public void disconnectAllDevice() {
        List<Link> open = new ArrayList<>(links.values());
        links.clear();
        for (Link link : open) {
            post(() -> link.callback.onDisConnected(true, link.bleDevice, null, 0));
        }
    }

    public BleDevice getLastConnectedDevice() {
        return lastConnectedDevice;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && bleDevice.getMac() != null && links.containsKey(bleDevice.getMac());
    }
}
