/*
 * Reacts to connection events for a Bluetooth LE device by logging them, publishing the device on
 * LiveDataBus keys and storing state in AppSettings. When a device becomes ready, its name is kept
 * and a device-info request is posted to the main thread 50 ms later. On a disconnect it waits
 * 2000 ms. Then, unless the user disconnected or the search page is open, it reconnects to the
 * last stored MAC. The attempt count is kept in AppSettings, so at most CONNECT_RETRY_LIMIT
 * attempts are made between two onReady calls.
 */
package app.bleconnect;

import app.bytes.Logger;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.ble.fitble.data.BleDevice;

import ble.BaseConnectCallback;
import app.bluetooth2.BluetoothManager;
import app.bluetooth2.ProtocolWriter;
import bus.LiveDataBus;
import app.prefs.AppSettings;

@SuppressLint("MissingPermission")
public class BleConnectCallback extends BaseConnectCallback<BleDevice>{

    public static final String TAG = "YXBleConnectCallback";
    /*
     蓝牙连接断开后，最多自动重连一次
     */
    public static final int CONNECT_RETRY_LIMIT = 1;
    /**
     * Copy of the persisted retry count, reloaded from AppSettings on each connection change. The
     * delayed reconnect task reads this field when it runs, not when it is posted, so a change
     * made during the 2000 ms delay is what the task sees.
     */
    public int repeatConnectTime = 0;
    /**
     * Stays empty until onReady gets a device with a BluetoothDevice. BluetoothDevice.getName may
     * return null, and that null is then stored as is.
     */
    public String deviceName = "";

    @Override
    public void onReady(BleDevice data) {
        super.onReady(data);
        // Resetting the persisted count when the device is ready lets a later drop be retried
        // again. Without the reset, no further automatic reconnect would happen once the single
        // retry was used.
        AppSettings.getInstance().setRepeatConnectTime(0);
        Logger.info(TAG, "onBtDeviceConnectStatus " + "  " + "onReady --- device:" + data);
        if (data != null) {
            if (data.getDevice() != null) {
                deviceName = data.getDevice().getName();
            }
        }
        // Posted to the main looper, so the request is sent after this callback returns.
        // getDeviceName reads the field at run time, when it already holds the name set above.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ProtocolWriter.getInstance().requestDeviceInfo(getDeviceName(BleConnectCallback.this));
            }
        }, 50);
    }


    /**
     * @param device       蓝牙设备
     * @param connectState 连接状态码
     */
    @Override
    public void onBtDeviceConnectStatus(BleDevice device, int connectState) {
        Logger.info(TAG, "onBtDeviceConnectStatus " + "  " + "配对之后才会来这里--- device:" + device + "---status:" + connectState);
        if(device != null){
            // A null device is logged but not published.
            LiveDataBus.getInstance().with("Connect_Device_pair_status").postValue(device);
        }
    }

    /**
     * @param stateCode 连接状态码
     */
    @Override
    public void onConnectStatus(BleDevice data, int stateCode) {
        super.onConnectStatus(data, stateCode);
        // Sets the same type string that onConnectionChanged sets, so both publishers of this key
        // deliver devices marked alike.
        data.setDeviceType("TY");
        LiveDataBus.getInstance().with("KEY_CONNECT_DEVICE_STATUS").postValue(data);
    }

    @Override
    public void onConnectionChanged(BleDevice data) {
        if (data != null) {
            final BleDevice connectedDevice = data;
            repeatConnectTime = AppSettings.getInstance().getRepeatConnectTime();
            // The delayed task captures this value now, so the reconnect uses the MAC stored at
            // the time of this event.
            String lastConnectDeviceMac = AppSettings.getInstance().getLastConnectDeviceMac();
            Logger.info(TAG, "onConnectionChanged--- "
                    + "ConnectionState: " + data.getConnectionState()
                    + " 连接状态:" + (data.getConnectionState() == 0 ? "断开" : (data.getConnectionState() == 2 ? "连接的" : "连接中"))
                    + " --deviceModel:" + data.getDeviceType()
                    + "--mac:" + data.getMac()
                    + " --lastConnectDeviceMac:" + lastConnectDeviceMac
                    + " --isUserDisconnect:" + AppSettings.getInstance().isUserDisconnect()
                    + " --on_search_page:" + AppSettings.getInstance().isOnSearchPage()
                    + " --REPEAT_CONNECT_TIME:" + repeatConnectTime
            );
            // STATE_DISCONNECTED is 0, matching the 断开 branch of the log text. Connecting and
            // connected states skip the reconnect entirely.
            if (data.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.info(TAG, "onConnectionChanged---" +
                                "连接状态:" + (connectedDevice.getConnectionState() == 0 ? "断开" : (connectedDevice.getConnectionState() == 2 ? "连接的" : "连接中"))
                                + " --isUserDisconnect："+AppSettings.getInstance().isUserDisconnect()
                                + " --lastConnectDeviceMac："+lastConnectDeviceMac
                                + " --REPEAT_CONNECT_TIME："+repeatConnectTime
                                + " --isOnSearchPage："+AppSettings.getInstance().isOnSearchPage()
                        );

                        /*
                        用户主动断开或在搜索页面时，不会进行自动连接
                         */
                        if (!AppSettings.getInstance().isUserDisconnect() && !AppSettings.getInstance().isOnSearchPage()) {
                            // With a limit of 1, a persisted count of 0 leads to one attempt and
                            // stores 1. A second drop before onReady resets the count finds 1 < 1
                            // false and does not reconnect.
                            if (repeatConnectTime < CONNECT_RETRY_LIMIT) {
                                repeatConnectTime++;
                                // Persisted before connecting, because the next
                                // onConnectionChanged reloads the count from AppSettings and must
                                // see this attempt as used.
                                AppSettings.getInstance().setRepeatConnectTime(repeatConnectTime);
                                Logger.info(TAG, "onConnectionChanged--- 开始连接 REPEAT_CONNECT_TIME："+repeatConnectTime +" --lastConnectDeviceMac："+lastConnectDeviceMac);
                                    BluetoothManager.getInstance().connect4(lastConnectDeviceMac);
                            }
                        }
                    }
                }, 2000);
            } else {
                connectedDevice.getConnectionState();
            }
            // Runs for every state, disconnected included, so the device is saved and published on
            // each change.
            connectedDevice.setDeviceType("TY");
            // Despite the variable name, this holds the device serialized with the "ty" tag, and
            // it is stored under tag 4.
            String mac = connectedDevice.serialize(connectedDevice, "ty");
            AppSettings.getInstance().setLastConnectDeviceWithTag(mac,4);
            Logger.info(TAG, "onConnectionChanged---：" + connectedDevice.toString());

            // A new EarCallback is registered on every connection change, whatever the state.
            BluetoothManager.getInstance().registerOnEventListener(new EarCallback());

            LiveDataBus.getInstance().with("KEY_CONNECT_DEVICE_STATUS").postValue(connectedDevice);
        }
    }

    /**
     * Used by the delayed task in onReady. It returns whatever name the given instance holds at
     * the moment of the call.
     */
    public static String getDeviceName(BleConnectCallback callback) {
        return callback.deviceName;
    }

    /**
     * This override and onConnectStart only pass through to BaseConnectCallback.
     */
    @Override
    public void onGattConnected(BleDevice device, BluetoothGatt gatt) {
        super.onGattConnected(device, gatt);
    }

    @Override
    public void onConnectStart(BleDevice device) {
        super.onConnectStart(device);
    }
}
