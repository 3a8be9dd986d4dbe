/*
 * A listener base with one empty method per kind of parsed device reply, so a subclass overrides
 * only what it handles and the other replies are dropped silently. Nothing here keeps state or
 * decides which method is called for a reply.
 */
package event;

import device.receive.BaseReceive;
import device.receive.BatteryReceive;
import device.receive.ConnectionStatusReceive;
import device.receive.DspInfoReceive;
import device.receive.FirmwareVersionReceive;
import device.receive.FittingParameterReceive;
import device.receive.SceneReceive;
import device.receive.SuccessReceive;
import device.receive.SupportFunctionReceive;
import device.receive.TextReceive;
import device.receive.UnilateralVolumeReceive;
import device.receive.ValueReceive;

/**
 * The MX device's parsed replies, as app.bluetooth.BluetoothManager hands them on.
 * Subclasses override the replies they handle.
 */
public abstract class EventListenerAdapter {
    /**
     * Takes the same ConnectionStatusReceive type as onConnectionStatus, so the type alone does
     * not tell which of the two a reply reaches.
     */
    public void onSessionStart(ConnectionStatusReceive receive) {
    }

    public void onBatteryReceived(BatteryReceive receive) {
    }

    public void onFittingParamStatus(FittingParameterReceive receive) {
    }

    public void onWorkingModeChanged(TextReceive receive) {
    }

    public void onConnectionStatus(ConnectionStatusReceive receive) {
    }

    public void onDeviceInfoReceived(FirmwareVersionReceive receive) {
    }

    /**
     * Shares UnilateralVolumeReceive with onUnilateralVolumeReceived, so an override has to pick
     * the right one of the two.
     */
    public void onVolumeChanged(UnilateralVolumeReceive receive) {
    }

    public void onDspInfoReceived(DspInfoReceive receive) {
    }

    public void onFittingStatusChanged(SuccessReceive receive) {
    }

    public void onUnilateralVolumeReceived(UnilateralVolumeReceive receive) {
    }

    public void onHandshakeReceived(ValueReceive receive) {
    }

    public void onPureTonePlaybackStatus(BaseReceive receive) {
    }

    public void onSceneChanged(SceneReceive receive) {
    }

    public void onEventReceived(SupportFunctionReceive receive) {
    }
}
