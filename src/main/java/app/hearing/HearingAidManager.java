/*
 * Drives one hearing-aid connection and the phone-side pure-tone test. A BLE scan looks for the
 * requested MAC address, and setState records each step (1, then 2 or 0), stores a connected
 * device through AppSettings and posts it on LiveDataBus. The tone methods hand frequency, level
 * and ear index (0 left, 1 right) to an AudioTonePlayer, which initAudioGenerator must create
 * first. The tone and fitting paths then post the playback and fitting results the device pages
 * wait for. The connection state and the player live on the shared instance from getInstance.
 */
package app.hearing;

import app.bytes.Logger;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ble.fitble.BleManager;
import com.ble.fitble.data.BleDevice;
import com.wu.lan.been.AudiogramItemBean;

import java.util.List;

import app.rennorio.ArrayFormatter;
import app.rennorio.AudioTonePlayer;
import app.rennorio.CalibrationTable;
import bean.SwitchBean;
import bus.LiveDataBus;
import device.receive.BaseReceive;
import device.receive.FittingParameterReceive;
import app.prefs.AppSettings;
import com.ble.fitble.callback.ScanCallback;
import app.util4.ByteUtils;

@SuppressLint("MissingPermission")
public class HearingAidManager {
    /**
     * Double-checked locking: volatile makes the instance built inside the lock visible to threads
     * that pass the first, unlocked null check.
     */
    public static volatile HearingAidManager instance;
    public String tag = "LDBluetoothManager";
    public BleManager bleManager;
    /**
     * Starts as an empty device; connectBleDevice replaces it with the scanned match, and setState
     * stamps type and state onto whichever object is current.
     */
    public BleDevice connectedDevice = new BleDevice();
    /**
     * Read by isConnected and the scan-finished check; setState writes it together with the
     * device's own state, so the two agree only when it is changed there.
     */
    public int connectState = 0;
    public Context context;
    public AudioTonePlayer audioGenerator;


    public static HearingAidManager getInstance() {
        if (instance == null) {
            synchronized (HearingAidManager.class) {
                if (instance == null) {
                    instance = new HearingAidManager();
                }
            }
        }
        return instance;
    }


    public HearingAidManager() {
        bleManager = BleManager.getInstance();
    }

