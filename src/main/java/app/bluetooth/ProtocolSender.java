/*
 * Builds outbound command frames with the earbud packet builders and writes each one to the AB01
 * characteristic of the library's last connected device. Every public method pairs a log label
 * with one builder call and passes both to writeData. writeData logs the frame, then silently
 * skips the write if no device is connected. handshake must run before setTuningParams, because it
 * stores the deviceName the tuning frame is built with.
 */
package app.bluetooth;

import app.bytes.Logger;

import com.ble.fitble.BleManager;
import com.ble.fitble.data.BleDevice;
import com.ble.fitble.exception.BleException;
import com.wu.lan.JNIWrapper;

import java.util.Arrays;

import bean.FittingBean;
import bean.FittingSwitchBean;
import bean.SwitchBean;
import com.ble.fitble.callback.WriteListener;
import model.SceneSelection;
import app.protocol.earbud.EarbudDatePacket;
import app.protocol.earbud.EarbudDeviceInfoPacket;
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
import app.util4.ByteUtils;

public final class ProtocolSender {


    public static final String TAG = "ProtocolFun -" + BluetoothManager.TAG;
    public static volatile ProtocolSender instance;
    /**
     * Starts as an empty BleDevice and is replaced by the last connected device on each write that
     * passes both connection checks.
     */
    public BleDevice device = new BleDevice();
    /**
     * Set only by handshake and read by setTuningParams; null until the first handshake.
     */
    public String deviceName;


    public static ProtocolSender getInstance() {
        if (instance == null) {
            synchronized (ProtocolSender.class) {
                if (instance == null) {
                    instance = new ProtocolSender();
                }
            }
        }
        return instance;
    }

    public void readBattery(boolean isLeft) {
        writeData("电池电量", EarbudStatusPacket.buildStatusFrame(isLeft));
    }

    public void readDeviceInfo() {
        writeData("设备信息", EarbudDeviceInfoPacket.buildDeviceInfoFrame());
    }

    public void readDspInfo() {
        writeData("获取dsp信息", EarbudDatePacket.buildDateFrame());
    }

    public void readWorkMode() {
        writeData("获取工作模式", EarbudFittingPacket.buildFittingQueryFrame());
    }

    public void readTuningParams() {
        writeData("获取验配参数", EarbudEqPacket.buildEqQueryFrame());
    }

    public void readTuningState() {
        writeData("验配状态获取", EarbudFittingSwitchPacket.buildFittingSwitchQueryFrame());
    }

    public void readSceneMode() {
        writeData("获取场景模式", EarbudScenePacket.buildSceneQueryFrame());
    }

    public void readSensorSwitch() {
        writeData("获取sensors开关状态", EarbudLeftModeCommand.buildLeftModeFrame());
    }

    public void readSyncVolume() {
        writeData("获取同步音量 --用于设置助听器的音量", EarbudRightModeCommand.buildRightModeFrame());
    }

    public void readSingleVolume(boolean isLeft) {
        writeData("获取单边音量", EarbudVolumePacket.buildVolumeFrame(isLeft));
    }

    public void readSensorState() {
        writeData("获取Sensor状态 (0x84)", EarbudSensorStatePacket.buildSensorStateFrame());
    }

    /**
     * Sends the same frame as readSingleVolume for the same side.
     */
    public void reportAssistVolume(boolean isLeft) {
        writeData("助听音量值上报", EarbudVolumePacket.buildVolumeFrame(isLeft));
    }

    public void readConnectionState() {
        writeData("获取连接状态", EarbudWearStatePacket.buildWearStateFrame());
    }

    // Runs the native fitting and packs the four per-channel result arrays one after another
    public int[] buildChannelParams(int[] PTA, int channel_num) {
        // The six fixed audiogram frequencies bound how many PTA values are passed. Example: eight
        // values give a count of 6, and four values give 4.
        int[] in_Graph_pTA_Freq = {250, 500, 1000, 2000, 4000, 6000};
        // At most the six points the frequency table has.
        int in_Graph_PTA_Count = Math.min(PTA.length, in_Graph_pTA_Freq.length);
        int[] in_Standard_pTA_Freq = {400, 600, 1000, 1600, 2000, 2600, 3000, 3800, 4600, 5600, 6600, 8000, 9400, 11000, 13000, 15000};
        // One slot per channel in each output array. A negative channel_num throws
        // NegativeArraySizeException here, and any slot the native call leaves unwritten stays 0.
        int[] out_eq_gain = new int[channel_num];
        int[] out_wdrc_gain = new int[channel_num];
        int[] out_wdrc_compression_ratio = new int[channel_num];
        int[] out_wdrc_control_point = new int[channel_num];
        new JNIWrapper();
        JNIWrapper.runHaFitting(PTA, in_Graph_pTA_Freq, in_Graph_PTA_Count,
                in_Standard_pTA_Freq, channel_num, out_eq_gain, out_wdrc_gain, out_wdrc_compression_ratio, out_wdrc_control_point);
        // Packs the four outputs back to back. Example: channel_num 16 gives 64 entries, with EQ
        // gain at 0–15, WDRC gain at 16–31, compression ratio at 32–47 and control point at 48–63.
        // channel_num 0 gives an empty array.
        int[] allRatios = new int[channel_num * 4];
        System.arraycopy(out_eq_gain, 0, allRatios, 0, channel_num);
        System.arraycopy(out_wdrc_gain, 0, allRatios, channel_num, channel_num);
        System.arraycopy(out_wdrc_compression_ratio, 0, allRatios, channel_num + channel_num, channel_num);
        System.arraycopy(out_wdrc_control_point, 0, allRatios, channel_num + channel_num + channel_num, channel_num);
        return allRatios;
    }

