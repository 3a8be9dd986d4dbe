/*
 * Connects to a BLE hearing device, turns its notification packets into events for one subscriber,
 * and keeps the device state those events depend on. connect2 starts a chain that continues in
 * NotifyCallback and MtuCallback: connect, enable notifications, then set the MTU, with connection
 * changes reported to connectCallback. Every incoming packet goes through onDataReceived, which
 * first runs dispatchNotification and then a second chain of header checks; both read byte 0 as a
 * group, byte 1 as a command and byte 2 as a length. Handlers update shared fields such as
 * deviceType, hasLeft, hasRight, maxVolumeIndex and deviceInfo, which later packets read, so the
 * order in which packets arrive changes what is reported.
 */
package bluetooth;

import app.bytes.Logger;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.ble.fitble.BleManager;
import com.ble.fitble.data.BleDevice;
import com.ble.fitble.exception.BleException;
import com.yuanxiang.yx.enums.HADeviceType;

import java.util.ArrayList;
import java.util.Arrays;

import com.ble.fitble.callback.ConnectionCallback;
import callback.BaseBleConnectCallback;
import callback.IEventSubscriber;
import helper.BleHelper;
import parser.BatteryParser;
import parser.SceneParser;
import parser.VolumeParser;
import device.receive.BaseReceive;
import device.receive.BatteryReceive;
import device.receive.DspInfoReceive;
import device.receive.FirmwareVersionReceive;
import device.receive.FittingParameterReceive;
import device.receive.SceneReceive;
import device.receive.SuccessReceive;
import device.receive.UnilateralVolumeReceive;

import device.settings.SceneMode;
import device.settings.ServiceUuids;

import app.util4.ByteUtils;

public final class HeadsetManager {
    public static final String TAG = "YXBluetoothManager";
    /**
     * getInstance creates it lazily; it is volatile so that the double-checked lock in getInstance
     * never hands out a half-built instance.
     */
    public static volatile HeadsetManager instance;
    /**
     * Handlers report to eventListener, not to this list.
     */
    public final ArrayList<IEventSubscriber> listeners = new ArrayList();
    /**
     * Set to the sender of each incoming packet in onDataReceived.
     */
    public BluetoothDevice device;
    /**
     * Receives the events; when it is null, the handlers that report events log a warning instead.
     */
    public IEventSubscriber eventListener = null;
    /**
     * Must be set with setConnectCallback before connect2, because the connection callbacks call
     * it without a null check.
     */
    public BaseBleConnectCallback<BleDevice> connectCallback;

    /**
     * Starts as TWS; handleChannelSettings sets it from the device, and battery, volume and
     * speaker-reference handling all branch on it.
     */
    public HADeviceType deviceType = HADeviceType.TWS;
    /**
     * Says which sides are present, taken from battery packets; in STEREO mode both are forced
     * true. Volume events copy these values.
     */
    public boolean hasLeft = false;
    public boolean hasRight = false;

    public static HeadsetManager getInstance() {
        if (instance == null) {
            synchronized (HeadsetManager.class) {
                if (instance == null) {
                    instance = new HeadsetManager();
                }
            }
        }
        return instance;
    }

    /**
     * The packet content is not read; the method only tells CommandManager that a stop
     * notification arrived.
     */
    public final void handleStopNotify(byte[] bytes) {
        CommandManager.getInstance().onStopNotify();
    }

    /**
     * Handles group 0, command 5, length 2 packets. Bytes 3 and 4 mark the left and right sides
     * present when they are positive, e.g. 0x01 0x00 gives left only, unless the device is STEREO.
     * It reports through onBattery; handleBatteryLevel does the same but reports through
     * onBatteryChange.
     */
    public final void onStatusPacket(byte[] bytes) {
        BatteryReceive batteryReceive;
        batteryReceive = BatteryParser.parse(bytes, this.deviceType);
        boolean left = bytes[3] > 0;
        boolean right = bytes[4] > 0;
        this.hasLeft = left;
        this.hasRight = right;
        if (this.deviceType == HADeviceType.STEREO) {
            this.hasLeft = true;
            this.hasRight = true;
        }
        if (this.eventListener != null) {
            this.eventListener.onBattery(batteryReceive);
        } else {
            this.logNoListener();
        }
    }

