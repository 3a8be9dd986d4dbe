/*
 * Keeps one process-wide manager that connects to a BLE device by MAC address, subscribes to its
 * notify characteristic, raises the MTU, and then turns each incoming frame into a typed result
 * for one registered listener. Connection progress flows from BleManager callbacks through
 * connect4 and enableNotify to the BaseConnectCallback given to setConnectCallback, which hears of
 * connecting, ready and failure. Incoming frames reach onDataReceived, which picks a handler by
 * the command byte. Each handler runs a parser and passes the result to eventListener, or logs
 * when no listener is registered. The model given to setModel decides how many bands the volume
 * parser reads.
 */
package app.bluetooth2;

import app.bytes.Logger;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.ble.fitble.BleManager;
import com.ble.fitble.data.BleDevice;
import com.ble.fitble.exception.BleException;

import java.util.ArrayList;

import ble.BaseConnectCallback;
import ble.BaseDataCallback;

import parser.BatteryParser;
import parser.ConnectStateParser;
import parser.DeviceInfoParser;
import parser.DspInfoParser;
import parser.FittingParameterParser;
import parser.FittingStateParser;
import parser.ParamParser;
import parser.ReplyParser;
import parser.SceneParser;
import parser.VolumeParser;

import com.ble.fitble.callback.CharacteristicNotifyCallback;
import com.ble.fitble.callback.ConnectionCallback;
import com.ble.fitble.callback.MtuChangedCallback;

import device.receive.BaseReceive;
import device.receive.BatteryReceive;
import device.receive.ConnectionStatusReceive;
import device.receive.DspInfoReceive;
import device.receive.FirmwareVersionReceive;
import device.receive.FittingParameterReceive;
import device.receive.SceneReceive;
import device.receive.SuccessReceive;
import device.receive.UnilateralVolumeReceive;
import device.receive.ValueReceive;

import helper.BleHelper;
import protocol.SceneMode;

import app.util4.ByteUtils;

/**
 * Bluetooth Communication Manager
 * app Layer: Connecting, Resolving Data, Disconnecting from Device
 * Single instance
 */
public final class BluetoothManager {
    public static final String TAG = "TYBluetoothManager";
    public static volatile BluetoothManager instance;
    /**
     * Device of the latest frame, overwritten by every onDataReceived call before any length
     * check, so even an empty frame updates it.
     */
    public BluetoothDevice device;
    public final ArrayList<BaseDataCallback> listeners = new ArrayList<>();
    /**
     * The only listener the handlers call. While it is null, every parsed result is dropped and a
     * log line is written instead.
     */
    public BaseDataCallback eventListener = null;
    /**
     * Read at each connection event rather than captured when connect4 runs, so replacing it with
     * setConnectCallback after connect4 redirects the later events.
     */
    public BaseConnectCallback<BleDevice> connectCallback;
    public String model;//Device Model
    /**
     * Band count handed to VolumeParser. It starts at 8 and is reset by every setModel call.
     */
    public int channelCount = 8;//Number of device bands


    /**
     * Any model containing "302" means 8 bands and every other string means 5, so "A302B" gives 8
     * and "A301" gives 5. It must run before volume frames arrive, because handleVolumeGet and
     * handleVolumeChanged read channelCount when they parse.
     */
    public void setModel(String model) {
        this.model = model;
        if (model.contains("302")) {
            channelCount = 8;
        }else {
            channelCount = 5;
        }
    }


    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * creating two managers.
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


