/*
 * Receives notification frames from the earbuds, dispatches each by the command byte at index 6 to
 * a parser, and forwards the parsed result to the one registered listener. It also opens the BLE
 * connection. connect3 connects, then on success enableNotify subscribes a NotifyCallback, which
 * sets the MTU; its MtuCallback then marks the device ready. From then on NotifyCallback feeds
 * every payload back into onDataReceived. setCallback must be called before connect3, because
 * every connection event reads the callback field. The handshake frame sets deviceType and the
 * 0x86 frame sets authState, and the 0x21 handler reads both later.
 */
package app.bluetooth;

import app.bytes.Logger;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.ble.fitble.BleManager;
import com.ble.fitble.data.BleDevice;
import com.ble.fitble.exception.BleException;

import java.util.ArrayList;

import com.ble.fitble.callback.ConnectionCallback;
import callback.BleConnectCallback;
import event.EventListenerAdapter;
import helper.BleHelper;
import app.protocol.earbud.EarbudDatePacket;
import app.protocol.earbud.EarbudDeviceInfoPacket;
import app.protocol.earbud.EarbudDeviceStatePacket;
import app.protocol.earbud.EarbudEqPacket;
import protocol.EarbudFactoryResetPacket;
import app.protocol.earbud.EarbudFittingPacket;
import app.protocol.earbud.EarbudFittingSwitchPacket;
import app.protocol.earbud.EarbudInfoRequest;
import app.protocol.earbud.EarbudLeftModeCommand;
import app.protocol.earbud.EarbudRightModeCommand;
import protocol.EarbudScenePacket;
import protocol.EarbudSensorStatePacket;
import app.protocol.earbud.EarbudStatusPacket;
import app.protocol.earbud.EarbudSwitchPacket;
import protocol.EarbudValuePacket;
import app.protocol.earbud.EarbudVolumePacket;
import app.protocol.earbud.EarbudWearStatePacket;
import device.receive.BaseReceive;
import device.receive.BatteryReceive;
import device.receive.ConnectionStatusReceive;
import device.receive.DspInfoReceive;
import device.receive.FirmwareVersionReceive;
import device.receive.FittingParameterReceive;
import device.receive.SceneReceive;
import device.receive.SuccessReceive;
import device.receive.TextReceive;
import device.receive.UnilateralVolumeReceive;
import device.receive.ValueReceive;
import app.util4.ByteUtils;

public final class BluetoothManager {
    public static final String TAG = "MBluetoothManager";
    /**
     * Last Bluetooth device that delivered a frame, overwritten on every onDataReceived call;
     * connect3 never sets it.
     */
    public BluetoothDevice device;
    /**
     * Volatile, so a thread that sees a non-null reference in the unlocked first check of
     * getInstance also sees the fully constructed object.
     */
    public static volatile BluetoothManager instance;
    public final ArrayList<EventListenerAdapter> listeners = new ArrayList<>();
    /**
     * The only listener parsed frames are delivered to. While it is null, each forwarding handler
     * still parses the frame and updates any shared field, then logs an error instead of
     * forwarding.
     */
    public EventListenerAdapter listener = null;
    /**
     * Read again by each connect3 event at the moment it fires, so it must be set before
     * connecting; NotifyCallback keeps the value it was handed at connect success.
     */
    public BleConnectCallback<BleDevice> callback;
    public String deviceName;
    /**
     * All three start at 0. deviceType comes from the last handshake frame and chooses how 0x21
     * frames are parsed. authState is the maximum volume from the last 0x86 frame. deviceVersion
     * is the channel field of the last 0x82 frame.
     */
    public int deviceType, authState = 0, deviceVersion;


    /**
     * The unlocked check skips the lock once the instance exists, and the second check inside the
     * lock stops two threads that both saw null from each creating one.
     */
    public static BluetoothManager getInstance() {
        if (instance == null) {
            synchronized (BluetoothManager.class) {
                if (instance == null) {
                    instance = new BluetoothManager();
                }
            }
        }
        return instance;
    }

