/*
 * Takes the parsed replies from the device, stores session facts in AppSettings and asks for the
 * next value through ProtocolSender, which forms a request chain. A handshake reply stores the
 * model code and asks for device info and the left battery, and battery and volume replies then
 * step from the left ear to the right. onConnectionStatus decides which ears count as connected
 * and starts the volume reads. That choice of ears then steers the battery and volume handlers.
 * Most handlers also post the reply under a fixed LiveDataBus key, so UI observers get every reply
 * after the follow-up request has been sent.
 */
package app.device;

import app.util.Logger;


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
import app.bluetooth.ProtocolSender;
import event.EventListenerAdapter;
import app.prefs.AppSettings;
import bus.LiveDataBus;

public class DeviceEventListener extends EventListenerAdapter {
    public String TAG = DeviceEventListener.class.getName();
    public boolean connectionReady = true;

    @Override
    public void onSessionStart(ConnectionStatusReceive receive) {
        super.onSessionStart(receive);
        //连接成功 发起设备信息请求
        ProtocolSender.getInstance().readDeviceInfo();
        // Starts the battery chain from the left ear, since true is the left side, as the left
        // branch in onUnilateralVolumeReceived shows.
        ProtocolSender.getInstance().readBattery(true);
    }

    @Override
    public void onBatteryReceived(BatteryReceive receive) {
        super.onBatteryReceived(receive);
        Logger.logTag(TAG, "BatteryReceive:   " + receive.toString());
        // Only when both ears are connected: a left battery report asks for the right ear's
        // battery, and any other report turns on the binaural volume sync and asks for the in-ear
        // sensor state, whose answers ask for nothing more.
        if (AppSettings.getInstance().isConnectTwoEar()) {
            if (receive.getLeft()) {
                ProtocolSender.getInstance().readBattery(false);
            } else {
                // Reached when the right ear's battery answers, ending the two-ear battery chain:
                // left request, left reply, right request, right reply, then these two requests.
                ProtocolSender.getInstance().setSyncVolume();
                ProtocolSender.getInstance().readSensorState();
            }
        }
        LiveDataBus.getInstance().with("KEY_Get_EAR_Battery").postValue(receive);
    }

    @Override
    public void onFittingParamStatus(FittingParameterReceive receive) {
        super.onFittingParamStatus(receive);
        Logger.logTag(TAG, "onSetFittingParameterStatus:  var1: " + receive.toString());
        LiveDataBus.getInstance().with("KEY_Send_Fitting_Data_Status").postValue(receive);
    }

    @Override
    public void onWorkingModeChanged(TextReceive receive) {
        super.onWorkingModeChanged(receive);
        LiveDataBus.getInstance().with("KEY_Working_Mode_Change").postValue(receive);
    }

    @Override
    public void onConnectionStatus(ConnectionStatusReceive receive) {
        super.onConnectionStatus(receive);
        // Set to true again on each connection status, while onSceneChanged clears it.
        connectionReady = true;
        Logger.logTag(TAG, "onConnectionStatus:   " + receive.toString());
        // The model code comes from the handshake reply stored in onHandshakeReceived. When it is
        // 0, the flags in this reply are ignored and all three ear flags are forced true, so the
        // two-ear chains below run.
        if (AppSettings.getInstance().getDeviceModelCode()==0) {
            AppSettings.getInstance().setConnectTwoEar(true);
            AppSettings.getInstance().setConnectLeftEar(true);
            AppSettings.getInstance().setConnectRightEar(true);
        } else {
            // For any other model code the ear flags mirror this reply, and the branch below and
            // the later battery and volume handlers follow them.
            AppSettings.getInstance().setConnectTwoEar(receive.getConnectTwoEar());
            AppSettings.getInstance().setConnectLeftEar(receive.getConnectLeftEar());
            AppSettings.getInstance().setConnectRightEar(receive.getConnectRightEar());
        }
        // Asks for the left ear's volume for both ears or for the left ear only, and for the right
        // ear's only when the left ear is not connected.
        if (AppSettings.getInstance().isConnectTwoEar()){
            ProtocolSender.getInstance().readSingleVolume(true);
        }else if (AppSettings.getInstance().isConnectLeftEar()){
            ProtocolSender.getInstance().readSingleVolume(true);
        }else {
            ProtocolSender.getInstance().readSingleVolume(false);
        }
        // Posted after the settings are updated, so observers reading AppSettings see this reply's
        // ear flags.
        LiveDataBus.getInstance().with("KEY_CONNECT_DEVICE_STATUS_BY_EARS").postValue(receive);
    }