    // ==================== Connecting Devices ====================
    public void connect4(String address) {
        //Get a Bluetooth connection by Mac address
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getRemoteDevice needs a well-formed MAC string and throws IllegalArgumentException for
        // any other input.
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        BleDevice bleDevice = new BleDevice();
        bleDevice.setDevice(device);
        // Connection states set here and in enableNotify are 0 after failure or disconnect, 1
        // while connecting, and 2 only once the MTU is set. All four callbacks read
        // connectCallback, so setConnectCallback must be called before connect4.
        BleManager.getInstance().connect(bleDevice, new ConnectionCallback() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Failure goes to onConnectStatus with code 999 rather than to
                // onConnectionChanged. enableNotify uses the same code for notify and MTU
                // failures, so one code covers every failed step.
                bleDevice.setConnectionState(0);//Connection status
                connectCallback.onConnectStatus(bleDevice, 999);

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                //Set Connection Status
                device.setConnectionState(0);
                // A disconnect is reported as a state change to 0 whether or not it was requested.
                // isActiveDisConnected, gatt and status are not passed on.
                connectCallback.onConnectionChanged(device);
            }

            @Override
            public void onStartConnect() {
                bleDevice.setConnectionState(1);
                //Try to connect
                connectCallback.onConnectionChanged(bleDevice);

            }

            // A working link is not yet reported as ready. enableNotify goes on with the notify
            // subscription and the MTU, and only its MTU callback sets state 2 and calls onReady.
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                //Indicates that the BLE connect was successful.
                enableNotify(bleDevice, connectCallback);

            }
        });
        // BleHelper.refresh runs on its own thread, started right after connect is requested, so
        // the caller of connect4 does not wait for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BleHelper.getInstance().refresh();
            }
        }).start();
    }
    /**
     * Checks only BleManager's last connected device, so it returns false whenever no device has
     * connected yet.
     */
    public boolean isConnected4() {
        BleDevice bleDevice = BleManager.getInstance().getLastConnectedDevice();
        if (bleDevice == null) {
            return false;
        }
        return BleManager.getInstance().isConnected(bleDevice);
    }

    /**
     * Notify failure, MTU success and MTU failure all report through the callback argument.
     */
    public final void enableNotify(BleDevice bleDevice, BaseConnectCallback<BleDevice> callback) {
        //Add Listener
        BleManager.getInstance().notify(
                bleDevice,
                "0000ff00-0000-1000-8000-00805f9b34fb",
                "0000ff02-0000-1000-8000-00805f9b34fb",
                new CharacteristicNotifyCallback() {
            // The subscription is on characteristic ff02 of service ff00, while ProtocolWriter
            // writes to ff01 of the same service. A failed subscription ends the connection with
            // state 0 and code 999.
            @Override
            public void onNotifyFailure(BleException exception) {
                Logger.debug(TAG, "DeviceNotify--onNotifyFailure : " + exception.toString());
                bleDevice.setConnectionState(0); //connect State
                callback.onConnectStatus(bleDevice, 999);
            }

            @Override
            public void onCharacteristicChanged(BluetoothDevice device, byte[] data) {
                // Each notification is handled inline in this callback: onDataReceived and the
                // handler it picks run on the thread that delivers it.
                onDataReceived(device, data);
            }

            @Override
            public void onNotifySuccess() {
                //Listener set successfully, then set the MTU
                BleManager.getInstance().setMtu(bleDevice, 500, new MtuChangedCallback() {
                    @Override
                    public void onMtuChanged(int mtu) {
                        // onConnectionChanged with state 2 fires before onReady, so a listener
                        // that starts sending commands in onReady already sees the device as
                        // ready. The logged mtu is the value the callback reports.
                        bleDevice.setConnectionState(2);
                        //Callback
                        callback.onConnectionChanged(bleDevice);
                        callback.onReady(bleDevice);//Ready for transmission & reception
                        Logger.info(TAG, "--DeviceNotify---setMtu ...设置MTU成功 mtu:" + mtu);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }).start();
                    }

                    @Override
                    public void onSetMtuFailure(BleException exception) {
                        Logger.info(TAG, "--DeviceNotify---setMtu ...设置MTU失败 exception:" + exception.toString());
                        // Without the MTU the device is not ready: the connection counts as failed.
                        bleDevice.setConnectionState(0);
                        callback.onConnectStatus(bleDevice, 999);
                    }
                });
            }
        });

    }


    // ==================== Disconnect ====================
    public void disconnect() {
        Logger.info(TAG, "解绑设备  disconnectDevice");
        // Disconnects every device BleManager holds, not only the one opened by connect4.
        BleManager.getInstance().disconnectAllDevice();
    }


    // ==================== Data Reception processing ====================

    /**
     *  Received data.Handle
     *
     * @param device receives data from the device
     * @param data   Received real data
     */
    public void onDataReceived(BluetoothDevice device, byte[] data) {
        this.device = device;
        Logger.debug(TAG, "device:" + device.getAddress() + " length:" + data.length + "--resolveData: " + ByteUtils.bytesToHexWithSpaces(data));
        // Empty frames are dropped. Frames of 1 to 6 bytes are logged, but they have no command
        // byte and data byte and are ignored as well.
        if (data.length == 0) {
            return;
        }

        // The command byte sits at index 5, the first data byte at 6
        if (data.length > 6) {
            // Java bytes are signed, so any wire value of 128 or more shows up as a negative case.
            // For example, a frame of 7 or more bytes with 0x8B at index 5 reads as -117 and goes
            // to handleFittingState.
            byte cmd = data[5];
            switch (cmd) {
                // Cases 66, 65, -126 and -123 only write a log line. Their frames are neither
                // parsed nor forwarded.
                case 66:
                Logger.info(TAG, "CMD_IN_EAR_STATE_CHANGED");
                break;
                case 65:
                    Logger.info(TAG, "CMD_LOW_BATTERY");
                    break;
                case -117:
                    Logger.info(TAG, "CMD_FITTING_STATE_SET 测听");
                    handleFittingState(data);
                    break;
                case -115:
                    Logger.info(TAG, "CMD_FITTING_PURE_OUT 纯音播放");
                    handlePureOut(data);
                    break;
                case -112:
                    Logger.info(TAG, "CMD_FITTING_WRITE_WDRC 验配参数");
                    handleFittingWrite(data);
                    break;
                case -61:
                    Logger.info(TAG, "CMD_GET_BATTERY_PERSENT");
                    handleBattery(data);
                    break;
                case -127:
                    Logger.info(TAG, "CMD_GET_CONNECT_STATE");
                    handleConnectState(data);
                    break;
                case -126:
                    Logger.info(TAG, "CMD_RESTORE_FACTORY");
                    break;
                case -62:
                    Logger.info(TAG, "CMD_GET_DSP_INFO");
                    handleDspInfo(data);
                    break;
                case -63:
                    Logger.info(TAG, "CMD_GET_DEVICE_INFO");
                    handleDeviceInfo(data);
                    break;
                case -123:
                    Logger.info(TAG, "CMD_SET_VOLUME");
                    break;
                case -122:
                    Logger.info(TAG, "CMD_GET_VOLUME");
                    handleVolumeGet(data);
                    break;
                case 2:
                    Logger.info(TAG, "CMD_VOLUME_STATE_CHANGED");
                    handleVolumeChanged(data);
                    break;
                case 3:
                    Logger.info(TAG, "CMD_SCENE_STATE_CHANGED");
                    handleSceneState(data);
                    break;
                case -124:
                    Logger.info(TAG, "CMD_GET_SCENE");
                    handleScene(data);
                    break;
                default:
                    break;
            }
        }
    }

    // Not reached from onDataReceived
    public final void ignoreData(byte[] data) {
    }
    /**
     * These parse a reply and then discard the result, so no listener hears of it.
     */
    public final void parseEmptyReply(byte[] data) {
        ReplyParser.parse(data);
    }
    public final void dropData(byte[] data) {
    }
    public final void checkReply(byte[] data) {
        ReplyParser.parse(data);
    }
    public final void readReply(byte[] data) {
        ReplyParser.parse(data);
    }
    public final void parseFlagReply(byte[] data) {
        ReplyParser.parse(data);
    }


    /**
     * Every handler below follows one pattern. It parses first, then copies eventListener to a
     * local once, so the null check and the call use the same object even if
     * registerOnEventListener replaces the field in between.
     */
    public final void handleBattery(byte[] data) {
        BatteryReceive result = BatteryParser.parse(data);
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onBattery(result);
        } else {
            logNoListener();
        }

    }

    public final void handleConnectState(byte[] data) {
        ConnectionStatusReceive result = ConnectStateParser.parse(data);
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onConnectionStatus(result);
        } else {
            logNoListener();
        }
    }

    public final void handleDspInfo(byte[] data) {
        DspInfoReceive result = DspInfoParser.parse(data);
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onDspInfo(result);
        } else {
            logNoListener();
        }

    }

    public final void handleDeviceInfo(byte[] data) {
        FirmwareVersionReceive result = DeviceInfoParser.parse(data);
        // The model passed on is always "TY", whatever the frame holds. The model stored by
        // setModel is not used here.
        result.setDeviceModel("TY");
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onDeviceInfo(result);
        } else {
            logNoListener();
        }
    }

    public final void handleVolumeGet(byte[] data) {
        UnilateralVolumeReceive result = VolumeParser.parse(data,channelCount);
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onUnilateralVolume(result);
        } else {
            logNoListener();
        }
    }

    /**
     * Uses the same parser and band count as handleVolumeGet but reports through
     * onDeviceVolumeChange. This keeps a frame with command 2 apart from a reply with command
     * -122.
     */
    public final void handleVolumeChanged(byte[] data) {
        UnilateralVolumeReceive result = VolumeParser.parse(data,channelCount);
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onDeviceVolumeChange(result);
        } else {
            logNoListener();
        }
    }

    public final void handleSceneState(byte[] tmpRet) {
        SceneReceive result = new SceneReceive();
        // Reads the byte after the command, which the dispatcher guarantees.
        byte byteNum = tmpRet[6];
        // The scene byte is mapped by SceneMode to both a name and an index. handleScene goes
        // through SceneParser instead, but both results reach onScene.
        String typeKey = SceneMode.getSceneName(byteNum);
        Logger.info(TAG, "typeKey:   " + typeKey+ "  byteNum :" + (int) byteNum);
        result.setCurrentSceneType(typeKey);
        result.setCurrentSceneModel(SceneMode.getSceneIndex(byteNum));
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onScene(result);
        } else {
            logNoListener();
        }
    }

    /**
     * Same parser as handleConnectState, but the result goes to connectionStatusByDevice instead
     * of onConnectionStatus.
     */
    public final void handleDeviceStatus(byte[] data) {
        ConnectionStatusReceive result = ConnectStateParser.parse(data);
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.connectionStatusByDevice(result);
        } else {
            logNoListener();
        }
    }

    public final void handleParam(byte[] data) {
        ValueReceive result = ParamParser.parse(data);
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onValue(result);
        } else {
            logNoListener();
        }
    }

    /**
     * Uses the battery parser but reports through onBatteryChange rather than onBattery, which
     * handleBattery calls.
     */
    public final void handleEarData(byte[] data) {
        BatteryReceive result = BatteryParser.parse(data);
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onBatteryChange(result);
        } else {
            logNoListener();
        }
    }

    public final void handleScene(byte[] data) {

        SceneReceive result = SceneParser.parse(data);
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onScene(result);
        } else {
            logNoListener();
        }
    }

    /**
     * A pure-tone reply is parsed only as a generic BaseReceive before it goes to onPureTonePlay.
     */
    public final void handlePureOut(byte[] data) {

        BaseReceive result = ReplyParser.parse(data);
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onPureTonePlay(result);
        } else {
            logNoListener();
        }
    }

    public final void handleFittingWrite(byte[] data) {

        FittingParameterReceive result = FittingParameterParser.parse(data);
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onSetFittingParameterStatus(result);
        } else {
            logNoListener();
        }
    }

    public final void handleFittingState(byte[] data) {
        SuccessReceive result = FittingStateParser.parse(data);
        BaseDataCallback listener = this.eventListener;
        if (listener != null) {
            listener.onFittingStatus(result);
        } else {
            logNoListener();
        }
    }


    public final void logNoListener() {
        Logger.info(TAG, "OnEventListener is null");
    }

    /**
     * Only one connection callback is kept; a new one replaces the old, and the events of a
     * connection already in progress follow the new one.
     */
    public void setConnectCallback(BaseConnectCallback<BleDevice> connectCallback) {
        this.connectCallback = connectCallback;
    }

    public void setDebug(boolean isDebug){
        // Sets the shared Logger.enabled, not a flag of this class; no Logger method reads it.
        Logger.enabled = isDebug;
    }

    public void registerOnEventListener(BaseDataCallback listener) {
        // Only the latest listener is kept in the list, and dispatch uses only eventListener, so the last
        // one registered is the only one that receives events.
        this.listeners.clear();
        this.listeners.add(listener);
        this.eventListener = listener;
    }


}