    /**
     * device must be non-null, because its address is logged before any length check. Even an
     * empty payload is logged before it is dropped.
     */
    public void onDataReceived(BluetoothDevice device, byte[] datas) {
        this.device = device;
        Logger.info(TAG, "device:" + device.getAddress() +
                " length:" + datas.length +
                "--resolveData: " + ByteUtils.bytesToHexString(datas));
        //没有数据直接return
        if (datas.length == 0) {
            return;
        }

        // The command byte sits at index 6 and every handler reads the value at 7, so at least 8
        // bytes are needed. A shorter frame would otherwise throw ArrayIndexOutOfBoundsException.
        if (datas.length < 8) {
            return;
        }

        // Command bytes 0x81 to 0x88 are negative as signed Java bytes, so each case casts its
        // constant to byte. For example, 0x81 becomes -127 and matches datas[6] holding that
        // value; uncast, 0x81 is the int 129, which does not fit a byte case label.
        byte cmd = datas[6];
        switch (cmd) {
            case (byte) 0x00: {
                handleHandshake(datas);
            }
            break;
            case (byte) 0x01: {
                handleBatteryFrame(datas);
            }
            break;
            case (byte) 0x02: {
                handleSceneFrame(datas);
            }
            break;
            case (byte) 0x03: {
                handleIdleFrame(datas);
            }
            break;
            case (byte) 0x21: {
                handleModeFrame(datas);
            }
            break;
            case (byte) 0x22: {
                handleAuthFrame(datas);
            }
            break;
            case (byte) 0x4F: {
                handleInfoRequest(datas);
            }
            break;
            case (byte) 0x81: {
                handleVersionInfo(datas);
            }
            break;
            case (byte) 0x82: {
                handleDeviceInfo(datas);
            }
            break;
            case (byte) 0x83: {
                handleBatteryReport(datas);
            }
            break;
            case (byte) 0x84: {
                handleSensorStateRequest(datas);
            }
            break;
            case (byte) 0x85: {
                handleAckFrame(datas);
            }
            break;
            case (byte) 0x86: {
                handleStatusFrame(datas);
            }
            break;
            case (byte) 0x87: {
                handleEqFrame(datas);
            }
            break;
            case (byte) 0x88: {
                handleReservedFrame(datas);
            }
            break;
            case (byte) 0x41: {
                handleEarbudData(datas);
            }
            break;
            case (byte) 0x42: {
                handleFactoryResetRequest(datas);
            }
            break;
            case (byte) 0x43: {
                handleReadyFrame(datas);
            }
            break;
            case (byte) 0x44: {
                handleSceneReport(datas);
            }
            break;
            case (byte) 0x45: {
                handleRightModeFrame(datas);
            }
            break;
            case (byte) 0x46: {
                handleRightModeAltFrame(datas);
            }
            break;
            case (byte) 0x47: {
                handleEndFrame(datas);
            }
            break;
            case (byte) 0x48: {
                handleLeftRightFrame(datas);
            }
            break;
            case (byte) 0x49: {
                handleLeftModeAltFrame(datas);
            }
            break;
            case (byte) 0x4A: {
                handleLeftModeFrame(datas);
            }
            break;
            case (byte) 0x4B: {
                handleSensorData(datas);
            }
            break;
            case (byte) 0x4C: {
                handleFittingSwitchFrame(datas);
            }
            break;
            case (byte) 0x4D: {
                handleSettingsFrame(datas);
            }
            break;
            // Unknown command bytes are dropped; the hex dump logged on entry is their only trace.
            default:
                break;
        }
    }

    /**
     * Command 0x41 uses the full wear-state parse and reports it as connection status. Command
     * 0x01 uses the simple parse instead and goes to onSessionStart.
     */
    public void handleEarbudData(byte[] datas) {
        ConnectionStatusReceive connectionStatusReceive = EarbudWearStatePacket.parseWearState(datas);
        if (listener != null) {
            listener.onConnectionStatus(connectionStatusReceive);
        } else {
            reportMissingListener();
        }
    }

    /**
     * Command 0x81: the model in the parsed device info is overwritten with the fixed "MX" before
     * forwarding.
     */
    public void handleVersionInfo(byte[] datas) {
        FirmwareVersionReceive firmwareVersionReceive = EarbudDeviceInfoPacket.parseDeviceInfo(datas);
        firmwareVersionReceive.setDeviceModel("MX");
        if (listener != null) {
            listener.onDeviceInfoReceived(firmwareVersionReceive);
        } else {
            reportMissingListener();
        }
    }

    /**
     * Command 0x82: deviceVersion is stored before the listener check, so it is kept even with no
     * listener registered.
     */
    public void handleDeviceInfo(byte[] datas) {
        DspInfoReceive dspInfoReceive = EarbudDatePacket.parseDate(datas);
        deviceVersion = dspInfoReceive.getCh();
        if (listener != null) {
            listener.onDspInfoReceived(dspInfoReceive);
        } else {
            reportMissingListener();
        }
    }

