package app.rennorio;

import app.bytes.Logger;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.ArrayList;
import java.util.List;


/**
 * Plays pure tones through an AudioTrack, on the selected ear's channel at the level the
 * calibration gives, and runs timed tone presentation sequences on background threads.
 */
public class AudioTonePlayer {

    public static final String TAG;

    public static final int TONE_DURATION_MS = 1000;   // duration set to 1 second for each presentation
    public static final int PAUSE_MS = 600;            // 600 ms between presentations
    public static final int SAMPLE_RATE = 44100;

    public OnFinishedListener listener;
    public final List<Thread> threads = new ArrayList<>();
    public Context context;
    /** The tone playing now (null when silent) and its level in dBFS. */
    public AudioTrack track;
    public int outputDbfs;

    static {
        TAG = "B9";
    }

    public AudioTonePlayer(Context context) {
        this.context = context;
    }

    /**
     * Runs on a worker thread. The loop body runs repeatCounts + 1 times, so 2 gives three tones
     * and about 600 + 3 × 1600 = 5400 ms in all. A negative count gives no tone but still
     * calibrates and notifies.
     */
    private void runSequence(int repeatCounts, float decibels, int frequency, int selectedSide) {
        int remaining = repeatCounts;
        Logger.info(TAG, "myRepeatTime[init]-------->" + remaining);

        // calibrate
        calibrate(decibels, frequency, selectedSide);
        pause(PAUSE_MS);

        while (remaining >= 0 && !Thread.currentThread().isInterrupted()) {
            remaining--;

            // play
            presentTone(decibels, frequency, selectedSide);
            Logger.info(TAG, "play: currentDB --" + decibels + " frequency: " + frequency + " selectedSide " + selectedSide);
            pause(TONE_DURATION_MS);

            // mute
            calibrate(decibels, frequency, selectedSide);
            Logger.info(TAG, "mute: currentDB --" + decibels + " frequency: " + frequency + " selectedSide " + selectedSide);
            Logger.info(TAG, "------ mute ---------");
            pause(PAUSE_MS);

            Logger.info(TAG, "myRepeatTime-------->" + remaining);
        }

        if (Thread.currentThread().isInterrupted()) {
            return;
        }

        // The listener is called on the worker thread, not the caller's. It is read only when the
        // sequence ends, so a listener set mid-run still gets the call.
        if (listener != null) {
            listener.onFinished();
        }
    }

    /**
     * Catching the interrupt ends the current sleep early. The interrupted flag is set again,
     * so the sequence stops after its current step.
     */
    public final void pause(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // keep the interrupted flag set.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Computes the output level in dBFS for the selected ear when calibration is requested, then
     * plays the tone at that level, or silences it on the mute step.
     *
     * @param left          true for the ear with selected side 0
     * @param frequency     frequency in Hz
     * @param db            requested level in dB
     * @param doCalibration whether the level is computed
     * @param mute          whether this is the mute step
     */
    public final void setOutputLevel(boolean left, int frequency, float db, boolean doCalibration, boolean mute) {

        if (left) {
            if (doCalibration) {
                // The level is truncated toward zero, so 40.9 dB is looked up as 40.
                outputDbfs = CalibrationTable.computeDbfs(true, (short) frequency, (int) db);
            }
        } else {
            if (doCalibration) {
                outputDbfs = CalibrationTable.computeDbfs(false, (short) frequency, (int) db);
            }
        }
        if (mute) {
            stopTone();
        } else {
            playTone(left, frequency, outputDbfs);
        }
    }

    /**
     * One tone of TONE_DURATION_MS: a sine at the frequency, with the amplitude of the dBFS
     * level (0 dBFS is full scale), on the left or right channel only.
     */
    public final synchronized void playTone(boolean left, int frequency, int dbfs) {
        stopTone();
        int frames = SAMPLE_RATE * TONE_DURATION_MS / 1000;
        double amplitude = Math.pow(10, dbfs / 20.0) * Short.MAX_VALUE;
        byte[] pcm = new byte[frames * 4];
        for (int i = 0; i < frames; i++) {
            short sample = (short) Math.round(amplitude * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE));
            int at = i * 4 + (left ? 0 : 2);
            pcm[at] = (byte) sample;
            pcm[at + 1] = (byte) (sample >> 8);
        }
        track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
        track.write(pcm, 0, pcm.length);
        track.play();
    }

    /** Silences the tone playing, if any. */
    public final synchronized void stopTone() {
        if (track != null) {
            track.stop();
            track.release();
            track = null;
        }
    }

    public final void release() {
        clearThreads();
        stopTone();
    }

    /**
     * presentation calibrate
     */
    public final void calibrate(float decibels, int frequency, int selectedSide) {
        // get max sound frequency for calibrate and getting offset for RETSPL
        Logger.info(TAG, "use frequency: " + frequency + " for getting max sound and retspl to calculate dBFS.");
        setOutputLevel((selectedSide == 0), frequency, decibels, true, true);
    }

    /**
     * Present tone
     */
    public final void presentTone(float decibels, int frequency, int selectedSide) {
        Logger.info(TAG, "frequency[real number]---->" + frequency);
        setOutputLevel((selectedSide == 0), frequency, decibels, true, false);
    }

    public final Runnable createRunnable(final int frequency, final int selectedSide, final float decibels, final int repeatCounts) {
        return () -> {
            runSequence(repeatCounts, decibels, frequency, selectedSide);
        };
    }

    /**
     * Only the most recently started thread is interrupted and removed; older entries stay in the
     * list. The thread name joins level and frequency, e.g. 40.0-1000.
     */
    public final void startPlaying(int frequency, int selectedSide, float db, int repeatCounts) {
        if (threads.size() > 0) {
            Thread thread = threads.get(threads.size() - 1);
            thread.interrupt();
            threads.remove(thread);
        }

        Thread thread = new Thread(createRunnable(frequency, selectedSide, db, repeatCounts));
        thread.setName(db + "-" + frequency);
        thread.start();

        threads.add(thread);
    }

    public final void setHearingTestModeOnOff(int onoff) {
        Logger.info(TAG, "setHearingTestModeOnOff: onoff = " + onoff);
    }

    public final void setListener(OnFinishedListener listener) {
        this.listener = listener;
    }

    public final void clearThreads() {
        for (Thread thread : threads) {
            thread.interrupt();
        }
        threads.clear();
    }

    public interface OnFinishedListener {

        public void onFinished();
    }
}
