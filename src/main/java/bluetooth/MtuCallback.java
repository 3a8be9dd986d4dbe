package bluetooth;

import app.bytes.Logger;

import com.ble.fitble.exception.BleException;

import com.ble.fitble.callback.MtuChangedCallback;

public class MtuCallback extends MtuChangedCallback {
    public final NotifyCallback notifyCallback;

    public MtuCallback(NotifyCallback notifyCallback) {
        this.notifyCallback = notifyCallback;
    }

    /**
     * This is the only place the device reaches state 2 and onReady fires.
     */
    @Override
    public void onMtuChanged(int mtu) {
        notifyCallback.device.setConnectionState(2);
        notifyCallback.callback.onConnectionChanged(notifyCallback.device);
        notifyCallback.callback.onReady(notifyCallback.device);
        Logger.warn(HeadsetManager.TAG, "--DeviceNotify---setMtu ...设置MTU成功 mtu:" + mtu);
        new Thread(new MtuRunnable(MtuCallback.this)).start();
    }

    @Override
    public void onSetMtuFailure(BleException exception) {
        Logger.warn(HeadsetManager.TAG, "--DeviceNotify---setMtu ...设置MTU失败 exception:" + exception.toString());
        // Without the MTU the device is not ready: the connection counts as failed.
        notifyCallback.device.setConnectionState(0);
        notifyCallback.callback.onDeviceConnectStatus(notifyCallback.device, 999);
    }
}