    @Override
    public void onDeviceInfoReceived(FirmwareVersionReceive receive) {
        super.onDeviceInfoReceived(receive);
        Logger.logTag(TAG, "onDeviceInfo:  var1: " + receive.toString());
        LiveDataBus.getInstance().with("KEY_DEVICE_INFO_SUCCESS").postValue(receive);
    }

    @Override
    public void onVolumeChanged(UnilateralVolumeReceive receive) {
        super.onVolumeChanged(receive);
        LiveDataBus.getInstance().with("KEY_Device_Volume_Change").postValue(receive);
    }

    @Override
    public void onDspInfoReceived(DspInfoReceive receive) {
        super.onDspInfoReceived(receive);
        Logger.logTag(TAG, "onDspInfo:  var1: " + receive.toString());
        LiveDataBus.getInstance().with("KEY_Device_Dsp_Info").postValue(receive);
    }

    @Override
    public void onFittingStatusChanged(SuccessReceive receive) {
        super.onFittingStatusChanged(receive);
        LiveDataBus.getInstance().with("KEY_Device_Fitting_Status").postValue(receive);
    }

    @Override
    public void onUnilateralVolumeReceived(UnilateralVolumeReceive receive) {
        super.onUnilateralVolumeReceived(receive);
        Logger.logTag(TAG, "UnilateralVolumeReceive:   " + receive.toString());
        // With both ears, a left report asks for the right ear's volume, a right-only report for
        // the left ear's battery and a report with neither flag for nothing. With one ear, the
        // battery of the connected ear is asked for.
        if (AppSettings.getInstance().isConnectTwoEar()) {
            if (receive.getLeft()) {
                // Two-ear trace: the volume read starts at left, the left reply asks for right,
                // and the right reply falls to the else branch and starts the battery chain with
                // readBattery(true).
                ProtocolSender.getInstance().readSingleVolume(false);
            } else {
                if (receive.getRight()) {
                    ProtocolSender.getInstance().readBattery(true);
                }
            }
        }else {
            // Single ear: the battery read targets the connected ear, and onBatteryReceived then
            // asks for nothing more because isConnectTwoEar is false.
            if (AppSettings.getInstance().isConnectLeftEar()){
                //left
                ProtocolSender.getInstance().readBattery(true);
            }else {
                ProtocolSender.getInstance().readBattery(false);
            }
        }
        LiveDataBus.getInstance().with("KEY_Get_Unilateral_Volume").postValue(receive);
    }

    @Override
    public void onHandshakeReceived(ValueReceive receive) {
        super.onHandshakeReceived(receive);
        int hardModel = receive.getValue();
        // Stored before any follow-up request, so the onConnectionStatus branch on the model code
        // sees this session's value if the handshake reply comes first.
        AppSettings.getInstance().setDeviceModelCode(hardModel);
        Logger.logTag(TAG, "onHandshake:   " + hardModel);
        // Sends the same two requests as onSessionStart, so either reply starts the device info
        // and battery chain.
        ProtocolSender.getInstance().readDeviceInfo();
        ProtocolSender.getInstance().readBattery(true);
    }

    @Override
    public void onPureTonePlaybackStatus(BaseReceive receive) {
        super.onPureTonePlaybackStatus(receive);
        LiveDataBus.getInstance().with("KEY_Device_PureTone_Playback_Status").postValue(receive);
    }

    @Override
    public void onSceneChanged(SceneReceive receive) {
        super.onSceneChanged(receive);
        // Clears the flag that onConnectionStatus sets to true.
        connectionReady = false;
        Logger.logTag(TAG, "onScene:   " + receive.toString());
        int sceneNumber = receive.getCurrentSceneModel();
        // The scene number is stored before posting, so observers that read AppSettings get the
        // new scene.
        AppSettings.getInstance().setCurrentSceneModel(sceneNumber);
        LiveDataBus.getInstance().with("KEY_Scenes_Change").postValue(receive);
    }

    @Override
    public void onEventReceived(SupportFunctionReceive receive) {
        super.onEventReceived(receive);
    }
}
