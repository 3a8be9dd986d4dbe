/*
 * A camera preview view: when its surface is created it opens camera 0, sets a portrait rotation
 * and the widest 16:9 preview and picture sizes, then starts a repeating autofocus cycle, and it
 * releases the camera when the surface is destroyed. AutoFocusManager keeps focus running: each
 * completed focus queues a background task that sleeps two seconds and then focuses again, until
 * cancelAutoFocus stops it. ShakeDetector is a shared accelerometer listener that calls back once
 * shaking has settled, and that callback restarts focus. Shake detection runs only between
 * startShakeDetection and stopShakeDetection. Flash and capture act on the open camera and do
 * nothing without one.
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
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class VCameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public static String TAG = "CameraPreview";
    public Camera camera;
    public ShakeDetector shakeDetector;
    public AutoFocusManager autoFocusManager;

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Finds the largest-width size whose ratio exactly equals 16f/9f, or returns null when none
     * matches or the list is empty. The float test is exact, so 1920x1080 and 1280x720 both match,
     * but 1366x768 (about 1.7786) does not.
     */
    public final Camera.Size chooseSixteenNineSize(List<Camera.Size> sizeList) {
        Camera.Size selectedSize = null;
        float targetRatio = 16f / 9f;

        for (Camera.Size size : sizeList) {
            float ratio = (float) size.width / size.height;
            if (ratio == targetRatio) {
                if (selectedSize == null || size.width > selectedSize.width) {
                    // 选择宽度最大的 16:9 尺寸
                    selectedSize = size;
                }
            }
        }
        return selectedSize;
    }


    // 初始化 SurfaceHolder 与摇晃检测
    public final void initialize(Context context) {
        SurfaceHolder holder = this.getHolder();
        holder.addCallback(this);
        holder.setKeepScreenOn(true);
        // The value of SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS, which the camera preview feeds
        // directly.
        holder.setType(3);
        // The detector is a process-wide singleton, so setListener replaces any earlier view's
        // listener and only the most recently initialized view gets shakes.
        shakeDetector = ShakeDetector.getInstance(context);
        shakeDetector.setListener(new ShakeDetector.ShakeListener() {
            @Override
            public void onShake() {
                startFocus();
            }
        });
    }

    // 启动摇晃检测
    public void startShakeDetection() {
        if (shakeDetector != null) {
            shakeDetector.start();
        }
    }

    // 停止摇晃检测
    public void stopShakeDetection() {
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
    }

    public void startFocus() {

        // When called from surfaceCreated the manager field is still null, so that first focus
        // runs with no callback. Any camera exception is swallowed.
        if (camera != null) {
            try {
                // Preview is restarted first because autoFocus needs a running preview. The focus
                // manager, when present, is the callback, so its cycle continues.
                camera.startPreview();
                camera.autoFocus(autoFocusManager);
            } catch (Exception e) {
            }
        }
    }

    // 关闭摄像头
    public final void releaseCamera() {
        // The camera is stopped and released before the manager is cancelled. Cancelling sets the
        // manager's stopped flag, so a delayed task that is already queued will not start a new
        // focus.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            if (autoFocusManager != null) {
                autoFocusManager.cancelAutoFocus();
                autoFocusManager = null;
            }
        }
    }

    // 重新启动预览
    public void restartPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * Returns true only when it has just switched "off" to "torch". Turning the torch off, a
     * missing flash mode or no camera all return false. Any other mode, such as "auto", is set to
     * "off".
     */
    public boolean toggleFlash() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getFlashMode() == null) {
                return false;
            }
            if (parameters.getFlashMode().equals("off")) {
                parameters.setFlashMode("torch");
                camera.setParameters(parameters);
                return true;
            } else {
                parameters.setFlashMode("off");
                camera.setParameters(parameters);
            }
        }
        return false;
    }


    public static class AutoFocusManager implements Camera.AutoFocusCallback {

        public static final long FOCUS_DELAY_MS = 2000L;
        /**
         * Autofocus cycling runs only in these two modes. With any other current mode, including
         * the continuous ones, the manager never calls into the camera.
         */
        public static final Collection<String> FOCUS_MODES = new ArrayList<String>(2);

        static {
            FOCUS_MODES.add("auto");
            FOCUS_MODES.add("macro");
        }

        public final boolean autoFocusSupported;
        public final Camera camera;
        public boolean focusing;
        public AsyncTask<?, ?, ?> pendingTask;
        public boolean stopped;


        /**
         * Reads the focus mode once, so a later change to the camera's focus mode does not change
         * autoFocusSupported. Focusing starts right away.
         */
        public AutoFocusManager(Camera camera) {
            this.camera = camera;
            String focusMode = camera.getParameters().getFocusMode();
            autoFocusSupported = FOCUS_MODES.contains(focusMode);
            autoFocus();
        }

        @SuppressLint("NewApi")
        public final synchronized void startFocusTask() {
            // At most one delayed task is pending at a time. pendingTask is assigned only after
            // executeOnExecutor succeeds, so a rejected task leaves it null and a later call can
            // try again.
            if (!stopped && pendingTask == null) {
                AutoFocusTask task = new AutoFocusTask();
                try {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    pendingTask = task;
                } catch (RejectedExecutionException e) {
                    getLogTag();
                }
            }

        }

        public final synchronized void cancelFocusTask() {
            if (pendingTask != null) {
                if (!(pendingTask.getStatus() == AsyncTask.Status.FINISHED)) {
                    // Cancelling with interruption ends the two-second sleep early. The task then
                    // still calls autoFocus, which returns at once because stopped is already true
                    // on the cancelAutoFocus path.
                    pendingTask.cancel(true);
                }

                pendingTask = null;
            }
        }

        public synchronized void autoFocus() {
            if (autoFocusSupported) {
                // The calling task is finishing its work, so the slot is freed for the next one.
                pendingTask = null;
                // The focusing flag stops overlapping autoFocus requests. It is cleared only in
                // onAutoFocus.
                if (!stopped && !focusing) {
                    try {
                        camera.startPreview();
                        camera.autoFocus(this);
                        getLogTag();
                        focusing = true;
                    } catch (RuntimeException e) {
                        getLogTag();
                        // If the preview or focus call throws, the attempt is retried after the
                        // same two-second delay instead of giving up.
                        startFocusTask();
                    }

                }
            }

        }

        public synchronized void cancelAutoFocus() {
            stopped = true;
            if (autoFocusSupported) {
                cancelFocusTask();

                try {
                    camera.cancelAutoFocus();
                } catch (RuntimeException e) {
                    getLogTag();
                }

            }
        }

        @Override
        public synchronized void onAutoFocus(boolean success, Camera camera) {
            // The success flag is ignored: failed and successful focuses both queue the next
            // attempt. The cycle is autoFocus, then onAutoFocus, then a 2000 ms sleep, then
            // autoFocus again.
            focusing = false;
            startFocusTask();
        }


        public final class AutoFocusTask extends AsyncTask<Object, Object, Object> {
            public AutoFocusTask() {
            }

            @Override
            public Object doInBackground(Object... params) {
                try {
                    // The sleep runs outside the manager's lock. Only the autoFocus call that
                    // follows takes the lock.
                    Thread.sleep(FOCUS_DELAY_MS);
                } catch (InterruptedException ignored) {
                }
                autoFocus();
                return null;
            }

        }


    }


    /**
     * Returns null when the camera cannot be opened, for example when it is in use or the index
     * does not exist. Callers check for null.
     */
    public Camera openCamera(int cameraIndex) {
        Camera camera = null;
        try {
            camera = Camera.open(cameraIndex);
        } catch (Exception ignored) {
        }
        return camera;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = openCamera(0);

        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                Camera.Parameters parameters = camera.getParameters();

                // In portrait the sensor image is rotated 90 degrees so the preview appears
                // upright.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    camera.setDisplayOrientation(90);
                }
                List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();

                // The preview and picture sizes are picked separately, so each may be a different
                // 16:9 size.
                Camera.Size previewSize = chooseSixteenNineSize(sizeList);
                Camera.Size pictureSize = chooseSixteenNineSize(parameters.getSupportedPictureSizes());

                // Preview and picture sizes use the widest supported 16:9 size, when there is one.
                if (previewSize != null) {
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                }
                if (pictureSize != null) {
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                }

                camera.setParameters(parameters);

                startFocus();
                autoFocusManager = new AutoFocusManager(camera);

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    // 拍照
    public void takePicture(Camera.PictureCallback pictureCallback) {
        if (camera != null) {
            try {
                // The shutter and raw callbacks are null, so only the JPEG data reaches
                // pictureCallback. Android stops the preview after a capture, and restartPreview
                // can resume it.
                camera.takePicture(null, null, pictureCallback);
            } catch (Exception e) {
            }
        }
    }


    // 摇晃检测器类
    public static class ShakeDetector implements SensorEventListener{

        public interface ShakeListener {
            void onShake();
        }
        public static final int STATE_IDLE = 0;
        public static final int STATE_ARMED = 1;
        public static final int STATE_SHAKING = 2;
        // Delay after shaking stops before the listener is notified
        public final static int SHAKE_DELAY_MS = 500;
        /**
         * Created by the first getInstance call. Contexts passed on later calls are ignored.
         */
        public static ShakeDetector instance;
        public SensorManager sensorManager;
        public Sensor accelerometer;
        public boolean registered = false;
        public Calendar calendar;
        /**
         * Holds STATE_IDLE, STATE_ARMED or STATE_SHAKING. reset returns it to idle so that the
         * next reading only sets the baseline.
         */
        public int state = 0;
        public int lastX;
        public int lastY;
        public int lastZ;
        public long lastEventTime = 0;
        public ShakeListener listener;
        public boolean paused = false;
        public boolean pendingShake = false;
        public ShakeDetector(Context context) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        public static ShakeDetector getInstance(Context context) {
            if (instance == null)
                instance = new ShakeDetector(context);
            return instance;
        }

        public void start() {
            // Clearing the last readings first keeps the jump between values from before a stop
            // and the first new reading from counting as a shake.
            reset();
            registered = true;
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }

        public void stop() {
            sensorManager.unregisterListener(this, accelerometer);
            registered = false;
        }

        public final void reset() {
            state = 0;
            pendingShake = false;
            lastX = 0;
            lastY = 0;
            lastZ = 0;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            Sensor sensor = event.sensor;
            if (sensor == null) {
                return;
            } else if(paused){
                reset();
                return;
            }
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Readings are truncated to whole m/s², so small jitter below one unit on each
                // axis produces no change.
                int x = (int) event.values[0];
                int y = (int) event.values[1];
                int z = (int) event.values[2];
                calendar = Calendar.getInstance();
                long now = calendar.getTimeInMillis();
                calendar.get(Calendar.SECOND);
                if (state != STATE_IDLE) {
                    int deltaX = Math.abs(lastX - x);
                    int deltaY = Math.abs(lastY - y);
                    int deltaZ = Math.abs(lastZ - z);
                    // The change between successive readings is taken as a distance. Because the
                    // deltas are integers, a change of (1,1,0) gives 1.414, above 1.4, and counts
                    // as shaking, while (1,0,0) gives 1.0 and does not.
                    double acceleration = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY) + (deltaZ * deltaZ));
                    if (acceleration > 1.4) {
                        state = STATE_SHAKING;
                    } else {
                        // The first calm reading after shaking records when shaking ended and
                        // marks a shake as pending. On that same event now minus lastEventTime is
                        // 0, so the listener does not fire yet.
                        if (state == STATE_SHAKING) {
                            lastEventTime = now;
                            pendingShake = true;
                        }
                        // if shaking has stopped
                        if (pendingShake && (now - lastEventTime) > SHAKE_DELAY_MS) {
                            if (!paused) {
                                pendingShake = false;
                                if (listener != null) {
                                    listener.onShake();
                                }
                            }
                        }
                        state = STATE_ARMED;
                    }
                } else {
                    // The first reading from idle only sets the baseline time and values and arms
                    // the detector.
                    lastEventTime = now;
                    state = STATE_ARMED;
                }
                lastX = x;
                lastY = y;
                lastZ = z;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void setListener(ShakeListener listener) {
            this.listener = listener;
        }
    }


    // 构造方法
    public VCameraPreview(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Every constructor calls initialize, so each inflated or code-built view registers its
     * surface callback and takes over the shake listener.
     */
    public VCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public VCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VCameraPreview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }
}
