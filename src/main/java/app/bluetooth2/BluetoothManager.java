package app.bluetooth2;

import app.bytes.Logger;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.ble.fitble.BleManager;
import com.ble.fitble.data.BleDevice;
import com.ble.fitble.exception.BleException;

import java.util.ArrayList;

import listener.ConnectCallback;
import listener.OnEventListener;

import parser.BatteryParser;
import parser.ConnectStateParser;
import parser.DeviceInfoParser;
import parser.DspInfoParser;
import parser.EmptyReplyParser;
import parser.FittingParameterParser;
import parser.FittingStateParser;
import parser.FlagReplyParser;
import parser.ParamParser;
import parser.PureOutParser;
import parser.ReplyParser;
import parser.SceneParser;
import parser.VolumeParser;

import q3.B9_2;
import q3.TD_2;
import q3.TE_2;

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

import scene.SceneType;

import app.util4.ByteUtils;

/**
 * Bluetooth Communication Manager
 * app Layer: Connecting, Resolving Data, Disconnecting from Device
 * Single instance
 */
public final class BluetoothManager {
    public static final String TAG = "TYBluetoothManager";
    public static volatile BluetoothManager instance;
    public BluetoothDevice device;
    public final ArrayList<OnEventListener> listeners = new ArrayList<>();
    public OnEventListener eventListener = null;
    public ConnectCallback connectCallback;
    public String model;//Device Model
    /**
     * Band count used when parsing volume frames. It stays 8 until setModel picks a value from the
     * model name.
     */
    public int channelCount = 8;//Number of device bands


    /**
     * Any model containing "302" gets 8 bands and every other model gets 5. A null model is stored
     * first and then throws, so channelCount keeps its old value.
     */
    public void setModel(String model) {
        this.model = model;
        if (model.contains("302")) {
            channelCount = 8;
        }else {
            channelCount = 5;
        }
    }


