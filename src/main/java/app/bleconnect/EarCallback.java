/*
 * Handles replies from the earphone by logging them, copying some values into AppSettings and
 * posting each reply to a LiveDataBus key for observers. Several handlers also send the next query
 * through ProtocolWriter, which forms a chain. Device info leads to a connection-status request,
 * connection status to a single-side volume request, volume to a battery request, and battery to a
 * DSP-info request, whose handler stores the channel. Within this class, each later query in the
 * chain is sent only from the previous handler.
 */
package app.bleconnect;

import app.util.Logger;

import ble.BaseDataCallback;
import app.bluetooth2.ProtocolWriter;
import bus.LiveDataBus;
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
import app.prefs.AppSettings;

/**
 * 耳机数据回调，收到的数据通过 LiveDataBus 分发
 */
public class EarCallback extends BaseDataCallback {

    /**
     * Used only as the log tag.
     */
    public String logTag = "TYDataCallBack";
    //连接状态
    public boolean isConnected = true;

    /**
     * 连接状态信息
     */
    @Override
    public void connectionStatusByDevice(ConnectionStatusReceive data) {
        super.connectionStatusByDevice(data);
        Logger.logError(logTag, "connectionStatusByDevice:   " + data.toString());

        // Unlike onConnectionStatus, this handler publishes nothing. It only asks for the
        // connection state through requestConnectState.
        ProtocolWriter.getInstance().requestConnectState();
    }

    @Override
    public void onBattery(BatteryReceive data) {
        super.onBattery(data);
        Logger.logError(logTag, "onBattery:   " + data.toString());
        // Shares its key with onBatteryChange, so observers get both the queried level and pushed
        // changes on one channel.
        LiveDataBus.getInstance().with("KEY_Get_EAR_Battery").postValue(data);

        // Only the queried reading continues the chain. onBatteryChange does not request DSP info.
        ProtocolWriter.getInstance().requestDspInfo();
    }

    @Override
    public void onScene(SceneReceive data) {
        super.onScene(data);
        // A scene report arrives only from a connected device.
        isConnected = true;
        Logger.logError(logTag, "onScene:   " + data.toString());
        // Saved before posting, so observers that read AppSettings find the new scene.
        AppSettings.getInstance().setCurrentSceneModel(data.getCurrentSceneModel());
        LiveDataBus.getInstance().with("KEY_Scenes_Change").postValue(data);
    }

    @Override
    public void onSetFittingParameterStatus(FittingParameterReceive data) {
        super.onSetFittingParameterStatus(data);
        Logger.logError(logTag, "onSetFittingParameterStatus:  var1: " + data.toString());
        LiveDataBus.getInstance().with("KEY_Send_Fitting_Data_Status").postValue(data);
    }

    @Override
    public void onBatteryChange(BatteryReceive data) {
        super.onBatteryChange(data);
        Logger.logError(logTag, "onBatteryChange:   " + data.toString());
        LiveDataBus.getInstance().with("KEY_Get_EAR_Battery").postValue(data);
    }

    @Override
    public void onConnectionStatus(ConnectionStatusReceive data) {
        super.onConnectionStatus(data);
        isConnected = true;
        Logger.logError(logTag, "onConnectionStatus:   " + data.toString());
        // The both-ear, left and right flags are stored before the event is posted, so observers
        // reading AppSettings get the values from this reply.
        AppSettings.getInstance().setConnectTwoEar(data.getConnectTwoEar());
        AppSettings.getInstance().setConnectLeftEar(data.getConnectLeftEar());
        AppSettings.getInstance().setConnectRightEar(data.getConnectRightEar());
        LiveDataBus.getInstance().with("KEY_CONNECT_DEVICE_STATUS_BY_EARS").postValue(data);
        // Next step of the chain. The argument true is passed to ProtocolWriter as is.
        ProtocolWriter.getInstance().requestSingleVolume(true);

    }

    /**
     * 设备信息
     */
    @Override
    public void onDeviceInfo(FirmwareVersionReceive data) {
        super.onDeviceInfo(data);
        Logger.logError(logTag, "onDeviceInfo:  var1: " + data.toString());
        // Starts the next step of the chain before publishing the info.
        ProtocolWriter.getInstance().requestConnectStatus();
        LiveDataBus.getInstance().with("KEY_DEVICE_INFO_SUCCESS").postValue(data);
    }

    /**
     * 设备音量变化
     */
    @Override
    public void onDeviceVolumeChange(UnilateralVolumeReceive data) {
        super.onDeviceVolumeChange(data);
        Logger.logError(logTag, "onDeviceVolumeChange:   " + data.toString());
        LiveDataBus.getInstance().with("KEY_Device_Volume_Change").postValue(data);
    }

    /**
     * 返回dsp情况
     */
    @Override
    public void onDspInfo(DspInfoReceive data) {
        super.onDspInfo(data);
        Logger.logError(logTag, "onDspInfo:  var1: " + data.toString());
        // Stores the channel from getCh. This is the last step of the chain and sends no further
        // request.
        AppSettings.getInstance().setDeviceChannel(data.getCh());
        LiveDataBus.getInstance().with("KEY_Device_Dsp_Info").postValue(data);
    }

    /**
     * 发送验配数据状态
     */
    @Override
    public void onFittingStatus(SuccessReceive data) {
        super.onFittingStatus(data);
        Logger.logError(logTag, "onFittingStatus:   " + data.toString());
        // Observers receive the device's result.
        LiveDataBus.getInstance().with("KEY_Device_Fitting_Status").postValue(data);
    }

    /**
     * 获取当前耳机的音量
     */
    @Override
    public void onUnilateralVolume(UnilateralVolumeReceive data) {
        super.onUnilateralVolume(data);
        Logger.logError(logTag, "UnilateralVolumeReceive:   " + data.toString());
        LiveDataBus.getInstance().with("KEY_Get_Unilateral_Volume").postValue(data);
        // Next step of the chain: a volume reply leads to a battery query.
        ProtocolWriter.getInstance().requestBatteryInfo();
    }

    /**
     * 纯音播放状态回调
     */
    @Override
    public void onPureTonePlay(BaseReceive playToneModel) {
        super.onPureTonePlay(playToneModel);
        Logger.logError(logTag, "onPureTonePlay:   " + playToneModel.toString());
        // The BaseReceive is posted as received, without conversion.
        LiveDataBus.getInstance().with("KEY_Device_PureTone_Playback_Status").postValue(playToneModel);
    }

    /**
     * 获取设备功能支持配置信息
     */
    @Override
    public void onSupportFunction(SupportFunctionReceive data) {
        // Support-function and value replies go only to the base class. Nothing is stored or
        // posted for them here.
        super.onSupportFunction(data);
    }

    @Override
    public void onValue(ValueReceive data) {
        super.onValue(data);
    }
}
