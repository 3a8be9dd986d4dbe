package app.bluetooth;

import app.bytes.Logger;

import com.ble.fitble.exception.BleException;

import com.ble.fitble.callback.MtuChangedCallback;

public class MtuCallback extends MtuChangedCallback {

    public final NotifyCallback notifyCallback;

    public MtuCallback(final NotifyCallback notifyCallback) {
        this.notifyCallback = notifyCallback;
    }

    /**
     * State 2 and onDeviceReady are reported only here. If setting the MTU fails, the connection
     * is reported as failed (state 0, code 999) and no ready event follows.
     */
    @Override
    public void onMtuChanged(int mtu) {
        notifyCallback.bleDevice.setConnectionState(2);
        notifyCallback.callback.onConnectionChanged(notifyCallback.bleDevice);
        notifyCallback.callback.onDeviceReady(notifyCallback.bleDevice);
        Logger.warn(BluetoothManager.TAG, "--" +"DeviceNotify" + "---setMtu ...设置MTU成功 mtu:" + mtu);
        new Thread(new MtuRunnable(this)).start();
    }


    @Override
    public void onSetMtuFailure(BleException exception) {
        Logger.warn(BluetoothManager.TAG, "--" +"DeviceNotify" + "---setMtu ...设置MTU失败 exception:"+exception.toString());
        // Without the MTU the device is not ready: the connection counts as failed.
        notifyCallback.bleDevice.setConnectionState(0);
        notifyCallback.callback.onDeviceStatusChanged(notifyCallback.bleDevice, 999);
    }

}
