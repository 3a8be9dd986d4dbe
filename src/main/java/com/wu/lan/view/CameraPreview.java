/*
 * A camera preview surface. When its surface is created, it opens camera 0, sets orientation and a
 * 16:9 preview and picture size, and starts the preview with autofocus. It releases the camera
 * when the surface is destroyed. The nested AutoFocusManager repeats autofocus every two seconds
 * for auto and macro focus modes by chaining a background sleep task to each focus callback. The
 * nested ShakeDetector is a shared accelerometer listener that reports a shake once the device
 * settles after moving, and the preview reacts by restarting preview and focus. Shake detection
 * runs only between startShakeDetection and stopShakeDetection, which the owner calls.
 */
package com.wu.lan.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Null until the surface is created, after a failed open or setup, and after release; every
     * public method checks it before use.
     */
    public Camera camera;
    /**
     * Created in surfaceCreated after the first preview start and cleared in releaseCamera; while
     * it is null, startPreviewWithFocus passes no focus callback.
     */
    public AutoFocusManager autoFocusManager;
    public ShakeDetector shakeDetector;

    public static String TAG = "CameraPreview";

    public CameraPreview(Context context) {
        super(context);
        init(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here. The view registers for its own surface callbacks and points the
     * shared detector at itself, so the most recently created preview receives all shakes.
     */
    public final void init(Context context) {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setKeepScreenOn(true);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);//程序可以自己管理buffer
        shakeDetector = ShakeDetector.getInstance(context);
        shakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake() {
                startPreviewWithFocus();
            }
        });
    }

    /**
     * Returns null instead of throwing, so surfaceCreated can skip setup when the camera cannot be
     * opened.
     */
    public Camera openCamera(int cameraId) {
        Camera c = null;
        try {
            c = Camera.open(cameraId); // 尝试打开摄像头
        } catch (Exception e) {
            // 摄像头不存在或被占用，捕获异常并返回null
        }
        return c;
    }

    /**
     * Does nothing when no camera is open, so a second call is a no-op; the focus manager is
     * stopped only when a camera was open.
     */
    public final void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            if (null != autoFocusManager) {
                autoFocusManager.stop();
                autoFocusManager = null;
            }
        }
    }

    /**
     * The detector is shared, so this starts the one listener used by every preview; a shake then
     * calls startPreviewWithFocus on the most recently initialised view.
     */
    public void startShakeDetection() {
        if (shakeDetector != null) {
            shakeDetector.start();
        }
    }

    public void stopShakeDetection() {
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
    }

    public void resumePreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * autoFocus only works while the preview is running, so the preview is started first. The
     * focus manager, when present, is passed as callback so its cycle continues. Failures are swallowed, so a shake
     * in a bad camera state does not crash.
     */
    public void startPreviewWithFocus() {
        if (camera != null) {
            //先启动预览，然后进行聚焦
            try {
                camera.startPreview();
                camera.autoFocus(autoFocusManager);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the torch state after the call. Mode off switches to torch and returns true; any
     * other mode, such as torch or auto, switches to off and returns false. A null flash mode
     * means the camera reports no flash, and false is returned with nothing changed.
     */
    public boolean toggleFlash() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getFlashMode() == null) {
                return false;
            }
            if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                // Turn on the flash
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                return true;
            } else {
                // Turn off the flash
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                return false;
            }
        }
        return false;
    }

    /**
     * Only the JPEG callback is passed, so no shutter or raw data is delivered; if takePicture
     * throws, the call returns without any callback.
     */
    public void takePhoto(Camera.PictureCallback pictureCallback) {
        if (camera != null) {
            try {
                camera.takePicture(null, null, pictureCallback);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Camera 0 is always requested; if it cannot be opened, the rest of setup is skipped and
        // camera stays null.
        camera = openCamera(0);
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                // First get the current camera Parameters
                Camera.Parameters parameters = camera.getParameters();

                // Portrait rotates both the on-screen preview and the saved picture by 90 degrees;
                // landscape uses 0.
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    camera.setDisplayOrientation(90);
                    parameters.setRotation(90);
                } else {
                    camera.setDisplayOrientation(0);
                    parameters.setRotation(0);
                }
                // Select the largest preview size of aspect ratio 16:9
                Camera.Size optimalSize = choosePreviewSize(parameters.getSupportedPreviewSizes());
                // choosePreviewSize returns null when no supported size is exactly 16:9, and then
                // a fixed 1920 by 1080 is requested. If the camera rejects it, setParameters
                // throws and the catch block retries with orientation only.
                if (null != optimalSize) {
                    // Set the preview size
                    parameters.setPreviewSize(optimalSize.width, optimalSize.height);
                    parameters.setPictureSize(optimalSize.width, optimalSize.height);
                } else {
                    parameters.setPreviewSize(1920, 1080);
                    parameters.setPictureSize(1920, 1080);
                }
                // Set the parameters
                camera.setParameters(parameters);
                // The manager does not exist yet, so this first autoFocus has a null callback; the
                // AutoFocusManager constructor then starts its own focus cycle.
                startPreviewWithFocus();
                autoFocusManager = new AutoFocusManager(camera);
            } catch (Exception e) {
                // Fallback: fresh parameters carrying only the orientation, so any rejected size
                // is dropped. No focus manager is created on this path. If this also fails, the
                // original exception is printed and the camera is released and set to null.
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        camera.setDisplayOrientation(90);
                        parameters.setRotation(90);
                    } else {
                        camera.setDisplayOrientation(0);
                        parameters.setRotation(0);
                    }
                    camera.setParameters(parameters);
                    startPreviewWithFocus();
                } catch (Exception ex) {
                    e.printStackTrace();
                    camera.release();
                    camera = null;
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Releasing here frees the camera whenever the surface goes away; surfaceCreated opens it
     * again when the surface returns.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        //先释放资源
        releaseCamera();
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Keeps the widest size whose float width/height equals 16f / 9f. 1920x1080 and 1280x720 both
     * match, because each quotient rounds to the same float as 16f / 9f, and 1920x1080 wins.
     * 1440x1080 (1.33) is skipped. Returns null when nothing matches.
     */
    public final Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size bestSize = null;
        for (Camera.Size size : sizes) {
            float aspectRatio = (float) size.width / size.height;
            if (aspectRatio == 16f / 9f) {
                if (bestSize == null || size.width > bestSize.width) {
                    bestSize = size;
                }
            }
        }
        return bestSize;
    }


    /**
     * Repeats autofocus in a loop: start calls autoFocus, onAutoFocus schedules an AutoFocusTask,
     * and the task sleeps two seconds on the thread pool and calls start again. The loop ends once
     * stop sets stopped, which is never cleared, so each opened camera needs a new manager.
     * Methods are synchronized because start also runs on pool threads.
     */
    public static class AutoFocusManager implements Camera.AutoFocusCallback {

        public static final long AUTO_FOCUS_INTERVAL_MS = 2000L;
        /**
         * Only these focus modes take part in the cycle; with any other current mode useAutoFocus
         * is false, start does nothing and stop only sets stopped.
         */
        public static final Collection<String> FOCUS_MODES =
                new ArrayList<>(2);

        static {
            FOCUS_MODES.add(Camera.Parameters.FOCUS_MODE_AUTO);
            FOCUS_MODES.add(Camera.Parameters.FOCUS_MODE_MACRO);
        }

        public boolean stopped;
        /**
         * True from a successful autoFocus call until onAutoFocus, so start does not issue a
         * second request while one is in flight.
         */
        public boolean focusing;
        public final boolean useAutoFocus;
        public final Camera camera;
        public AsyncTask<?, ?, ?> autoFocusTask;


        public AutoFocusManager(Camera camera) {
            this.camera = camera;
            String currentFocusMode = camera.getParameters().getFocusMode();
            useAutoFocus = FOCUS_MODES.contains(currentFocusMode);
            start();
        }

        /**
         * At most one task is pending at a time. If the executor rejects it, autoFocusTask stays
         * null and the cycle halts until start is called again.
         */
        @SuppressLint("NewApi")
        public final synchronized void scheduleAutoFocus() {
            if (!stopped && autoFocusTask == null) {
                AutoFocusManager.AutoFocusTask newTask = new AutoFocusManager.AutoFocusTask();
                try {
                    newTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    autoFocusTask = newTask;
                } catch (RejectedExecutionException ree) {
                    getLogTag();
                }
            }
        }

        /**
         * Clears autoFocusTask first because the task calling start is finishing, which lets
         * scheduleAutoFocus queue the next one. If autoFocus throws, a retry is scheduled one
         * interval later instead.
         */
        public synchronized void start() {
            if (useAutoFocus) {
                autoFocusTask = null;
                if (!stopped && !focusing) {
                    try {
                        camera.startPreview();
                        camera.autoFocus(this);
                        getLogTag();
                        focusing = true;
                    } catch (RuntimeException re) {
                        getLogTag();
                        scheduleAutoFocus();
                    }
                }
            }
        }

        public final synchronized void cancelAutoFocusTask() {
            if (autoFocusTask != null) {
                if (autoFocusTask.getStatus() != AsyncTask.Status.FINISHED) {
                    autoFocusTask.cancel(true);
                }
                autoFocusTask = null;
            }
        }

        /**
         * stopped is set before the task is cancelled. cancel(true) interrupts the sleep, and the
         * task swallows the interruption and still calls start, which then sees stopped and does
         * nothing.
         */
        public synchronized void stop() {
            stopped = true;
            if (useAutoFocus) {
                cancelAutoFocusTask();
                try {
                    camera.cancelAutoFocus();
                } catch (RuntimeException re) {
                    getLogTag();
                }
            }
        }

        /**
         * The success flag is ignored; focus is retried every interval whether or not it
         * succeeded.
         */
        @Override
        public synchronized void onAutoFocus(boolean success, Camera camera) {
            focusing = false;
            scheduleAutoFocus();
        }

        public final class AutoFocusTask extends AsyncTask<Object, Object, Object> {
            @Override
            public Object doInBackground(Object... voids) {
                try {
                    Thread.sleep(AUTO_FOCUS_INTERVAL_MS);
                } catch (InterruptedException e) {
                    // continue
                }
                start();
                return null;
            }
        }
    }

    /**
     * Detects a move-then-settle pattern in accelerometer readings and calls the listener once per
     * settle. One instance serves the whole process through getInstance, created from the first
     * context passed; later contexts are ignored.
     */
    public static class ShakeDetector implements SensorEventListener {
        /**
         * A shake is reported only after readings have stayed still for more than this many
         * milliseconds since the last moving reading.
         */
        public static final int SHAKE_WINDOW_MS = 500;
        public static final int STATE_IDLE = 0;
        public static final int STATE_STILL = 1;
        public static final int STATE_SHAKING = 2;

        public static ShakeDetector instance;

        public long lastShakeTime = 0;
        public int lastX, lastY, lastZ;
        public boolean paused = false;
        public boolean pendingShake = false;
        public boolean listening = false;
        // Internal state for our two-way shake detection.
        public int state = STATE_IDLE;

        public SensorManager sensorManager;
        public Sensor accelerometer;
        public OnShakeListener listener;

        public Calendar calendar;

        public interface OnShakeListener {
            void onShake();
        }

        public ShakeDetector(Context context) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        public static ShakeDetector getInstance(Context context) {
            if (instance == null) {
                instance = new ShakeDetector(context);
            }
            return instance;
        }

        /**
         * reset clears the previous session, so the first reading after start only seeds lastX,
         * lastY and lastZ.
         */
        public void start() {
            reset();  // Reset state
            listening = true;
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }

        public void stop() {
            sensorManager.unregisterListener(this, accelerometer);
            listening = false;
        }

        public final void reset() {
            state = STATE_IDLE;
            pendingShake = false;
            lastX = lastY = lastZ = 0;
        }

        /**
         * Readings are cut to whole m/s² before comparing, so delta is the root of an integer: a
         * change of 1 on one axis gives 1.0 and counts as still, while 1 on two axes gives 1.414
         * and counts as moving. Trace: still at (0, 9, 1), then (2, 9, 1) gives delta 2 and
         * SHAKING. The next still reading records lastShakeTime and sets pendingShake, and the
         * first still reading more than 500 ms later calls onShake. Moving again restarts the
         * window.
         */
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor == null) return;
            if (paused) {
                reset(); // Reset state
                return;
            }
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                int x = (int) sensorEvent.values[0];
                int y = (int) sensorEvent.values[1];
                int z = (int) sensorEvent.values[2];
                calendar = Calendar.getInstance();
                long timestamp = calendar.getTimeInMillis();
                int second = calendar.get(Calendar.SECOND);

                if (state != STATE_IDLE) {
                    int deltaX = Math.abs(lastX - x);
                    int deltaY = Math.abs(lastY - y);
                    int deltaZ = Math.abs(lastZ - z);
                    double delta = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY) + (deltaZ * deltaZ));

                    if (delta > 1.4) {
                        state = STATE_SHAKING;
                    } else {
                        if (state == STATE_SHAKING) {
                            lastShakeTime = timestamp;
                            pendingShake = true;
                        }

                        if (pendingShake && (timestamp - lastShakeTime) > SHAKE_WINDOW_MS && !paused) {
                            pendingShake = false;
                            if (listener != null) {
                                listener.onShake();
                            }
                        }

                        state = STATE_STILL;
                    }
                } else {
                    // First reading since reset: only the time and position are recorded, with no
                    // movement check.
                    lastShakeTime = timestamp;
                    state = STATE_STILL;
                }


                lastX = x;
                lastY = y;
                lastZ = z;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }

        /**
         * Replaces any earlier listener; the detector holds only one.
         */
        public void setOnShakeListener(OnShakeListener listener) {
            this.listener = listener;
        }
    }
}
