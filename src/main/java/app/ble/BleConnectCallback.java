/*
 * Reacts to BLE connection events for the headset by publishing each reported device on
 * LiveDataBus channels. A connection change also stores the device in AppSettings and registers a
 * new BleDataCallback. When a change reports state 0, a reconnect to the last stored MAC is
 * scheduled two seconds later, but only while the persisted retry count is below MAX_RETRY.
 * onReady resets that count to 0 and then requests the initial device data.
 */
package app.ble;

import app.util.Logger;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.ble.fitble.data.BleDevice;

import bluetooth.CommandManager;
import bluetooth.HeadsetManager;

import bus.LiveDataBus;

import callback.BaseBleConnectCallback;


import app.prefs.AppSettings;

@SuppressLint("MissingPermission")
public class BleConnectCallback extends BaseBleConnectCallback<BleDevice> {
        public static final String TAG = "YXBleConnectCallback";

        //最大重连次数
        public static final int MAX_RETRY = 1;
        /**
         * Reloaded from AppSettings on every connection change and written back before each retry,
         * so the limit holds across instances of this callback.
         */
        public int repeatConnectCount = 0;
        @Override
        public void onBtDeviceConnectStatus(BleDevice eBDevice, int status) {
            Logger.logTag(TAG, "onBtDeviceConnectStatus   配对之后才会来这里---" +" device:" + eBDevice + "---status:" +status);

            // Only non-null devices are published on the pairing channel.
            if (eBDevice!=null){
                LiveDataBus.getInstance().getChannel("Connect_Device_pair_status").postValue(eBDevice);
            }
        }

        @Override
        public void onDeviceConnectStatus(BleDevice eBDevice, int status) {
            super.onDeviceConnectStatus(eBDevice, status);
            // The type tag is set before posting, so observers of this channel see it;
            // onConnectionChanged sets the same tag.
            eBDevice.setDeviceType("YX");
            LiveDataBus.getInstance().getChannel("KEY_CONNECT_DEVICE_STATUS").postValue(eBDevice);
        }

        @Override
        public void onConnectionChanged(BleDevice device) {
            if (device!=null){
                repeatConnectCount = AppSettings.getInstance().getRepeatConnectTime();
                // Read before this device is stored below; the delayed retry uses this value,
                // captured at the time of the event.
                String lastConnectMac = AppSettings.getInstance().getLastConnectDeviceMac();
                // The log maps state 0, state 2 and any other value to three separate labels.
                Logger.logTag(TAG, "onConnectionChanged--- " + "ConnectionState: " + device.getConnectionState()+ " 连接状态:" + (device.getConnectionState() == 0 ? "断开" : device.getConnectionState()==2 ? "连接的" : "连接中") + " --deviceModel:"+device.getDeviceType() + "--mac:"+device.getMac() +" --lastConnectDeviceMac:"+lastConnectMac
                        + " --isUserDisconnect:" +AppSettings.getInstance().isUserDisconnect() + " --on_search_page:" +AppSettings.getInstance().isOnSearchPage() +" --REPEAT_CONNECT_TIME:"+repeatConnectCount);
                if (device.getConnectionState()==0){
                    // Retry the last device after 2 seconds unless the user disconnected
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.logTag(TAG, "onConnectionChanged---连接状态:"+(device.getConnectionState() == 0 ? "断开" : device.getConnectionState()==2 ? "连接的" : "连接中")+" --isUserDisconnect："+AppSettings.getInstance().isUserDisconnect()+" --lastConnectDeviceMac："+lastConnectMac+" --REPEAT_CONNECT_TIME："+
                                    repeatConnectCount + " --isOnSearchPage："+AppSettings.getInstance().isOnSearchPage());
                            // Checked when the runnable runs, so a user disconnect or opening the
                            // search page within the two seconds cancels the retry; the count is
                            // also read from the field at run time.
                            if (!AppSettings.getInstance().isUserDisconnect() && !AppSettings.getInstance().isOnSearchPage()) {
                                // With MAX_RETRY at 1, a count of 0 allows one attempt and stores
                                // 1; later disconnects do nothing until onReady stores 0 again.
                                if (repeatConnectCount < MAX_RETRY) {
                                    repeatConnectCount++;
                                    AppSettings.getInstance().setRepeatConnectTime(repeatConnectCount);
                                    Logger.logTag(TAG, "onConnectionChanged--- 开始连接"+" REPEAT_CONNECT_TIME："+repeatConnectCount + " --lastConnectDeviceMac："+lastConnectMac);
                                    HeadsetManager.getInstance().connect2(lastConnectMac);
                                }
                            }
                        }
                    }, 2000);
                }
                // Runs for every state, including the disconnected one that has just scheduled a
                // retry.
                device.setDeviceType("YX");
                String s = device.serialize(device,"yx");
                AppSettings.getInstance().setLastConnectDeviceWithTag(s, 3);

                Logger.logError(TAG, "onConnectionChanged---："+device.toString());
                HeadsetManager.getInstance().registerOnEventListener(new BleDataCallback());
                LiveDataBus.getInstance().getChannel("KEY_CONNECT_DEVICE_STATUS").postValue(device);
            }
        }

        @Override
        public void onReady(BleDevice eBDevice) {
            super.onReady(eBDevice);
            // Clearing the stored count here re-enables the single automatic retry after a
            // successful connection.
            AppSettings.getInstance().setRepeatConnectTime(0);
            Logger.logTag(TAG, "onBtDeviceConnectStatus   onReady --- device:" + eBDevice);
            // The initial request is posted 50 ms later on the main thread rather than sent inside
            // this callback.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    CommandManager
                            .getInstance()
                            .requestInitial();
                }
            }, 50);

        }

        @Override
        public void onGattReady(BleDevice eBDevice, BluetoothGatt g) {
            super.onGattReady(eBDevice, g);
        }

        @Override
        public void onDeviceDisconnect(BleDevice eBDevice) {
            super.onDeviceDisconnect(eBDevice);
        }

    }
