/*
 * Listener base for parsed YX reports. It is an abstract class with no abstract methods, so even
 * an anonymous subclass compiles with just the hooks it wants, and each default does nothing. Some
 * reports share a type, as do onBattery and onBatteryChange, and onVolumeChange and
 * onUnilateralVolume.
 */
package callback;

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
 * The YX device's parsed reports, as bluetooth.HeadsetManager hands them on.
 * Subclasses override the reports they handle.
 */
public abstract class IEventSubscriber {
    public void onBattery(BatteryReceive receive) {
    }

    public void onBatteryChange(BatteryReceive receive) {
    }

    /**
     * Pure-tone, speaker-test and channel reports arrive as the plain BaseReceive type.
     */
    public void onPureToneStatus(BaseReceive receive) {
    }

    public void onScene(SceneReceive receive) {
    }

    public void onSetFittingParameterStatus(FittingParameterReceive receive) {
    }

    public void onSpeakerTestReady(BaseReceive receive) {
    }

    public void onSpeakerTestStop(BaseReceive receive) {
    }

    /**
     * onConnectionStatus and onConnectionStateChange both carry a ConnectionStatusReceive; the
     * caller decides which one a report reaches.
     */
    public void onConnectionStatus(ConnectionStatusReceive receive) {
    }

    public void onDeviceInfo(FirmwareVersionReceive receive) {
    }

    public void onVolumeChange(UnilateralVolumeReceive receive) {
    }

    public void onDspInfo(DspInfoReceive receive) {
    }

    public void onFittingStatus(SuccessReceive receive) {
    }

    public void onUnilateralVolume(UnilateralVolumeReceive receive) {
    }

    public void onConnectionStateChange(ConnectionStatusReceive receive) {
    }

    public void onSupportFunction(SupportFunctionReceive receive) {
    }

    public void onValue(ValueReceive receive) {
    }

    /** The device reported how its ears are joined (TWS or stereo). */
    public void onChannelSettings(BaseReceive receive) {
    }

    /** The device reported its number of volume levels. */
    public void onChannelCount(BaseReceive receive) {
    }
}
