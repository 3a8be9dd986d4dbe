/*
 * Subscribes to decoded headset events and forwards most of them to LiveDataBus channels, so
 * screens observe device data without touching the Bluetooth layer. Battery events also rewrite
 * the left, right and both-ear connection flags in AppSettings. Some events trigger follow-up
 * requests through CommandManager: a battery report asks for ear status and info, a
 * speaker-test-ready event asks for the next step, and a speaker-test stop sends an
 * acknowledgement.
 */
package app.ble;

import app.util.Logger;


import app.prefs.AppSettings;

import bluetooth.CommandManager;

import bus.LiveDataBus;

import callback.IEventSubscriber;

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

public class BleDataCallback extends IEventSubscriber {
    public String TAG = "YXDataCallBack";
    /**
     * Starts true; a scene event sets it false and a connection-status event sets it true again.
     */
    public boolean connectionActive = true;

    @Override
    public void onBattery(BatteryReceive batteryReceive) {
        super.onBattery(batteryReceive);
        Logger.logError(TAG,"onBattery BatteryReceive:"+batteryReceive.toString());
        // All three flags are cleared first, so an ear missing from this report does not keep a
        // stale true value.
        AppSettings.getInstance().setConnectTwoEar(false);
        AppSettings.getInstance().setConnectLeftEar(false);
        AppSettings.getInstance().setConnectRightEar(false);
        // An ear counts as connected when its battery is above 0. Example: left 80 and right 0
        // leave only connectLeftEar true; left 80 and right 60 set all three.
        if (batteryReceive.getLeftEarBattery()>0 && batteryReceive.getRightEarBattery()>0){
            AppSettings.getInstance().setConnectTwoEar(true);
            AppSettings.getInstance().setConnectLeftEar(true);
            AppSettings.getInstance().setConnectRightEar(true);
        }else {
            if (batteryReceive.getLeftEarBattery()>0){
                AppSettings.getInstance().setConnectLeftEar(true);
            }
            if (batteryReceive.getRightEarBattery()>0){
                AppSettings.getInstance().setConnectRightEar(true);
            }
        }
        // Both battery handlers post to this same channel, so observers get the same payload type
        // from either.
        LiveDataBus.getInstance().getChannel("KEY_Get_EAR_Battery").postValue(batteryReceive);
        // Only the initial battery report asks for ear status and info; onBatteryChange does not
        // send these requests.
        CommandManager.getInstance().requestEarStatus();
        CommandManager.getInstance().requestEarInfo();
    }

    @Override
    public void onPureToneStatus(BaseReceive baseReceive) {
        super.onPureToneStatus(baseReceive);
        LiveDataBus.getInstance().getChannel("KEY_Device_PureTone_Playback_Status").postValue(baseReceive);
    }

    @Override
    public void onScene(SceneReceive sceneReceive) {
        super.onScene(sceneReceive);
        connectionActive = false;
        Logger.logError(TAG, "onScene:   " + sceneReceive.toString());
        // Observers of scene changes receive the raw SceneReceive as it arrived.
        LiveDataBus.getInstance().getChannel("KEY_Scenes_Change").postValue(sceneReceive);
    }

    @Override
    public void onSetFittingParameterStatus(FittingParameterReceive fittingParameterReceive) {
        super.onSetFittingParameterStatus(fittingParameterReceive);
        Logger.logError(TAG,"onSetFittingParameterStatus:  var1: "+fittingParameterReceive.toString());
        LiveDataBus.getInstance().getChannel("KEY_Send_Fitting_Data_Status").postValue(fittingParameterReceive);
    }

    @Override
    public void onSpeakerTestReady(BaseReceive baseReceive) {
        super.onSpeakerTestReady(baseReceive);
        // Answers readiness by asking the device for the next step of the speaker test.
        CommandManager.getInstance().requestNext();
    }

