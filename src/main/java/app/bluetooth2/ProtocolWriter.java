/*
 * Builds outgoing command frames and writes them to BleManager's last connected device, one
 * request or setting per public method. Each method takes a payload from CommandBuilder, wraps it
 * with buildPacket and passes it to send, which writes only while BleManager reports that device
 * connected. requestDeviceInfo stores the model here and in BluetoothManager. restoreFactory later
 * reads it to choose its reset sequence, and BluetoothManager uses it for volume parsing. Incoming
 * frames are handled by BluetoothManager, not here.
 */
package app.bluetooth2;

import app.bytes.Logger;

import android.os.Handler;
import android.os.Looper;

import bean.SwitchBean;

import app.ble.codec.CommandBuilder;

import com.ble.fitble.BleManager;
import com.ble.fitble.data.BleDevice;
import com.ble.fitble.exception.BleException;
import com.jalritro.fittingaid.fitting.FittingPara;
import com.jalritro.fittingaid.fitting.FittingResult;

import java.util.Arrays;


import com.ble.fitble.callback.WriteListener;

import protocol.SceneMode;

import app.util4.ByteUtils;

/**
 * Send protocol command
 */
public final class ProtocolWriter {
    public static final String TAG = "TYProtocolFun" + "-" + "TYBluetoothManager";
    public static volatile ProtocolWriter instance;
    /**
     * A fresh BleDevice that nothing here replaces. getDevice returns it, while send always
     * targets getConnectedDevice instead.
     */
    public BleDevice device = new BleDevice();
    /**
     * Set only by requestDeviceInfo and null until then, which makes restoreFactory take the plain
     * reset.
     */
    public String model ;

    public static ProtocolWriter getInstance() {
        if (instance == null) {
            synchronized (ProtocolWriter.class) {
                if (instance == null) {
                    instance = new ProtocolWriter();
                }
            }
        }
        return instance;
    }


    /**
     * Build a command packet
     * @param command   Command ID
     * @param payload   Packet data
     * @return          Complete Packet
     */
    public byte[] buildPacket(int command, byte[] payload) {
        // Layout: header 0xAA at 0, a 2-byte big-endian length at 1 and 2, the command at 3, the
        // payload from 4 and the checksum in the last byte. A 3-byte payload gives an 8-byte
        // packet with length 5 (0x00 0x05) and the checksum at index 7.
        byte[] packet = new byte[5 + payload.length];

        // Frame Header
        packet[0] = (byte) 0xAA;

        // Length
        int length = packet.length - 3;
        // The stored length counts every byte after the header and length field: command, payload
        // and checksum, so 1 + 3 + 1 = 5 in the example above. The high byte is written first.
        packet[1] = (byte) ((length >> 8) & 0xFF);
        packet[2] = (byte) (length & 0xFF);

        // Command
        packet[3] = (byte) command;

        // data
        System.arraycopy(payload, 0, packet, 4, payload.length);

        // Checksum
        packet[packet.length - 1] = ByteUtils.checksum(packet)[0];


        // The checksum is computed over the whole array while its last byte is still 0, and only
        // the first byte of the result is kept.
        return packet;
    }

    public void requestConnectState() {
        // Sends the same frame as requestConnectStatus, since both wrap genCommandQueryModeC with
        // command 128.
        send("获取连接状态", buildPacket(128, CommandBuilder.genCommandQueryModeC()));
    }

    public void requestHandshake() {
        send("与设备握手", buildPacket(128, CommandBuilder.genHandshakePayload()));
    }