    /**
     * parameter is the audiogram passed to buildChannelParams. The packed result, the scene, the
     * channel count and the last handshake's deviceName all go into one EQ set frame for the
     * chosen side.
     */
    public void setTuningParams(boolean isLeft, int[] parameter, int channel_num, int sceneModel) {
        Logger.debug(TAG, "设置验配参数 parameter:" + Arrays.toString(parameter) + " isLeft:" + isLeft + " sceneModel:" + sceneModel + " channel_num:" + channel_num);
        writeData("设置验配参数", EarbudEqPacket.buildEqSetFrame(isLeft, buildChannelParams(parameter, channel_num), sceneModel, channel_num, deviceName));
    }

    public void setTuningState(FittingSwitchBean bean) {
        writeData("验配状态设置", EarbudFittingSwitchPacket.buildFittingSwitchFrame(bean));
    }

    public void setSceneMode(SceneSelection bean) {
        writeData("设置场景模式", EarbudScenePacket.buildSceneFrame(bean));
    }

    public void restoreFactory() {
        writeData("恢复出厂设置", EarbudFactoryResetPacket.buildFactoryResetFrame());
    }

    public void setSensorSwitch() {
        writeData("设置sensors开关", EarbudLeftModeCommand.buildLeftModeAltFrame());
    }

    public void setSyncVolume() {
        writeData("设置同步音量 --用于设置助听器的音量", EarbudRightModeCommand.buildRightModeAltFrame());
    }

    public void setTempBluetoothOutput() {
        writeData("设置临时蓝牙输出", EarbudInfoRequest.buildInfoRequestFrame());
    }

    public void setSingleVolume(boolean isLeft, int volume) {
        writeData("设置单边音量", EarbudVolumePacket.buildVolumeSetFrame(isLeft, volume));
    }

    /**
     * Stores the name for later tuning frames only; the handshake frame itself is built without
     * it.
     */
    public void handshake(String deviceName) {
        this.deviceName = deviceName;
        writeData("与设备握手", EarbudValuePacket.buildHandshakeFrame(""));
    }

    public void setPureMusic(SwitchBean bean) {
        writeData("设置纯音播放", EarbudSwitchPacket.buildSwitchFrame(bean));
    }

    public void setWorkMode(FittingBean bean) {
        writeData("设置工作模式", EarbudFittingPacket.buildFittingSetFrame(bean));
    }


    /**
     * The frame is always logged, even when it is then dropped without error. Write failures are
     * only logged, and callers get no result either way.
     */
    public void writeData(String name, byte[] bytes) {
        Logger.debug(TAG, "onWrite->" + "title:" + name + "-> data:" + ByteUtils.bytesToHex(bytes));
        if (getLastConnectedDevice2() == null) return;
        if (!BleManager.getInstance().isConnected(getLastConnectedDevice2())) {
            return;
        }
        // Set only after both checks pass, so a skipped write leaves the previous device in place.
        device = getLastConnectedDevice2();
        BleManager.getInstance().write(
                getLastConnectedDevice2(),
                "0000AB00-0000-1000-8000-00805F9B34FB",
                "0000AB01-0000-1000-8000-00805F9B34FB",
                bytes,
                false,
                new WriteListener() {
                    @Override
                    public void onWriteFailure(BleException exception) {
                        Logger.warn(TAG, "Device onWriteFailure:" + exception.toString());
                    }

                    @Override
                    public void onWriteProgress(int current, int total, byte[] justWrite) {
                    }
                }
        );
    }

    /**
     * Queries the library on every call; writeData calls it up to four times per frame.
     */
    public BleDevice getLastConnectedDevice2() {
        return BleManager.getInstance().getLastConnectedDevice();
    }

    /**
     * Returns the last device a write went to, or the initial empty BleDevice if no write has
     * passed the checks yet.
     */
    public BleDevice getDevice() {
        return device;
    }
}