    public void handleLeftRightFrame(byte[] datas) {
        TextReceive textReceive = EarbudFittingPacket.parseFitting(datas);
        if (listener != null) {
            listener.onWorkingModeChanged(textReceive);
        } else {
            reportMissingListener();
        }
    }

    public void handleBatteryFrame(byte[] datas) {
        ConnectionStatusReceive connectionStatusReceive = EarbudWearStatePacket.parseWearStateSimple(datas);
        if (listener != null) {
            listener.onSessionStart(connectionStatusReceive);
        } else {
            reportMissingListener();
        }
    }

    /**
     * Command 0x22 shares the status parser and listener method with 0x83, so the listener cannot
     * tell the two apart.
     */
    public void handleAuthFrame(byte[] datas) {
        BatteryReceive batteryReceive = EarbudStatusPacket.parseStatus(datas);
        if (listener != null) {
            listener.onBatteryReceived(batteryReceive);
        } else {
            reportMissingListener();
        }
    }

    public void handleBatteryReport(byte[] datas) {
        BatteryReceive batteryReceive = EarbudStatusPacket.parseStatus(datas);
        if (listener != null) {
            listener.onBatteryReceived(batteryReceive);
        } else {
            reportMissingListener();
        }
    }

    public void handleSensorData(byte[] datas) {
        SuccessReceive successReceive = EarbudFittingSwitchPacket.parseFittingSwitch(datas);
        if (listener != null) {
            listener.onFittingStatusChanged(successReceive);
        } else {
            reportMissingListener();
        }
    }

    /**
     * Command 0x00: the parsed value becomes deviceType, which every later 0x21 frame is parsed
     * with. Until a handshake arrives, deviceType stays 0.
     */
    public void handleHandshake(byte[] datas) {
        ValueReceive valueReceive = EarbudValuePacket.parseValue(datas);
        deviceType = valueReceive.getValue();
        if (listener != null) {
            listener.onHandshakeReceived(valueReceive);
        } else {
            reportMissingListener();
        }
    }

    /**
     * Command 0x44 and command 0x02 use the same scene parse and the same listener method.
     */
    public void handleSceneReport(byte[] datas) {
        SceneReceive sceneReceive = EarbudScenePacket.parseScene(datas);
        if (listener != null) {
            listener.onSceneChanged(sceneReceive);
        } else {
            reportMissingListener();
        }
    }

    public void handleFactoryResetRequest(byte[] datas) {
        EarbudFactoryResetPacket.buildFactoryResetFrame();
    }

    public void handleSceneFrame(byte[] datas) {
        SceneReceive sceneReceive = EarbudScenePacket.parseScene(datas);
        if (listener != null) {
            listener.onSceneChanged(sceneReceive);
        } else {
            reportMissingListener();
        }
    }

    public void handleSettingsFrame(byte[] datas) {
        BaseReceive baseReceive = EarbudSwitchPacket.parseSwitchState(datas);
        if (listener != null) {
            listener.onPureTonePlaybackStatus(baseReceive);
        } else {
            reportMissingListener();
        }
    }

    /**
     * Command 0x86: the maximum volume is stored in authState before forwarding, so a later 0x21
     * frame whose maximum is 0 can borrow it.
     */
    public void handleStatusFrame(byte[] datas) {
        UnilateralVolumeReceive unilateralVolumeReceive = EarbudVolumePacket.parseVolumeState(datas);
        authState = unilateralVolumeReceive.getMaxVolume();
        if (listener != null) {
            listener.onVolumeChanged(unilateralVolumeReceive);
        } else {
            reportMissingListener();
        }
    }

    /**
     * Command 0x21, parsed with the deviceType from the last handshake. Example: a 0x86 frame
     * reported maximum 15, so authState is 15. A following 0x21 frame parsed with maximum 0 is
     * then forwarded with maximum 15. A nonzero parsed maximum is kept as is, and with no earlier
     * 0x86 frame the fallback is 0.
     */
    public void handleModeFrame(byte[] datas) {
        UnilateralVolumeReceive unilateralVolumeReceive = EarbudDeviceStatePacket.parseDeviceState(datas, deviceType);
        if (unilateralVolumeReceive.getMaxVolume() == 0) {
            unilateralVolumeReceive.setMaxVolume(authState);
        }
        if (listener != null) {
            listener.onUnilateralVolumeReceived(unilateralVolumeReceive);
        } else {
            reportMissingListener();
        }
    }

    public void handleInfoRequest(byte[] datas) {
        EarbudInfoRequest.buildInfoRequestFrame();
    }

    public void handleIdleFrame(byte[] datas) {
    }

