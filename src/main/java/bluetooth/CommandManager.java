/*
 * Sends commands to the YX device through BleManager, on two paths. send writes a frame at once,
 * while enqueue holds frames in a queue and releases one per acknowledgement. waitingForAck
 * records that a queued frame is in flight. requestNext, called from outside on each ack, sends
 * the next frame or marks the queue idle. Every parameter is set on DeviceCommandBytes before
 * getCommandBytes is called for its command.
 */
package bluetooth;

import com.ble.fitble.BleManager;
import com.ble.fitble.callback.WriteListener;
import com.ble.fitble.data.BleDevice;
import com.ble.fitble.exception.BleException;
import com.yuanxiang.yx.enums.CommandType;

import java.util.ArrayDeque;

import app.bluetooth.ProtocolSender;
import app.bytes.Logger;
import app.util4.ByteUtils;
import bean.SwitchBean;
import device.settings.SceneMode;
import device.settings.ServiceUuids;

/**
 * The YX device's command writer: the frames of DeviceCommandBytes, written to the YX service.
 * Queries go out at once; tones and level changes wait in a queue, each sent when the device
 * acknowledges the one before (HeadsetManager and BleDataCallback call back on the acks).
 */
public final class CommandManager {
    public static final String TAG = "YXCommandManager";
    private static final CommandManager INSTANCE = new CommandManager();

    private final DeviceCommandBytes commands = new DeviceCommandBytes();
    private final ArrayDeque<byte[]> queue = new ArrayDeque<>();
    /**
     * True from the time a queued frame is written until the queue is found empty; while it is
     * true, enqueue only appends.
     */
    private boolean waitingForAck;

    public static CommandManager getInstance() {
        return INSTANCE;
    }

    // ==================== connection ====================

    /** After connect: the ear layout first (the parsers depend on it), then the battery. */
    public void requestInitial() {
        // Clearing first drops tones and level changes still queued from an earlier connection.
        clearQueue();
        send(DeviceCommandBytes.GET_DEVICE_07_COMMAND);
        send(commands.getCommandBytes(CommandType.GET_DEVICE_BATTERY_LEVEL));
    }

    /** The level count and the volume of each ear. */
    public void requestEarStatus() {
        send(commands.getCommandBytes(CommandType.GET_HA_LEVEL_MODE_MAXCOUNT));
        send(DeviceCommandBytes.GET_HA_29_COMMAND);
    }

    /** The firmware version; the serial number follows it. */
    public void requestEarInfo() {
        send(commands.getCommandBytes(CommandType.GET_DEVICE_FW_VERSION));
    }

    public void onFirmwareVersionReceived() {
        send(DeviceCommandBytes.GET_DEVICE_03_COMMAND);
        send(commands.getCommandBytes(CommandType.GET_MODE_INDEX));
    }

    /** The ears connected or dropped: their batteries tell which are there. */
    public void onConnectionStatusChanged() {
        send(commands.getCommandBytes(CommandType.GET_DEVICE_BATTERY_LEVEL));
    }

    // ==================== hearing test ====================

    /** Fitting mode on: hear-through on, then (on its ack) the speaker reference. */
    public void startTone() {
        send(commands.getCommandBytes(CommandType.SET_DSP_HT_ON));
    }

    public void onDriverReady() {
        send(commands.getCommandBytes(CommandType.GET_HA_SPEAKER_REFERENCE));
    }

    /** Fitting mode off: the tone generator off, hear-through off. */
    public void stopTone() {
        send(commands.getCommandBytes(CommandType.SET_HA_PURE_TONE_GENERATOR_OFF));
        send(commands.getCommandBytes(CommandType.SET_DSP_HT_OFF));
    }

    /**
     * One tone at the bean's frequency, ear and level: dB HL plus the frequency's reference
     * offset, limited to the speaker reference the device reported for that ear.
     */
    public void sendSwitchBean(SwitchBean bean) {
        // Stopping goes through the queue too, so it cannot overtake a tone still waiting there.
        if (!bean.playing) {
            enqueue(commands.getCommandBytes(CommandType.SET_HA_PURE_TONE_GENERATOR_OFF));
            return;
        }
        // Example: volume 30 with a level offset of 12 gives 42, and if the ear's threshold is 40,
        // then 40 is sent. A threshold of zero or less means no limit. The frequency is narrowed
        // to short for both lookups.
        int level = bean.volume + VolumeTable.getLevelByte((short) bean.frequency);
        int max = VolumeTable.getThresholdByte((short) bean.frequency, bean.isLeft);
        if (max > 0) level = Math.min(level, max);
        // Both values are set before getCommandBytes is called for the tone command below.
        DeviceCommandBytes.setHaSwitchValue(bean.frequency);
        DeviceCommandBytes.setPureToneVolume(level);
        enqueue(commands.getCommandBytes(bean.isLeft ? CommandType.SET_HA_PURE_TONE_GENERATOR_LEFT : CommandType.SET_HA_PURE_TONE_GENERATOR_RIGHT));
    }

