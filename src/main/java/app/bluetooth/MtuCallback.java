package app.bluetooth;

import app.bytes.Logger;

import com.ble.fitble.exception.BleException;

import ble.MtuListener;

public class MtuCallback extends MtuListener {

    public final NotifyCallback notifyCallback;

    public MtuCallback(final NotifyCallback notifyCallback) {
        this.notifyCallback = notifyCallback;
    }

    /**
     * State 2 and onConnected are reported only here. If setting the MTU fails, the failure is
     * just logged and no connected event follows.
     */
    @Override
    public void onMtuChanged(int mtu) {
        notifyCallback.bleDevice.Le(2);
        notifyCallback.callback.onStateChanged(notifyCallback.bleDevice);
        notifyCallback.callback.onConnected(notifyCallback.bleDevice);
        Logger.warn(BluetoothManager.TAG, "--" +"DeviceNotify" + "---setMtu ...设置MTU成功 mtu:" + mtu);
        new Thread(new MtuRunnable(this)).start();
    }


    @Override
    public void onSetMtuFailure(BleException exception) {
        Logger.warn(BluetoothManager.TAG, "--" +"DeviceNotify" + "---setMtu ...设置MTU失败 exception:"+exception.toString());
    }

}