    public void send(String tag, byte[] data) {
        Logger.info(TAG, "onWrite->title:" + tag + "-> data:" + ByteUtils.bytesToHex(data) + " data.length:" + data.length);
        // Nothing is queued. With no last connected device, or one BleManager reports as
        // disconnected, the frame is only logged and then dropped.
        if (getConnectedDevice() != null && BleManager.getInstance().isConnected(getConnectedDevice())) {

            // Writes go to characteristic ff01. A failure is only logged, so the caller gets no
            // error and learns of the outcome only from a reply frame or the lack of one.
            BleManager.getInstance().write(
                    getConnectedDevice(),
                    "0000ff00-0000-1000-8000-00805f9b34fb",
                    "0000ff01-0000-1000-8000-00805f9b34fb",
                    data,
                    false,
                    new WriteListener() {
                @Override
                public void onWriteFailure(BleException exception) {
                    Logger.info(TAG, "Device onWriteFailure:" + exception.toString());
                }

                @Override
                public void onWriteProgress(int current, int total, byte[] justWrite) {
                }
            });
        }

    }



    // connect
    public final BleDevice getDevice() {
        return device;
    }

    /**
     * Returns whatever BleManager connected last, possibly null, which send checks before writing.
     */
    public final BleDevice getConnectedDevice() {
        return BleManager.getInstance().getLastConnectedDevice();
    }


    public void requestDeviceInfo(String model){
        this.model = model;
        // Setting the model here also sets BluetoothManager's band count, so this must run before
        // volume replies are parsed.
        BluetoothManager.getInstance().setModel(model);
        send("设备信息 genGetDeviceInfoPayLoad", buildPacket(128, CommandBuilder.genCommandAckDPayLoad()));

    }















    // ==================== Scenarios ====================


    /**
     * get Scene mode
     */
    public void requestSceneMode() {
        send("获取场景模式", buildPacket(128, CommandBuilder.genCommandQueryModeA()));
    }

    /**
     * Set scene mode
     */
    public void setSceneMode(String type) {
        // SceneMode.getSceneValue turns the scene name into the value the payload carries, and
        // handleSceneState maps incoming scene bytes back with getSceneName.
        send("设置场景模式",
                buildPacket(128, CommandBuilder.genCommandModeXPayLoad(SceneMode.getSceneValue(type))));
    }

    // ==================== Sound ====================

    /**
     * get Single Volume
     */
    public void requestSingleVolume(boolean reqType) {
        send("获取单边音量",
                buildPacket(128, CommandBuilder.genCommandQueryModeB()));
    }

    /**
     * Set single Volume
     */
    public void setSingleVolume(int volume) {
        send("设置单边音量",
                buildPacket(128, CommandBuilder.genCommandSetModePayLoad(volume)));
    }



    // ==================== Fact setting ====================

