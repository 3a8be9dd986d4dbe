package bluetooth;

import app.bytes.Logger;

import com.ble.fitble.exception.BleException;

import callback.MtuChangedCallback;

public class MtuCallback extends MtuChangedCallback {
    public final NotifyCallback notifyCallback;

    public MtuCallback(NotifyCallback notifyCallback) {
        this.notifyCallback = notifyCallback;
    }

    /**
     * This is the only place the device reaches state 2 and onConnected fires.
     */
    @Override
    public void onMtuChanged(int mtu) {
        notifyCallback.device.Le(2);
        notifyCallback.callback.onConnectStateChanged(notifyCallback.device);
        notifyCallback.callback.onConnected(notifyCallback.device);
        Logger.warn(HeadsetManager.TAG, "--DeviceNotify---setMtu ...设置MTU成功 mtu:" + mtu);
        new Thread(new MtuRunnable(MtuCallback.this)).start();
    }

    @Override
    public void onSetMtuFailure(BleException exception) {
        Logger.warn(HeadsetManager.TAG, "--DeviceNotify---setMtu ...设置MTU失败 exception:" + exception.toString());
    }
}