    @Override
    public void onBatteryChange(BatteryReceive batteryReceive) {
        super.onBatteryChange(batteryReceive);
        Logger.logError(TAG,"onBatteryChange BatteryReceive:"+batteryReceive.toString());
        // Same flag rules as onBattery: clear all three, then set them from the ears whose battery
        // is above 0.
        AppSettings.getInstance().setConnectTwoEar(false);
        AppSettings.getInstance().setConnectLeftEar(false);
        AppSettings.getInstance().setConnectRightEar(false);
        if (batteryReceive.getLeftEarBattery()>0 && batteryReceive.getRightEarBattery()>0){
            AppSettings.getInstance().setConnectTwoEar(true);
            AppSettings.getInstance().setConnectLeftEar(true);
            AppSettings.getInstance().setConnectRightEar(true);
        }else {
            if (batteryReceive.getLeftEarBattery()>0){
                AppSettings.getInstance().setConnectLeftEar(true);
            }
            if (batteryReceive.getRightEarBattery()>0){
                AppSettings.getInstance().setConnectRightEar(true);
            }
        }
        LiveDataBus.getInstance().getChannel("KEY_Get_EAR_Battery").postValue(batteryReceive);
    }

    @Override
    public void onConnectionStatus(ConnectionStatusReceive connectionStatusReceive) {
        super.onConnectionStatus(connectionStatusReceive);
        connectionActive = true;
        Logger.logError(TAG,"onConnectionStatus:   "+connectionStatusReceive.toString());
        // Per-ear connection status goes to its own channel, separate from the device-level status
        // channel that BleConnectCallback posts to.
        LiveDataBus.getInstance().getChannel("KEY_CONNECT_DEVICE_STATUS_BY_EARS").postValue(connectionStatusReceive);
    }

    @Override
    public void onDeviceInfo(FirmwareVersionReceive firmwareVersionReceive) {
        super.onDeviceInfo(firmwareVersionReceive);
        Logger.logError(TAG,"onDeviceInfo:  var1: "+firmwareVersionReceive.toString());
        LiveDataBus.getInstance().getChannel("KEY_DEVICE_INFO_SUCCESS").postValue(firmwareVersionReceive);
    }

    @Override
    public void onSpeakerTestStop(BaseReceive baseReceive) {
        super.onSpeakerTestStop(baseReceive);
        // A speaker-test stop is acknowledged back to the device.
        CommandManager.getInstance().requestAck();
    }

    @Override
    public void onVolumeChange(UnilateralVolumeReceive unilateralVolumeReceive) {
        super.onVolumeChange(unilateralVolumeReceive);
        LiveDataBus.getInstance().getChannel("KEY_Device_Volume_Change").postValue(unilateralVolumeReceive);
    }

    @Override
    public void onDspInfo(DspInfoReceive dspInfoReceive) {
        super.onDspInfo(dspInfoReceive);
        Logger.logError(TAG,"onDspInfo:  var1: "+dspInfoReceive.toString());
        LiveDataBus.getInstance().getChannel("KEY_Device_Dsp_Info").postValue(dspInfoReceive);
    }

    @Override
    public void onFittingStatus(SuccessReceive successReceive) {
        super.onFittingStatus(successReceive);
        LiveDataBus.getInstance().getChannel("KEY_Device_Fitting_Status").postValue(successReceive);
    }

    @Override
    public void onUnilateralVolume(UnilateralVolumeReceive unilateralVolumeReceive) {
        super.onUnilateralVolume(unilateralVolumeReceive);
        Logger.logError(TAG,"UnilateralVolumeReceive:   "+unilateralVolumeReceive.toString());
        LiveDataBus.getInstance().getChannel("KEY_Get_Unilateral_Volume").postValue(unilateralVolumeReceive);
    }

    @Override
    public void onConnectionStateChange(ConnectionStatusReceive connectionStatusReceive) {
        // This handler and the two after it only pass the event to the base class and post
        // nothing.
        super.onConnectionStateChange(connectionStatusReceive);
    }

    @Override
    public void onSupportFunction(SupportFunctionReceive supportFunctionReceive) {
        super.onSupportFunction(supportFunctionReceive);
    }

    @Override
    public void onValue(ValueReceive valueReceive) {
        super.onValue(valueReceive);
    }

}