    public final void logNoListener() {
        Logger.warn("YXBluetoothManager", "OnEventListener is null");
    }

    /**
     * Answers a group -0x7E, command 0x0F packet whose byte 3 is 0 by sending a success result to
     * onSpeakerTestReady.
     */
    public final void handleAckNotify() {
        BaseReceive baseReceive = new BaseReceive();
        baseReceive.setSuccess(true);
        if (this.eventListener != null) {
            this.eventListener.onSpeakerTestReady(baseReceive);
        } else {
            this.logNoListener();
        }
    }

    /**
     * Ignores the packet content: every flag packet is reported as a successful fitting for the
     * left side.
     */
    public final void handleFlagPacket(byte[] bytes) {
        FittingParameterReceive fittingReceive;
        fittingReceive = new FittingParameterReceive();
        fittingReceive.setFittingSuccess(true);
        fittingReceive.setLeft(true);
        if (this.eventListener != null) {
            this.eventListener.onSetFittingParameterStatus(fittingReceive);
        } else {
            this.logNoListener();
        }
    }

    /**
     * The connection state is set to 1 when the attempt starts and to 0 on disconnect or failure;
     * a failure is also reported with code 999. State 2 comes later, from MtuCallback, once the
     * MTU is set. getRemoteDevice throws IllegalArgumentException for a malformed address.
     */
    public void connect2(String deviceAddress) {
        BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceAddress);
        BleDevice bleDevice = new BleDevice();
        bleDevice.setDevice(d);
        BleManager.getInstance().connect(bleDevice, new ConnectionCallback() {
            @Override
            public void onStartConnect() {
                bleDevice.setConnectionState(1);
                connectCallback.onConnectionChanged(bleDevice);
            }

            @Override
            public void onDisConnected(boolean b,BleDevice device, BluetoothGatt gatt, int status) {
                device.setConnectionState(0);
                connectCallback.onConnectionChanged(device);
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                device.setConnectionState(0);
                connectCallback.onDeviceConnectStatus(device, 999);
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                // Success does not report a change yet; the state stays at 1 until notifications
                // and the MTU are set up.
                enableNotify(device, connectCallback);
            }
        });

