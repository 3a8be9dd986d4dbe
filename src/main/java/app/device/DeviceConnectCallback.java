/*
 * Handles the BLE connection callbacks for one device and starts talking to it once it is ready.
 * onDeviceReady resets the persisted retry count, records the device name and, 50 ms later on the
 * main thread, sends a handshake carrying that name. onConnectionChanged persists the device,
 * registers a DeviceEventListener, posts the device on LiveDataBus and, when the state is 0,
 * schedules a single delayed reconnect to the last saved MAC. The retry count lives in
 * AppSettings, so onDeviceReady and onConnectionChanged share it through settings rather than
 * through the field alone.
 */
package app.device;

import app.util.Logger;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.ble.fitble.data.BleDevice;

import app.bluetooth.BluetoothManager;
import app.bluetooth.ProtocolSender;
import app.prefs.AppSettings;
import bus.LiveDataBus;
import callback.BleConnectCallback;

@SuppressLint("MissingPermission")
public class DeviceConnectCallback extends BleConnectCallback<BleDevice> {

    public static final String TAG = "MXBleConnectCallback";
    /**
     * Copied from AppSettings at the start of each onConnectionChanged and written back when a
     * retry is made, so the value persisted in settings is the one that counts; onDeviceReady
     * resets only the persisted value.
     */
    public int repeatConnectCount = 0;
    /**
     * With the check count < MAX_REPEAT_CONNECT, only one retry happens per ready cycle: count 0
     * passes and becomes 1, then the next drop reads 1 and 1 < 1 fails until onDeviceReady writes
     * 0 again.
     */
    public static final int MAX_REPEAT_CONNECT = 1;
    /**
     * Stays empty until onDeviceReady sees a device with a non-null BluetoothDevice; getDeviceName returns it
     * as is.
     */
    public String lastDeviceName = "";
    @Override
    public void onDeviceReady(BleDevice device) {
        super.onDeviceReady(device);
        // Resetting here lets a later disconnect of this now working device earn a fresh retry.
        AppSettings.getInstance().setRepeatConnectTime(0);
        Logger.logTag(TAG, "onBtDeviceConnectStatus   onReady --- device:" + device);
        if (device!=null && device.getDevice()!=null){
            lastDeviceName = device.getDevice().getName();
        }
        //连接成功, 发起请求
        //延时50毫秒后连接
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The name is read when the Runnable runs; if the device had no BluetoothDevice,
                // the name left by an earlier device, or the initial value, is sent instead.
                ProtocolSender.getInstance().handshake(getDeviceName(DeviceConnectCallback.this));
            }
        }, 50);
    }
    @Override
    public void onPairStatus(BleDevice marsBle, int status) {
        Logger.logTag(TAG, "onBtDeviceConnectStatus   配对之后才会来这里--- device:" + marsBle +"---status:"+status);
        if (marsBle != null) {
            LiveDataBus.getInstance().with("Connect_Device_pair_status").postValue(marsBle);
        }
    }

    @Override
    public void onDeviceStatusChanged(BleDevice device, int status) {
        super.onDeviceStatusChanged(device, status);
        // Sets the same type string as onConnectionChanged before posting, so observers of this
        // key always see it set.
        device.setDeviceType("MX");
        LiveDataBus.getInstance().with("KEY_CONNECT_DEVICE_STATUS").postValue(device);
    }

    @Override
    public void  onConnectionChanged(BleDevice device){
        if (device == null) return;
        repeatConnectCount = AppSettings.getInstance().getRepeatConnectTime();
        // The MAC is captured now, and the delayed retry uses this snapshot even if the saved MAC
        // changes during the 2 s wait.
        String lastConnectDeviceMac = AppSettings.getInstance().getLastConnectDeviceMac();
        //连接状态（0、1、2）
        Logger.logTag(TAG, "onConnectionChanged--- ConnectionState: "+device.getConnectionState() + " 连接状态:" +
                (device.getConnectionState()==0 ? "断开" : (device.getConnectionState()==2?"连接的" : "连接中"))
                + " --deviceModel:"+device.getDeviceType() + "--mac:" + device.getMac()
                + " --lastConnectDeviceMac:"+lastConnectDeviceMac + " --isUserDisconnect:"+AppSettings.getInstance().isUserDisconnect()
                + " --on_search_page:"+AppSettings.getInstance().isOnSearchPage() + " --REPEAT_CONNECT_TIME:"+repeatConnectCount);
        // Only a connection state of 0 schedules a retry; the steps after this if run for every value.
        if (device.getConnectionState() == 0) {
            //非用户断开时, 2秒后尝试重连
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.logTag(TAG, "onConnectionChanged---连接状态:" + (device.getConnectionState() == 0 ? "断开" : (device.getConnectionState()==2?"连接的" : "连接中")) + " --isUserDisconnect："+AppSettings.getInstance().isUserDisconnect() + " --lastConnectDeviceMac："+lastConnectDeviceMac
                            + " --REPEAT_CONNECT_TIME："+repeatConnectCount
                            + " --isOnSearchPage：" + AppSettings.getInstance().isOnSearchPage());
                    // These checks run after the 2 s delay, so a user disconnect or opening the
                    // search page during the wait cancels the retry; the device's own state is
                    // only logged, not tested.
                    if (!AppSettings.getInstance().isUserDisconnect() && !AppSettings.getInstance().isOnSearchPage() && repeatConnectCount < MAX_REPEAT_CONNECT) {
                        repeatConnectCount++;
                        // Persisting the increment is what stops a second retry, because the next
                        // onConnectionChanged reloads the count from settings.
                        AppSettings.getInstance().setRepeatConnectTime(repeatConnectCount);
                        Logger.logTag(TAG, "onConnectionChanged--- 开始连接 "+"REPEAT_CONNECT_TIME："+ repeatConnectCount + " --lastConnectDeviceMac："+lastConnectDeviceMac);
                        BluetoothManager.getInstance().connect3(lastConnectDeviceMac);
                    }
                }
            }, 2000);
        }
        device.setDeviceType("MX");
        // These steps run for every state, including 0, so the saved last-connected entry is
        // rewritten on a disconnect as well.
        String tag = device.serialize(device, "mx");
        AppSettings.getInstance().setLastConnectDeviceWithTag(tag, 1);
        Logger.logTag(TAG, "onConnectionChanged---："+device.toString());
        BluetoothManager.getInstance().registerOnEventListener( new  DeviceEventListener()); // 数据接收监听事件
        LiveDataBus.getInstance().with("KEY_CONNECT_DEVICE_STATUS").postValue(device);
    }

    /**
     * Static accessor used by the handshake Runnable to read the name from the enclosing instance.
     */
    public static String getDeviceName(DeviceConnectCallback callback) {
        return callback.lastDeviceName;
    }

    @Override
    public void onGattConnected(BleDevice marsBle, BluetoothGatt gatt) {
        super.onGattConnected(marsBle, gatt);
    }

    @Override
    public void onDeviceLost(BleDevice device) {
        super.onDeviceLost(device);
    }
}
