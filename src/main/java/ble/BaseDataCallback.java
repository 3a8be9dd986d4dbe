/*
 * Listener base for parsed TY replies; each hook receives one device.receive type and has an empty
 * default body. Several pairs share a reply type: connectionStatusByDevice and onConnectionStatus,
 * onBattery and onBatteryChange, onDeviceVolumeChange and onUnilateralVolume.
 */
package ble;

import device.receive.BaseReceive;
import device.receive.BatteryReceive;
import device.receive.ConnectionStatusReceive;
import device.receive.DspInfoReceive;
import device.receive.FirmwareVersionReceive;
import device.receive.FittingParameterReceive;
import device.receive.SceneReceive;
import device.receive.SuccessReceive;
import device.receive.SupportFunctionReceive;
import device.receive.UnilateralVolumeReceive;
import device.receive.ValueReceive;

/**
 * The TY device's parsed replies, as app.bluetooth2.BluetoothManager hands them on.
 * Subclasses override the replies they handle.
 */
public abstract class BaseDataCallback {
    public void connectionStatusByDevice(ConnectionStatusReceive data) {
    }

    public void onBattery(BatteryReceive data) {
    }

    public void onBatteryChange(BatteryReceive data) {
    }

    public void onScene(SceneReceive data) {
    }

    public void onSetFittingParameterStatus(FittingParameterReceive data) {
    }

    public void onConnectionStatus(ConnectionStatusReceive data) {
    }

    public void onDeviceInfo(FirmwareVersionReceive data) {
    }

    public void onDeviceVolumeChange(UnilateralVolumeReceive data) {
    }

    public void onDspInfo(DspInfoReceive data) {
    }

    public void onFittingStatus(SuccessReceive data) {
    }

    public void onUnilateralVolume(UnilateralVolumeReceive data) {
    }

    /**
     * Pure-tone replies come as the base BaseReceive type, not as a subclass of their own.
     */
    public void onPureTonePlay(BaseReceive data) {
    }

    public void onSupportFunction(SupportFunctionReceive data) {
    }

    public void onValue(ValueReceive data) {
    }
}