    // ==================== settings ====================

    public void setVolume(int left, int right) {
        // Casting to byte wraps values outside -128..127: 200 becomes -56.
        DeviceCommandBytes.setHaLevelIndex((byte) left, (byte) right);
        enqueue(commands.getCommandBytes(CommandType.SET_HA_LEVEL_INDEX));
    }

    public void requestScene() {
        send(commands.getCommandBytes(CommandType.GET_MODE_INDEX));
    }

    public void selectScene(String key) {
        DeviceCommandBytes.setModeIndex(SceneMode.sceneCode(key));
        send(commands.getCommandBytes(CommandType.SET_MODE_INDEX));
    }

    /**
     * The user EQ of both ears from their audiograms: the fitting's gain for each of the 16 EQ
     * bands (ProtocolSender.buildChannelParams, whose first 16 values are the EQ gains).
     */
    public void setFittingParams(int[] left, int[] right) {
        // A null ear leaves that ear's previously set gains in place, and both ears go out in one
        // command.
        if (left != null) DeviceCommandBytes.setUserEqLeftGains(eqGains(left));
        if (right != null) DeviceCommandBytes.setUserEqRightGains(eqGains(right));
        send(commands.getCommandBytes(CommandType.SET_HA_USEREQ_GAIN));
    }

    private static byte[] eqGains(int[] audiogram) {
        int[] params = ProtocolSender.getInstance().buildChannelParams(audiogram, 16);
        byte[] gains = new byte[16];
        // Takes the first 16 parameters, so buildChannelParams must return at least that many;
        // each one is cut to a byte.
        for (int i = 0; i < 16; i++) gains[i] = (byte) params[i];
        return gains;
    }

    /** Factory settings: flat user EQ and the general scene. */
    public void reset() {
        // The reset commands are sent directly rather than queued, after any waiting queue is
        // cleared.
        clearQueue();
        DeviceCommandBytes.setUserEqLeftGains(new byte[16]);
        DeviceCommandBytes.setUserEqRightGains(new byte[16]);
        send(commands.getCommandBytes(CommandType.SET_HA_USEREQ_GAIN));
        DeviceCommandBytes.setModeIndex(SceneMode.sceneCode("GENERAL_SCENARIOS"));
        send(commands.getCommandBytes(CommandType.SET_MODE_INDEX));
    }

    // ==================== queue ====================

    private void enqueue(byte[] frame) {
        queue.add(frame);
        // With nothing in flight the frame goes out at once; otherwise it waits for requestNext.
        if (!waitingForAck) requestNext();
    }

    /** The device acknowledged: the next queued command goes out. */
    public void requestNext() {
        byte[] next = queue.poll();
        // An empty queue sets the flag false, so the next enqueue sends immediately.
        waitingForAck = next != null;
        if (next != null) send(next, true);
    }

    public void requestAck() {
        requestNext();
    }

    public void onStopNotify() {
        requestNext();
    }

    public void clearQueue() {
        queue.clear();
        waitingForAck = false;
    }

    private void send(byte[] frame) {
        send(frame, false);
    }

    private void send(byte[] frame, boolean queued) {
        BleDevice device = BleManager.getInstance().getLastConnectedDevice();
        // The frame is logged before the connection check, so dropped frames appear in the log
        // too.
        Logger.debug(TAG, "write " + ByteUtils.bytesToHexWithSpaces(frame));
        if (!BleManager.getInstance().isConnected(device)) {
            // A queued frame that cannot be written advances the queue. While disconnected this
            // repeats until the queue is empty, which leaves it idle. Unqueued frames are just
            // dropped.
            if (queued) requestNext();
            return;
        }
        BleManager.getInstance().write(device, ServiceUuids.serviceUuid, ServiceUuids.writeUuid, frame, false, new WriteListener() {
            @Override
            public void onWriteProgress(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Logger.warn(TAG, "write failed: " + exception);
                // A failed write will never be acknowledged, so the queue moves on at once; a
                // successful write waits for the device's ack.
                if (queued) requestNext();
            }
        });
    }
}