    public void handleSensorStateRequest(byte[] datas) {
        EarbudSensorStatePacket.buildSensorStateFrame();
    }

    public void handleAckFrame(byte[] datas) {
    }

    public void handleEqFrame(byte[] datas) {
        FittingParameterReceive fittingParameterReceive = EarbudEqPacket.parseEqState(datas);
        if (listener != null) {
            listener.onFittingParamStatus(fittingParameterReceive);
        } else {
            reportMissingListener();
        }
    }

    public void handleLeftModeFrame(byte[] datas) {
        EarbudLeftModeCommand.parseLeftMode(datas);
    }

    public void handleReservedFrame(byte[] datas) {
    }

    public void handleLeftModeAltFrame(byte[] datas) {
        EarbudLeftModeCommand.parseLeftMode(datas);
    }

    public void handleRightModeAltFrame(byte[] datas) {
        EarbudRightModeCommand.parseRightMode(datas);
    }

    public void handleRightModeFrame(byte[] datas) {
        EarbudRightModeCommand.parseRightMode(datas);
    }

    public void handleFittingSwitchFrame(byte[] datas) {
        EarbudFittingSwitchPacket.parseFittingSwitch(datas);
    }

    public void handleReadyFrame(byte[] datas) {
    }

    public void handleEndFrame(byte[] datas) {
    }

    /**
     * A null or empty MAC is logged and nothing else happens. A malformed MAC makes
     * getRemoteDevice throw IllegalArgumentException before any callback. States reported: 1 at
     * start, 0 on failure (code 999) or disconnect, and 2 only later from MtuCallback.
     */
    public void connect3(String mac) {
        if (mac == null || mac.isEmpty()) {
            Logger.warn(TAG, "未连接设备 mac==null");
            return;
        }
        BluetoothDevice selectedDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        BleDevice bleDevice = new BleDevice();
        bleDevice.setDevice(selectedDevice);
        BleManager.getInstance().connect(bleDevice, new ConnectionCallback() {
            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                // Reports the library's device rather than the outer bleDevice. Code 999 marks a
                // failed connection, the same code that notify and MTU failures use.
                device.setConnectionState(0);
                callback.onDeviceStatusChanged(device, 999);

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                device.setConnectionState(0);
                callback.onConnectionChanged(device);
            }

            @Override
            public void onStartConnect() {
                // onStartConnect has no device argument, so the outer bleDevice is updated and
                // reported.
                bleDevice.setConnectionState(1);
                callback.onConnectionChanged(bleDevice);
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                // Success is not reported here; the callback is handed on so that NotifyCallback
                // and MtuCallback can report the notify, MTU and ready steps.
                enableNotify(device, callback);
            }
        });
        // The refresh is started right after connect is requested, without waiting for any
        // connection event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BleHelper.getInstance().refresh();
            }
        }).start();

    }

    /**
     * Checks the library's last connected device, which may differ from this.device;
     * ProtocolSender gates its writes on the same check.
     */
    public boolean isConnected3() {
        BleDevice bleDevice = BleManager.getInstance().getLastConnectedDevice();
        return BleManager.getInstance().isConnected(bleDevice);
    }

    /**
     * Disconnects every device the library holds. deviceType, authState and the listener stay as
     * they are until new 0x00 and 0x86 frames arrive.
     */
    public void disconnect() {
        Logger.warn(TAG, "解绑设备  disconnectDevice");
        BleManager.getInstance().disconnectAllDevice();
    }


    public void setDeviceName(String s) {
        deviceName = s;
    }

    public void setCallback(BleConnectCallback<BleDevice> callback) {
        this.callback = callback;
    }

    /**
     * Subscribes to the AB02 characteristic of the AB00 service; ProtocolSender writes to AB01 of
     * the same service. Each notification then flows into onDataReceived.
     */
    public void enableNotify(BleDevice device, BleConnectCallback<BleDevice> callback) {
        BleManager.getInstance().notify(
                device,
                "0000AB00-0000-1000-8000-00805F9B34FB",
                "0000AB02-0000-1000-8000-00805F9B34FB",
                new NotifyCallback(this, device, callback));
    }

    /**
     * Only the last listener registered is kept in the list, and only it receives events.
     */
    public void registerOnEventListener(EventListenerAdapter listener) {
        listeners.clear();
        listeners.add(listener);
        this.listener = listener;
    }

    /**
     * Called by every forwarding handler when no listener is registered; the parsed result is
     * discarded.
     */
    public void reportMissingListener() {
        Logger.error(TAG, "OnEventListener is null");
    }
}