        // The refresh runs on its own thread right after the connect request and does not wait for
        // the connection result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BleHelper.getInstance().refresh();
            }
        }).start();
    }

    public void setConnectCallback(BaseBleConnectCallback<BleDevice> connectCallback) {
        this.connectCallback = connectCallback;
    }

    /**
     * Subscribes to the notify characteristic of the fixed service. NotifyCallback then feeds
     * every value into onDataReceived and, on success, continues the setup.
     */
    public final void enableNotify(BleDevice bleDevice, BaseBleConnectCallback<BleDevice> callback) {
        BleManager.getInstance().notify(
                bleDevice,
                ServiceUuids.serviceUuid,
                ServiceUuids.notifyUuid,
                new NotifyCallback(this, bleDevice, callback)
        );
    }


    /**
     * Called from dispatchNotification for group 64, command 5, length 2; it uses the same
     * presence rule as onStatusPacket.
     */
    public final void handleBatteryLevel(byte[] bytes) {
        boolean right;
        BatteryReceive batteryReceive;
        batteryReceive = BatteryParser.parse(bytes, this.deviceType);
        boolean left = bytes[3] > 0;
        right = bytes[4] > 0;
        this.hasLeft = left;
        this.hasRight = right;
        if (this.deviceType == HADeviceType.STEREO) {
            this.hasLeft = true;
            this.hasRight = true;
        }

        if (this.eventListener != null) {
            this.eventListener.onBatteryChange(batteryReceive);
        } else {
            this.logNoListener();
        }

    }

    //场景模式
    public final void handleModeUp(byte[] bytes) {
        // Byte 3 is the mode value; SceneMode turns it into both the name and the index reported
        // to onScene.
        SceneReceive deviceInfo = new SceneReceive();
        deviceInfo.setCurrentSceneType(SceneMode.sceneName(bytes[3]));
        deviceInfo.setCurrentSceneModel(SceneMode.sceneIndex(bytes[3]));
        if (this.eventListener != null) {
            this.eventListener.onScene(deviceInfo);
        } else {
            this.logNoListener();
        }
    }

    //   GET_DEVICE_CHANNEL_SETTINGS_NOTIFY
    public final void handleChannelSettings(byte[] bytes) {
        // A byte 3 of 0 selects STEREO and any other value selects TWS; later battery and volume
        // packets use this to decide the sides.
        int type = bytes[3];
        if (type == 0) {
            this.deviceType = HADeviceType.STEREO;
        } else {
            this.deviceType = HADeviceType.TWS;
        }
        Logger.debug(TAG, "GET_DEVICE_CHANNEL_SETTINGS_NOTIFY deviceType:" + deviceType + "type:" + type);
        BaseReceive baseReceive;
        baseReceive = new BaseReceive();
        if (this.eventListener != null) {
            this.eventListener.onChannelSettings(baseReceive);
        } else {
            this.logNoListener();
        }

    }

    /**
     * Built by handleVersion and filled in by handleSerialNumber. Each new version packet replaces
     * it, dropping any serial number set earlier.
     */
    public FirmwareVersionReceive deviceInfo;

    //GET_FIRMWARE_VERSION_NOTIFY
    public final void handleVersion(byte[] bytes) {
        // Only packets of exactly nine bytes are read: the three header bytes plus bytes 3 to 8.
        // Bytes 3, 4 and 5 form the version, e.g. 1, 2 and 7 give "1.2.7".
        if (bytes.length != 9) {
            return;
        }
        int major = bytes[3];
        int minor = bytes[4];
        int patch = bytes[5];
        int byte6 = bytes[6];
        final int byte7 = bytes[7];
        int byte8 = bytes[8];
        deviceInfo = new FirmwareVersionReceive();
        String version = major + "." + minor + "." + patch;
        deviceInfo.setSoftwareVersion(version);
        CommandManager.getInstance().onFirmwareVersionReceived();
    }

    //GET_DEVICE_SN_NOTIFY
    public final void handleSerialNumber(byte[] bytes) {
        // The payload after the header is read as text. If no version packet came first there
        // is no device info to report yet.
        byte[] snBytes = Arrays.copyOfRange(bytes, 3, bytes.length);
        Logger.debug(TAG, "GET_DEVICE_SN_NOTIFY" + " length:" + snBytes.length + "--newArray: " + ByteUtils.bytesToHexWithSpaces(snBytes));
        // Decoded as UTF-8 text by ByteUtils; a 22-byte packet leaves 19 bytes, indices 3 to 21,
        // to decode.
        String sn = ByteUtils.bytesToUtf8String(snBytes);
        if (this.deviceInfo == null) {
            return; // no version yet: nothing to report
        }
        this.deviceInfo.setSn(sn);
        // The model is a fixed string, not read from the packet.
        this.deviceInfo.setDeviceModel("YX");
        if (this.eventListener != null) {
            this.eventListener.onDeviceInfo(this.deviceInfo);
        } else {
            this.logNoListener();
        }
    }


    /**
     * The highest volume index, one less than the channel count read by handleChannelIndex. It
     * stays 0 until such a packet arrives and is passed to volume parsing.
     */
    public int maxVolumeIndex;


    public final void handleChannelIndex(byte[] bytes) {
        //收到返回通道总数
        if (bytes.length >= 7) {
            // Read only when there are at least 7 bytes; e.g. a byte 6 of 10 gives a maximum index
            // of 9. Shorter packets keep the old value but still report onChannelCount.
            byte channel = bytes[6];
            this.maxVolumeIndex = channel - 1;
        }
        BaseReceive baseResponse = new BaseReceive();
        if (this.eventListener != null) {
            this.eventListener.onChannelCount(baseResponse);
        } else {
            this.logNoListener();
        }
    }

    public final void handleDeviceInfo(byte[] bytes) {
        // Group 2, command 5 packets are parsed by SceneParser and reported as a scene, the same
        // event that handleModeUp sends.
        SceneReceive positiveResponse = SceneParser.parse(bytes);
        if (this.eventListener != null) {
            this.eventListener.onScene(positiveResponse);
        } else {
            this.logNoListener();
        }
    }

    public final void handleSpeakerTestStart() {
        //HA_SPEAKER_REFERENCE_NOTIFY
        SuccessReceive response = new SuccessReceive();
        response.setSuccess(true);
        Logger.info("YXBluetoothManager", " GET_HA_SPEAKER_REFERENCE_NOTIFY 进入验配");
        // The event is posted to the main thread after 100 ms, and eventListener is read when it
        // runs, so a listener registered in that gap receives it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onFittingStatus(response);
                } else {
                    logNoListener();
                }
            }
        }, 100);
    }

    public final void handleSpeakerReference(byte[] bytes) {
        UnilateralVolumeReceive response;
        // Relies on maxVolumeIndex and deviceType from earlier packets. In STEREO mode both sides
        // and binaural sync are forced on, whatever hasLeft and hasRight say.
        response = VolumeParser.parse(bytes, this.maxVolumeIndex,deviceType);
        response.setLeft(this.hasLeft);
        response.setRight(this.hasRight);
        if (this.deviceType == HADeviceType.STEREO) {
            response.setBinauralSync(true);
            response.setLeft(true);
            response.setRight(true);
        }
        if (this.eventListener != null) {
            this.eventListener.onVolumeChange(response);
        } else {
            this.logNoListener();
        }
    }

    public final void handleReadyNotify() {
        DspInfoReceive response;
        response = new DspInfoReceive();
        // Only tells CommandManager that the driver is ready; nothing goes to eventListener.
        CommandManager.getInstance().onDriverReady();
    }

    /**
     * Reached from dispatchNotification for group 66, command 29, length 2. Byte 3 is the left
     * volume and byte 4 the right, and the maximum comes from maxVolumeIndex.
     */
    public final void handleVolumeIndex(byte[] bytes) {
        UnilateralVolumeReceive response = new UnilateralVolumeReceive();
        response.setMaxVolume(this.maxVolumeIndex);
        response.setLeftEarVolume(bytes[3]);
        response.setRightEarVolume(bytes[4]);
        response.setLeft(this.hasLeft);
        response.setRight(this.hasRight);
        if (this.deviceType == HADeviceType.STEREO) {
            response.setBinauralSync(true);
            response.setLeft(true);
            response.setRight(true);
        }
        if (this.eventListener != null) {
            this.eventListener.onVolumeChange(response);
        } else {
            this.logNoListener();
        }
    }

    public void disconnect() {
        Logger.warn("YXBluetoothManager", "解绑设备  disconnectDevice");
        // Disconnects every device BleManager holds, not only the one connected through connect2.
        BleManager.getInstance().disconnectAllDevice();
    }

    public boolean isConnected2() {
        // Asks BleManager about its last connected device, so the answer is false when it returns
        // none.
        BleDevice bleDevice = BleManager.getInstance().getLastConnectedDevice();
        if (bleDevice == null) {
            return false;
        }
        return BleManager.getInstance().isConnected(bleDevice);
    }

    public final void dispatchNotification(byte[] bytes) {
        // Java bytes are signed, so byte values of 0x80 and above compare as negative numbers, as
        // with -128 below.
        byte group = bytes[0];
        byte command = bytes[1];
        byte length = bytes[2];

        // Only groups 64 to 67 are examined. Besides the CommandManager call for group 64, command
        // 4, only group 64 command 5 and group 66 commands 6 and 29 reach handlers; the rest are
        // only logged. All three header bytes must match, e.g. group 64, command 5 with length 3
        // logs nothing.
        if (group == 64 || group == 65 || group == 66 || group == 67) {
            if (group == 64 && command == 4 && length == 1) {
                Logger.info(TAG, "  notification of device connection status");
                CommandManager.getInstance().onConnectionStatusChanged();
            } else if (group == 64 && command == 5 && length == 2) {
                Logger.info(TAG, "  notification of device battery level");
                this.handleBatteryLevel(bytes);
            } else if (group == 64 && command == -128 && length == 1) {
                Logger.info(TAG, "  notification of device gaming mode changed");
            } else if (group == 65 && command == 32 && length == 1) {
                Logger.info(TAG, "  notification of HT on/off status changed");
            } else if (group == 65 && command == 48 && length == 1) {
                Logger.info(TAG, "  notification of ANC on/off status changed");
            } else if (group == 65 && command == 97 && length == 2) {
                Logger.info(TAG, "  response of ear fit test result");
            } else if (group == 65 && command == 98 && length == 0) {
                Logger.info(TAG, "  notification of set fit test mode");
            } else if (group == 66 && command == 2 && length == 2) {
                Logger.info(TAG, "  notification of level up");
            } else if (group == 66 && command == 3 && length == 2) {
                Logger.info(TAG, "  notification of level down");
            } else if (group == 66 && command == 5 && length == 1) {
                Logger.info(TAG, "  notification of current mode");
            } else if (group == 66 && command == 6 && length == 1) {
                Logger.info(TAG, "  notification of mode up");
                this.handleModeUp(bytes);
            } else if (group == 66 && command == 7 && length == 1) {
                Logger.info(TAG, "  notification of mode down");
            } else if (group == 66 && command == 14 && length == 25) {
                Logger.info(TAG, "  notification of speaker reference");
            } else if (group == 66 && command == 22 && length == 33) {
                Logger.info(TAG, "  notification of customer info");
            } else if (group == 66 && command == 17 && length == 1) {
                Logger.info(TAG, "  notification of hearing tuning switch");
            } else if (group == 66 && command == 18 && length == 1) {
                Logger.info(TAG, "  notification of mp test mode switch");
            } else if (group == 66 && command == 21 && length == 1) {
                Logger.info(TAG, "  notification of ha switch");
            } else if (group == 66 && command == 26 && length == 1) {
                Logger.info(TAG, "  notification of AEA switch");
            } else if (group == 66 && command == 27 && length == 28) {
                Logger.info(TAG, "  notification of system fkey");
            } else if (group == 66 && command == 28 && length == 1) {
                Logger.info(TAG, "  notification of beamforming settings");
            } else if (group == 66 && command == 29 && length == 2) {
                Logger.info(TAG, "  notification of volume index HA_VOLUME_INDEX");
                this.handleVolumeIndex(bytes);
            } else if (group == 66 && command == 37 && length == 1) {
                Logger.info(TAG, "  notification of mic channel");
            }
        }
    }

    /**
     * Entry point for every notify value. Packets under three bytes are dropped before any header
     * is read. dispatchNotification runs first, and the chain below runs whatever it did, so one
     * packet can reach a handler in each.
     */
    public void onDataReceived(BluetoothDevice bluetoothDevice, byte[] bytes) {
        this.device = bluetoothDevice;
        Logger.debug(TAG, "device:" + bluetoothDevice.getAddress() + " length:" + bytes.length + "--resolveData: " + ByteUtils.bytesToHexWithSpaces(bytes));
        if (bytes.length == 0 || bytes.length < 3) {
            return;
        }
        dispatchNotification(bytes);
        byte group = bytes[0];
        byte command = bytes[1];
        byte length = bytes[2];


        // Group 0, command 7 matches any length byte. The -0x7F and -0x7E groups below are the
        // signed values of the bytes 0x81 and 0x82.
        if (group == 0x0 && command == 0x07) {
            this.handleChannelSettings(bytes);
        } else if (group == 0x0 && command == 0x05 && length == 0x02) {
            this.onStatusPacket(bytes);
        } else if (group == 0x0 && command == 0x01 && length == 0x06) {
            this.handleVersion(bytes);
        } else if (group == 0x0 && command == 0x03 && length == 0x13) {
            this.handleSerialNumber(bytes);

            //助听通道个数
        } else if (group == 0x2 && command == 0x08 && length == 0x04) {
            this.handleChannelIndex(bytes);
        } else if (group == 0x2 && command == 0x05 && length == 0x02) {
            this.handleDeviceInfo(bytes);
        }
        else if (group == 0x2 && command == 0x1D && length == 0x03) {
            this.handleSpeakerReference(bytes);
        }
        else if (group == -0x7F && command == 0x20 && length == 0x01 && bytes[3] == 0) {
            this.handleReadyNotify();
        }//进入验配状态
        else if (group == 0x2 && command == 0x0E && length == 0x01) {
            this.handleSpeakerTestStart();
        } else if (group == -0x7E && command == 0xF && length == 0x01 && bytes[3] == 0) {
            this.handleAckNotify();
        } else if (group == 0x42 && command == 0xE && length == 0x19) {
            // Group 0x42 is 66, so dispatchNotification has already logged this packet as a
            // speaker reference before it is parsed here.
            parseSpeakerReference(bytes);
        }else if (group == -0x7E && command == 0x01 && length == 0x01 ) {
            handleStopNotify(bytes);
        } else if (group == -0x7E && command == 0xD && length == 0x01) {
            this.handleFlagPacket(bytes);
        }


    }

    /**
     * The newest listener replaces eventListener, and is the only one kept in listeners.
     */
    public void registerOnEventListener(IEventSubscriber listener) {
        listeners.clear();
        listeners.add(listener);
        eventListener = listener;
    }


    /**
     * Fills VolumeTable.zeroBuffer, which getThresholdByte reads, from a speaker-reference packet
     * of at least 28 bytes: three header bytes plus the 25 the length byte declares. In TWS mode
     * byte 3 picks the side: 1 copies bytes 17 to 26 into the right half (indices 10 to 19), and
     * any other value copies bytes 7 to 16 into the left half (0 to 9). Otherwise bytes 7 to 26
     * fill all 20 entries at once, whatever byte 3 is. Shorter packets change nothing.
     */
    public final void parseSpeakerReference(byte[] bytes) {
        byte grsChannel = 0;
        if (bytes.length >= 28) {
            grsChannel = bytes[3];
            Logger.debug(TAG, " parseSpeakerReference:" + ByteUtils.bytesToHexWithSpaces(bytes) + " grsChannel:" + grsChannel + " deviceType:" + deviceType.toString());
            if (grsChannel == 1) {
                if (deviceType == HADeviceType.TWS) {
                    System.arraycopy(bytes, 17, VolumeTable.zeroBuffer, 10, 10);
                    Logger.debug(TAG, " parseSpeakerReference Right ---->[RX]" + ByteUtils.bytesToHexWithSpaces(bytes) + "\n maxSoundLevel:" + ByteUtils.bytesToHexWithSpaces(VolumeTable.zeroBuffer) +" grsChannel:" + grsChannel + " deviceType:" + deviceType.toString());
                } else {
                    System.arraycopy(bytes, 7, VolumeTable.zeroBuffer, 0, 20);
                }
            } else {
                if (deviceType == HADeviceType.TWS) {
                    System.arraycopy(bytes, 7, VolumeTable.zeroBuffer, 0, 10);
                    Logger.debug(TAG, " parseSpeakerReference Left ---->[RX]" + ByteUtils.bytesToHexWithSpaces(bytes) + "\n maxSoundLevel:" + ByteUtils.bytesToHexWithSpaces(VolumeTable.zeroBuffer) +" grsChannel:" + grsChannel + " deviceType:" + deviceType.toString());
                } else {
                    System.arraycopy(bytes, 7, VolumeTable.zeroBuffer, 0, 20);
                }
            }
        }
    }
}