    /**
     * Records the connection state (0 none, 1 connecting, 2 connected) on the manager and the
     * device, and reports it as the other families do; a connected device is remembered.
     */
    public void setState(int state) {
        connectState = state;
        connectedDevice.setConnectionState(state);
        connectedDevice.setDeviceType("LD");
        if (state == 2) {
            // The device is serialized with the "ld" label, and AppSettings skips the write while
            // auto-connect is off, for example after clearLastConnectDevice.
            AppSettings.getInstance().setLastConnectDeviceWithTag(connectedDevice.serialize(connectedDevice, "ld"), 5);
        }
        LiveDataBus.getInstance().with("KEY_CONNECT_DEVICE_STATUS").postValue(connectedDevice);
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public void initAudioGenerator(Context context) {
        this.audioGenerator = new AudioTonePlayer(context);
    }

    /**
     * Always reports a finished, successful fitting, as the fitting pages read the devices'
     * reports: both ears are done at once. LiveData postValue delivers on the main thread, and if
     * several posts arrive before delivery, only the last one is seen.
     */
    public final void postFittingDataStatus() {
        FittingParameterReceive status = new FittingParameterReceive();
        status.setFittingSuccess(true);
        status.setLeft(true);
        status.setRight(true);
        LiveDataBus.getInstance().with("KEY_Send_Fitting_Data_Status").postValue(status);
    }

    public void setVolumeFromDb(SwitchBean switchBean) {

        float db = switchBean.volume;
        int soundFrequency = switchBean.frequency;
        boolean b = switchBean.isLeft;


        // Ear index used by every tone call here: left maps to 0 and right to 1, while the
        // calibration lookup below receives true for left.
        int feiceIndex = b ? 0 : 1;
        Logger.debug(tag, "听得见听不见 音量变化的时候 setVolumeFromDB currentDB=" + db + ", frequency=" + soundFrequency + ", selectedSide=" + feiceIndex);


        int calibratedLookupCalibration = CalibrationTable.lookupCalibration(((short) soundFrequency), !(feiceIndex != 0));


        int retsplOffset = CalibrationTable.getRetsplOffset((short) soundFrequency);
        // The cap below compares the truncated int. Example: calibration 90, offset 10, requested
        // 85 gives 85 - 90 + 10 = 5 > 0, so the tone plays at 80; requested 75 gives -5 and stays
        // 75; 80.6 against a cap of 80 gives 0 and plays at 80.6.
        int dbInt = (int) db;
        //调整音量
        if (dbInt - calibratedLookupCalibration + retsplOffset > 0) {
            int i = calibratedLookupCalibration - retsplOffset;
            int dbFloat = i / 5;
            db = i;
        }
        // Throws if initAudioGenerator was never called, because this path has no try block, so no
        // playback status is posted either.
        audioGenerator.presentTone(db, soundFrequency, feiceIndex);
        // The phone plays the tone itself; it reports the playback as the devices do, which lets
        // the pure-tone test take the next answer.
        BaseReceive playback = new BaseReceive();
        playback.success = true;
        LiveDataBus.getInstance().with("KEY_Device_PureTone_Playback_Status").postValue(playback);
    }

    public void triggerFirstTone(SwitchBean switchBean) {
        float defaultDB = switchBean.volume;
        int currentSoundFrequency = switchBean.frequency;
        boolean isLeft = switchBean.isLeft;
        int selectedSide = isLeft ? 0 : 1;
        try {
            // The player is calibrated with -128 and switched into test mode before the first
            // tone; an exception, including one from a null player, is logged and the tone is
            // skipped.
            audioGenerator.calibrate(-128.0F, currentSoundFrequency, selectedSide);
            audioGenerator.setHearingTestModeOnOff(1);
            //开始播放纯音
            audioGenerator.presentTone(defaultDB, currentSoundFrequency, selectedSide);
            Logger.debug(tag, "[HA_PURETONE_GENERATOR] 开启纯音播放 triggerFirstTone defaultDB=" + defaultDB + ", currentSoundFrequency=" + currentSoundFrequency + ", selectedSide=" + selectedSide);
        } catch (Exception e) {
            Logger.error(tag, e.getLocalizedMessage());
        }
    }

    public void stopTonePlayer(SwitchBean switchBean) {
        int currentSoundFrequency = switchBean.frequency;
        boolean isLeft = switchBean.isLeft;
        int selectedSide = isLeft ? 0 : 1;

        try {
            // Leaves test mode and clears the player's threads but keeps the player itself;
            // release frees it. Failures are only logged.
            audioGenerator.calibrate(-128.0F, currentSoundFrequency, selectedSide);
            audioGenerator.setHearingTestModeOnOff(0);//退出测试模式
            audioGenerator.clearThreads();
            Logger.debug(tag, "关闭纯音播放 stopTonePlayer  [STOP_HA_PURETONE_GENERATOR]");
        } catch (Exception e) {
            Logger.error(tag, e.getLocalizedMessage());
        }
    }

    /**
     * Both lists must be non-null. Each ear's volumes are copied into int arrays, and only the
     * left values are converted to double and logged; then the write is reported done.
     */
    public void computeApplyEq(final List<AudiogramItemBean> leftEarList,
                               final List<AudiogramItemBean> rightEarList) {
        Logger.error(tag, "computeApplyEQByHlc 1     leftEar:" + leftEarList.size() + " rightEar:" + rightEarList.size());
        // Each array takes its own list's size, so the ears may have different counts; an empty
        // list gives an empty array and logs nothing per item.
        int size = leftEarList.size();
        int[] leftInput = new int[size];
        int size2 = rightEarList.size();
        int[] rightInput = new int[size2];
        Logger.error(tag, "computeApplyEQByHlc 2     leftInput:" + leftInput.length + " rightInput:" + rightInput.length);
        for (int i = 0; i < leftEarList.size(); i++) {
            leftInput[i] = leftEarList.get(i).getVolume();
        }
        for (int i = 0; i < rightEarList.size(); i++) {
            rightInput[i] = rightEarList.get(i).getVolume();
        }
        // 转为double
        double[] leftInputDouble = new double[leftInput.length];
        for (int i = 0; i < leftInputDouble.length; i++) {
            leftInputDouble[i] = leftInput[i];
            Logger.debug(tag, "leftInput: " + leftInputDouble[i]);
        }
        Logger.debug(tag, "leftInputDouble: " + ArrayFormatter.joinDoubles(leftInputDouble, ", "));
        // The fitting is reported successful whatever the volumes were; nothing is sent to a
        // device on this path.
        postFittingDataStatus();
    }

    /**
     * Clears the three stored ear-connection flags and the connection state; always returns 0.
     */
    public int disconnect() {
        AppSettings.getInstance().resetConnectFlags();
        setState(0);
        return 0;
    }

    public boolean isConnected() {
        return connectState == 2;
    }


    public void connectBleDevice(String mac) {
        Logger.error(tag, "connectBleDevice   连接设备 mac:" + mac);
        // A null or empty address returns before the state changes, so no connecting state is
        // posted.
        if (mac == null || mac.isEmpty()) {
            Logger.error(tag, "connectBleDevice   设备为空不连接");
            return;
        }
        // Posted as 1 before scanning, so listeners see the attempt start.
        setState(1);
        bleManager.scan(new ScanCallback() {
            @Override
            public void onScanning(BleDevice device) {
                if (device != null && device.getDevice() != null) {
                    // Exact, case-sensitive String comparison against the text getAddress returns.
                    if (device.getDevice().getAddress().equals(mac)) {

                        connectedDevice = device;

                        // The scan is cancelled before the state becomes 2, so if onScanFinished
                        // runs afterwards it sees 2 and leaves it; a scan that ends without a
                        // match resets to 0.
                        bleManager.cancelScan();
                        setState(2);
                    }
                } else {

                    // A null device, or one without a BluetoothDevice, is logged and skipped while
                    // scanning continues.
                    Logger.error(tag, "connectBleDevice 设备为空device1：" + device);
                }
            }

            @Override
            public void onScanStarted(boolean state) {

            }

            @Override
            public void onScanFinished(List<BleDevice> devices) {
                if (connectState != 2) {
                    setState(0); // not found
                }
            }
        });
    }

    public void setDeviceVolume(boolean isSplit, int leftLevelInt, int rightLevelInt) {
        Logger.error(tag, "setDeviceVolume  leftLevelInt:" + leftLevelInt + " rightLevelInt:" + rightLevelInt);
    }


    // 每组 7 字节: 标记 1 + 左值 4 字节 + 右值 2 字节
    public final byte[] buildPayload(int[] shuzhiArrB, int[] shuzhiArr) {
        // shuzhiArr must be at least as long as shuzhiArrB, or indexing throws; its extra entries
        // are ignored. Two pairs give 14 bytes, with pair i starting at byte 7 * i.
        byte[] payload = new byte[shuzhiArrB.length * 7];
        for (int i = 0; i < shuzhiArrB.length; ++i) {
            int left = shuzhiArrB[i];
            int right = shuzhiArr[i];

            byte[] leftArr = ByteUtils.intToBytesOrdered(left * FLOAT_TO_BYTE_INT_RATIO);

            // The scaled right value is narrowed to 16 bits: 300 becomes 30000 and fits, but 400
            // becomes 40000 and wraps to -25536.
            byte[] rightArr = ByteUtils.shortToBytes((short) (right * FLOAT_TO_BYTE_INT_RATIO)); // 强转

            final int startIdx = i * 7;
            payload[startIdx] = 1;
            payload[startIdx + 1] = leftArr[0];
            payload[startIdx + 2] = leftArr[1];
            payload[startIdx + 3] = leftArr[2];
            payload[startIdx + 4] = leftArr[3];
            payload[startIdx + 5] = rightArr[0];
            payload[startIdx + 6] = rightArr[1];

        }
        return payload;
    }

    /**
     * Scale applied to both values before encoding, e.g. 12 becomes 1200.
     */
    private static final int FLOAT_TO_BYTE_INT_RATIO = 100;

    public final short offsetToShort(int offset) {
        // Int addition followed by narrowing to short, so results past 32767 wrap: offset 0
        // returns 59395 - 65536 = -6141.
        return (short) (offset + 59395);
    }

    public final void sendHearingAidData(final boolean leftFlag,
                                         final int rightFlag,
                                         final byte[] num,
                                         final int[] data,
                                         final int[] gainData,
                                         final Callback callback) {
    }

    public void restoreHearingAidSetting(boolean isleftFlag) {
        int leftFlag = isleftFlag ? 0 : 1;
        byte pay_load = (byte) leftFlag;
        Logger.debug(tag, "restoreHearingAidSetting, pay_load=" + pay_load);
    }


    public interface Callback {
        void onComplete();
    }


    public void onStart() {

    }

    /** Stops and frees the tone player. */
    public void release() {
        if (audioGenerator != null) {
            audioGenerator.release();
        }
    }

    public void onStop() {

    }
}