    public static BluetoothManager getInstance() {
        // Double-checked locking: the volatile field means other threads see only a fully
        // constructed instance, and the lock stops two threads from each creating one.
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
        // getRemoteDevice throws IllegalArgumentException for a malformed MAC address.
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        BleDevice bleDevice = new BleDevice();
        bleDevice.Me(device);
        // connectCallback must be set before this call, since every callback below calls it. On
        // success the chain continues: enable notifications, then raise the MTU, and only then
        // report ready.
        BleManager.getInstance().connect(bleDevice, new B9_2() {
            @Override
            public void TC(BleDevice bleDevice, BleException exception) {
                bleDevice.Le(0);//Connection status
                // Failures are always reported with the fixed code 999, whatever the exception
                // holds.
                connectCallback.onConnectFailed(bleDevice, 999);

            }

            @Override
            public void TE(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                //Set Connection Status
                device.Le(0);
                connectCallback.onConnectStateChanged(device);
            }

            @Override
            public void TF() {
                bleDevice.Le(1);
                //Try to connect
                connectCallback.onConnectStateChanged(bleDevice);

            }

            @Override
            public void TD(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                //Indicates that the BLE connect was successful.
                enableNotify(bleDevice, connectCallback);

            }
        });
        // Runs on its own thread, independently of the connect callbacks above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                o3.A9_2.TH().TJ();
            }
        }).start();
    }
    public boolean isConnected4() {
        // Null when no device has connected yet. Only the most recently connected device is
        // checked.
        BleDevice bleDevice = BleManager.getInstance().getLastConnectedDevice();
        if (bleDevice == null) {
            return false;
        }
        return BleManager.getInstance().isConnected(bleDevice);
    }

    /**
     * A notify failure reports through the connectCallback field, while MTU success reports
     * through the callback argument. connect4 passes the field, so in that path both are the same
     * object.
     */
    public final void enableNotify(BleDevice bleDevice, ConnectCallback callback) {
        //Add Listener
        BleManager.getInstance().notify(
                bleDevice,
                "0000ff00-0000-1000-8000-00805f9b34fb",
                "0000ff02-0000-1000-8000-00805f9b34fb",
                new TE_2() {
            @Override
            public void TF(BleException exception) {
                Logger.debug(TAG, "DeviceNotify--onNotifyFailure : " + exception.toString());
                bleDevice.Le(0); //connect State
                connectCallback.onConnectFailed(bleDevice, 999);
            }

            @Override
            public void TE(BluetoothDevice device, byte[] data) {
                // Every notification packet, from any device, goes through onDataReceived.
                onDataReceived(device, data);
            }

            @Override
            public void TG() {
                //Listener set successfully, then set the MTU
                BleManager.getInstance().setMtu(bleDevice, 500, new TD_2() {
                    @Override
                    public void TE(int mtu) {
                        bleDevice.Le(2);
                        //Callback
                        callback.onConnectStateChanged(bleDevice);
                        callback.onReady(bleDevice);//Ready for transmission & reception
                        Logger.info(TAG, "--DeviceNotify---setMtu ...设置MTU成功 mtu:" + mtu);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }).start();
                    }

                    @Override
                    public void TF(BleException exception) {
                        Logger.info(TAG, "--DeviceNotify---setMtu ...设置MTU失败 exception:" + exception.toString());
                    }
                });
            }
        });

    }


    // ==================== Disconnect ====================
    public void disconnect() {
        Logger.info(TAG, "解绑设备  disconnectDevice");
        // Drops every connection the library holds, not only the one opened by connect4.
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
        // Remembers the last device that sent data, even for frames that are then ignored.
        this.device = device;
        Logger.debug(TAG, "device:" + device.getAddress() + " length:" + data.length + "--resolveData: " + ByteUtils.bytesToHexWithSpaces(data));
        // Empty frames are dropped. Frames of 1 to 5 bytes are logged, but they have no command
        // byte and are ignored as well.
        if (data.length == 0) {
            return;
        }

        // The command byte sits at index 5
        if (data.length > 5) {
            byte cmd = data[5];
            // Java bytes are signed, so command values of 0x80 and above appear negative: 0x8B is
            // -117 and 0xC3 is -61. Commands that only get a log line, and commands not listed,
            // produce no event.
            switch (cmd) {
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
    public final void parseEmptyReply(byte[] data) {
        EmptyReplyParser.parse();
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
        FlagReplyParser.parse(data);
    }


    /**
     * Every handler follows this shape. The frame is parsed even when nobody listens, then the
     * result goes only to the most recently registered listener, or is dropped after a log line.
     */
    public final void handleBattery(byte[] data) {
        BatteryReceive result = BatteryParser.parse(data);
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onBatteryReceived(result);
        } else {
            logNoListener();
        }

    }

    public final void handleConnectState(byte[] data) {
        ConnectionStatusReceive result = ConnectStateParser.parse(data);
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onConnectStateReceived(result);
        } else {
            logNoListener();
        }
    }

    public final void handleDspInfo(byte[] data) {
        DspInfoReceive result = DspInfoParser.parse(data);
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onDspInfoReceived(result);
        } else {
            logNoListener();
        }

    }

    public final void handleDeviceInfo(byte[] data) {
        FirmwareVersionReceive result = DeviceInfoParser.parse(data);
        // The model reported to the listener is always "TY", replacing whatever the parser filled
        // in.
        result.setDeviceModel("TY");
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onDeviceInfoReceived(result);
        } else {
            logNoListener();
        }
    }

    public final void handleVolumeGet(byte[] data) {
        // Parsing depends on channelCount, so setModel must run first to get the right band count.
        // Until then 8 is assumed.
        UnilateralVolumeReceive result = VolumeParser.parse(data,channelCount);
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onVolumeReceived(result);
        } else {
            logNoListener();
        }
    }

    public final void handleVolumeChanged(byte[] data) {
        UnilateralVolumeReceive result = VolumeParser.parse(data,channelCount);
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onVolumeChanged(result);
        } else {
            logNoListener();
        }
    }

    public final void handleSceneState(byte[] tmpRet) {
        SceneReceive result = new SceneReceive();
        // Reads the byte after the command, so this frame must be at least 7 bytes long. The
        // dispatcher only guarantees 6.
        byte byteNum = tmpRet[6];
        String typeKey = SceneType.getTypeKey(byteNum);
        Logger.info(TAG, "typeKey:   " + typeKey+ "  byteNum :" + (int) byteNum);
        result.setCurrentSceneType(typeKey);
        result.setCurrentSceneModel(SceneType.getSceneModel(byteNum));
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onSceneReceived(result);
        } else {
            logNoListener();
        }
    }

    public final void handleDeviceStatus(byte[] data) {
        ConnectionStatusReceive result = ConnectStateParser.parseDeviceStatus(data);
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onDeviceStatusReceived(result);
        } else {
            logNoListener();
        }
    }

    public final void handleParam(byte[] data) {
        ValueReceive result = ParamParser.parse(data);
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onParamReceived(result);
        } else {
            logNoListener();
        }
    }

    public final void handleEarData(byte[] data) {
        // Uses the battery parser but delivers the result through the ear-battery callback.
        BatteryReceive result = BatteryParser.parse(data);
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onEarBatteryReceived(result);
        } else {
            logNoListener();
        }
    }

    public final void handleScene(byte[] data) {

        SceneReceive result = SceneParser.parse(data);
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onSceneReceived(result);
        } else {
            logNoListener();
        }
    }

    public final void handlePureOut(byte[] data) {

        BaseReceive result = PureOutParser.parse(data);
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onPureOutReceived(result);
        } else {
            logNoListener();
        }
    }

    public final void handleFittingWrite(byte[] data) {

        FittingParameterReceive result = FittingParameterParser.parse(data);
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onFittingParameterReceived(result);
        } else {
            logNoListener();
        }
    }

    public final void handleFittingState(byte[] data) {
        SuccessReceive result = FittingStateParser.parse(data);
        OnEventListener listener = this.eventListener;
        if (listener != null) {
            listener.onFittingStateReceived(result);
        } else {
            logNoListener();
        }
    }


    public final void logNoListener() {
        Logger.info(TAG, "OnEventListener is null");
    }

    /**
     * Must be set before connect4, because the connection callbacks call it without a null check.
     */
    public void setConnectCallback(ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    public void setDebug(boolean isDebug){
        // Global switch that affects all Log2 output, not just this class.
        Logger.enabled = isDebug;
    }

    public void registerOnEventListener(OnEventListener listener) {
        // Every listener is kept in the list, but dispatch uses only eventListener, so the last
        // one registered is the only one that receives events.
        this.listeners.add(listener);
        this.eventListener = listener;
    }


}