    /**
     * Factory Reset
     */
    public void restoreFactoryDefault() {
        // Send the receipt of recovery settings
        send("恢复出厂设置",
                buildPacket(128, CommandBuilder.genCommandMuteOnPayLoad()));
    }
    public void restoreFactory(int channel ) {
        // Models containing "302" get the reset followed by the default volume, while all others
        // (and a model not yet known) use the plain reset command.
        if(model != null && model.contains("302")) {
            byte[] factoryDefaults = CommandBuilder.genCommandMuteOnPayLoad();
            byte[] bytes = buildPacket(128, factoryDefaults);
            // channel is only logged and does not change the frames sent.
            Logger.info(TAG, "恢复出厂设置 deviceCH:" + channel + " bytes1.length:" + factoryDefaults.length + " bytes1:" + Arrays.toString(factoryDefaults));
            send("恢复出厂设置",bytes);
            // Set the single volume after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Posted 900 ms later on the main looper, so the volume frame with level 5
                    // follows the reset frame and is sent from the main thread whatever thread
                    // called restoreFactory.
                    setSingleVolume(5);
                }
            }, 900L);
        }else {
            restoreFactoryDefault();
        }

    }



    // ==================== Other control ====================
    /**
     * Get connection status
     */
    public void requestConnectStatus() {
        send("连接状态 getConnectStatusPayLoad",
                buildPacket(128, CommandBuilder.genCommandQueryModeC()));
    }

    /**
     * Send command Get dsp information
     */
    public void requestDspInfo() {
        send("获取dsp信息",
                buildPacket(128, CommandBuilder.genCommandAckEPayLoad()));
    }

    /**
     * Get device battery power
     */
    public void requestBatteryInfo() {
        send("电池电量 genGetBatteryInfoPayLoad",
                buildPacket(128, CommandBuilder.genCommandAckCPayLoad()));
    }


    /**
     * Set fitting parameter status
     */
    public void setFittingState(Boolean tag) {
        Logger.info(TAG, "验配状态设置 tag:" + tag);
        send("验配状态设置",
                buildPacket(128, CommandBuilder.genCommandAckBPayLoad(tag)));

    }

    /**
     * Set fitting parameters
     */
    public void setFittingParams(boolean lcTag  , int[] leftDataArr, int[] rightDataArr,int channelNum) {
        // lcTag picks one ear per call. true sends the left array with command 0 and false sends
        // the right array with command 64; the other array is ignored.
        if (leftDataArr != null && leftDataArr.length > 0&&lcTag) {
            Logger.info(TAG, "设置左耳验配参数 参数 leftDataArr:" + Arrays.toString(leftDataArr) + " channelNum:" + channelNum);
            float[] data = new float[leftDataArr.length];
            for (int i = 0; i < leftDataArr.length; i++) {
                // Levels are widened from int to float for FittingPara.
                data[i] = leftDataArr[i];
            }

            // Each band takes 16 bytes plus 24 fixed bytes, so 8 bands give 152. arraycopy throws
            // IndexOutOfBoundsException if result.figData is shorter, and any bytes past this
            // length are left out.
            int figDatalength = channelNum * 16 + 24;
            byte[] figData = new byte[figDatalength];
            FittingResult result = FittingPara.getFittingPara(data, channelNum);
            Logger.info(TAG, "设置左耳验配参数 参数 figData:" + Arrays.toString(figData) + " channelNum:" + channelNum + " figData:" +
                    Arrays.toString(result.figData) + " figDatalength:" + figDatalength + " result.figData.length:" + (result.figData.length));
            System.arraycopy(result.figData, 0, figData, 0, figDatalength);

            byte[] bytes = buildPacket(0,
                    CommandBuilder.buildInquiryStatusPayload(figData));
            Logger.info(TAG, "左耳验配参数 bytes:" + Arrays.toString(bytes)+ " bytes.length:" + bytes.length);
            send("设置左耳验配参数", bytes);

        }
        if (rightDataArr != null && rightDataArr.length > 0&& !lcTag) {
            Logger.info(TAG, "设置右耳验配参数 参数 rightDataAr:" + Arrays.toString(rightDataArr) + " channelNum:" + channelNum);
            float[] data = new float[rightDataArr.length];
            for (int i = 0; i < rightDataArr.length; i++) {
                data[i] = rightDataArr[i];
            }

            // Same size rule and copy as the left ear; only the command byte of the packet
            // differs.
            int figDatalength = channelNum * 16 + 24;
            byte[] figData = new byte[figDatalength];
            FittingResult result = FittingPara.getFittingPara(data, channelNum);
            System.arraycopy(result.figData, 0, figData, 0, figDatalength);
            send("设置右耳验配参数", buildPacket(64, CommandBuilder.buildInquiryStatusPayload(figData)));

        }
    }

    /**
     *  Play a pure tone
     */
    public void setPureOut(SwitchBean switchBean) {
        boolean tag = switchBean.playing;
        int lr = 1;
        if (switchBean.isLeft) {
            // lr is 0 for the left ear and 1 for the right.
            lr = 0;
        }
        int db = switchBean.volume;
        int freq = switchBean.frequency;
        Logger.info(TAG, "设置纯音播放 参数:" + tag + " lr:" + lr + " db:" + db + " freq:" + freq);
        // Playing state, ear, level and frequency go into one frame, so the same call starts or
        // stops a tone depending on switchBean.playing.
        send("设置纯音播放", buildPacket(128, CommandBuilder.genFittingSoundCommandPayLoad(tag, lr, db, freq)));
    }





}
