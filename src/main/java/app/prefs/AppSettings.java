/*
 * Holds app settings behind one lazily created instance. Each key string names a SharedPreferences
 * entry, and the getters and setters pass through SpHelper, whose static preferences SpHelper.init
 * must open first. The default given to each getter also picks the stored type, so a key has to be
 * written with the type it is read with. Besides the key strings, two fields stay in memory only:
 * the auto-connect switch that gates the last-device write, and a BleDevice used to parse stored
 * JSON.
 */
package app.prefs;

import app.bytes.Logger;

import com.ble.fitble.data.BleDevice;

import java.util.List;


public class AppSettings {

    public String locationCountryKey = "location_country";


    public String userDisconnectKey = "is_user_disconnect";
    public String lastConnectDeviceKey = "last_connect_device";
    public String lastConnectDeviceNameKey = "last_connect_device_NAME";
    public String deviceModelCodeKey = "Connect_DEVICE_MODEL";
    public String repeatConnectTimeKey = "REPEAT_CONNECT_TIME";


    public String connectTwoEarKey = "is_Connect_TwoEar";
    public String connectLeftEarKey = "is_Connect_Left_Ear";
    public String connectRightEarKey = "is_Connect_Right_Ear";
    /**
     * Not persisted and true on each new instance; false makes setLastConnectDeviceWithTag do
     * nothing. clearLastConnectDevice turns it off and setAutoConnect sets it.
     */
    public boolean autoConnectEnabled = true;


    public String currentSceneModelKey = "Current_Scene_Model";

    public String deviceChannelKey = "DEVICE_CH";
    public static final String KEY_SYSTEM_LANGUAGE = "SP_LANGUAGE";
    public static final String KEY_SYSTEM_COUNTRY = "SP_COUNTRY";


    public String deviceModelKey = "Device_Model";
    public String onOtaPageKey = "on_ota_page";
    public String onSearchPageKey = "on_search_page";
    public String deviceNeedOtaKey = "device_need_ota";
    public String deviceSnKey = "device_SN";
    public String timeFormatKey = "time_format";
    public static final String KEY_LEFT_EAR_ITEM_LIST = "SP_leftEarItemList";
    public static final String KEY_RIGHT_EAR_ITEM_LIST = "SP_rightEarItemList";

    public String autoSyncKey = "isAutoSyn";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static AppSettings instance;


    /**
     * Used only as the receiver of fromJson in this class; its own fields are not read here.
     */
    public BleDevice bleDevice = new BleDevice();


    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    public void clearLastConnectDevice() {
        // Turning auto-connect off first keeps a later connection from writing the device back
        // under the removed key until setAutoConnect(true); the removal itself is committed
        // synchronously.
        autoConnectEnabled = false;
        SpHelper.remove(lastConnectDeviceKey);
    }

    public void resetConnectFlags() {
        // Each flag is a separate asynchronous write; the three are not applied as one.
        AppSettings.getInstance().setConnectTwoEar(false);
        AppSettings.getInstance().setConnectLeftEar(false);
        AppSettings.getInstance().setConnectRightEar(false);
    }

    /**
     * Returns "" when nothing is stored or when the stored device has no BluetoothDevice.
     */
    public String getLastConnectDeviceMac() {
        String lastConnectDevice = getLastConnectDevice();
        if(lastConnectDevice.isEmpty()){
            return "";
        }else{
            // Parses the stored text as a serialized BleDevice, the form
            // HearingAidManager.setState stores.
            BleDevice device = bleDevice.fromJson(lastConnectDevice);
            Logger.error("SPUtils", "getLastConnectDeviceMac   device:" +device.toString());
            if(device.getDevice()!=null){
                return device.getMac();
            }else{
                return "";
            }
        }
    }

    /**
     * The mac argument is parsed with fromJson for the log, so it has to be serialized device
     * JSON; tag only labels the log line (5 from setState, 99999 from setLastConnectDevice). The
     * key is set to "" and then to the value, both applied asynchronously.
     */
    public void setLastConnectDeviceWithTag(String mac, int tag) {
        if (autoConnectEnabled) {
            SpHelper.put(lastConnectDeviceKey, "");

            Logger.error("SPUtils", tag + " setLastConnectDevice   device:" + bleDevice.fromJson(mac).toString());
            SpHelper.put(lastConnectDeviceKey, mac);
        }
    }

    //设备需要更新
    public void setDeviceNeedOta(boolean value) {
        SpHelper.put(deviceNeedOtaKey, value);
    }

    public String getDeviceSn() {
        return (String) SpHelper.get(deviceSnKey, "");
    }


    public boolean isAutoSync() {
        // Defaults to true, so sync is on until it is set false.
        return (boolean) SpHelper.get(autoSyncKey, true);
    }


    public String getLastConnectDevice() {
        return (String) SpHelper.get(lastConnectDeviceKey, "");
    }

    public String getLastConnectDeviceName() {
        return (String) SpHelper.get(lastConnectDeviceNameKey, "");
    }

    /**
     * Reads the same key as getLeftEarItems and returns the raw JSON array text, or "" when unset.
     */
    public String getLeftEarItemListJson() {
        return (String) SpHelper.get(KEY_LEFT_EAR_ITEM_LIST, "");
    }

    /**
     * SpHelper.putList reads the first element to choose the encoding, so an empty list throws
     * IndexOutOfBoundsException before anything is stored.
     */
    public <T> void setLeftEarItemList(List<T> list) {
        SpHelper.putList(KEY_LEFT_EAR_ITEM_LIST, list);
    }

    public <T> void setRightEarItemList(List<T> list) {
        SpHelper.putList(KEY_RIGHT_EAR_ITEM_LIST, list);
    }

    /**
     * Returns an empty list when the key is absent or empty; the stored text must be a JSON array,
     * as putList or setLeftEarItemListJson wrote it, or parsing throws.
     */
    public <T> List<T> getLeftEarItems(Class<T> type) {
        return SpHelper.getList(KEY_LEFT_EAR_ITEM_LIST, type);
    }


    public String getLocationCountry() {
        return (String) SpHelper.get(locationCountryKey, "");
    }

    /**
     * The caller's default is returned when the key is absent; a null default becomes "".
     */
    public String getCountry(String def) {
        return (String) SpHelper.get(KEY_SYSTEM_COUNTRY, def);
    }

    public String getLanguage(String def) {
        return (String) SpHelper.get(KEY_SYSTEM_LANGUAGE, def);
    }

    public int getDeviceModelCode() {
        // A key stored under another type makes SpHelper.get return null, and this unboxing cast
        // then throws NullPointerException; the same holds for every primitive getter here.
        return (int) SpHelper.get(deviceModelCodeKey, 0);
    }


    public boolean isConnectLeftEar() {
        return (boolean) SpHelper.get(connectLeftEarKey, false);
    }

    public boolean isConnectRightEar() {
        return (boolean) SpHelper.get(connectRightEarKey, false);
    }

    //双耳是否连接的状态
    public boolean isConnectTwoEar() {
        return (boolean) SpHelper.get(connectTwoEarKey, false);
    }

    public int getDeviceChannel() {
        return (int) SpHelper.get(deviceChannelKey, 1);
    }


    public String getDeviceModel() {
        return (String) SpHelper.get(deviceModelKey, "");
    }


    public boolean isDeviceNeedOta() {
        return (boolean) SpHelper.get(deviceNeedOtaKey, false);
    }

    public boolean isOnSearchPage() {
        return (boolean) SpHelper.get(onSearchPageKey, false);
    }

    public boolean isOnOtaPage() {
        return (boolean) SpHelper.get(onOtaPageKey, false);
    }


    public int getRepeatConnectTime() {
        return (int) SpHelper.get(repeatConnectTimeKey, 5);
    }

    public String getRightEarItemListJson() {
        return (String) SpHelper.get(KEY_RIGHT_EAR_ITEM_LIST, "");
    }

    public <T> List<T> getRightEarItems(Class<T> type) {
        return SpHelper.getList(KEY_RIGHT_EAR_ITEM_LIST, type);
    }


    public int getCurrentSceneModel() {
        return (int) SpHelper.get(currentSceneModelKey, 1);
    }

    //设置时间格式
    public void setTimeFormat(int format) {
        SpHelper.put(timeFormatKey, format);
    }

    public int getTimeFormat() {
        return (int) SpHelper.get(timeFormatKey, 24);
    }

    //判断用户是否主动断开
    public void setUserDisconnect(boolean isDisconnect) {
        SpHelper.put(userDisconnectKey, isDisconnect);
    }

    public boolean isUserDisconnect() {
        return (boolean) SpHelper.get(userDisconnectKey, false);
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnectEnabled = autoConnect;
    }

    public void setCountry(String country) {
        SpHelper.put(KEY_SYSTEM_COUNTRY, country);
    }

    public void setLanguage(String language) {
        SpHelper.put(KEY_SYSTEM_LANGUAGE, language);
    }

    public void setDeviceModelCode(int modelCode) {
        SpHelper.put(deviceModelCodeKey, modelCode);
    }

    public void setConnectLeftEar(boolean connectLeftEar) {
        SpHelper.put(connectLeftEarKey, connectLeftEar);
    }

    public void setConnectRightEar(boolean connectRightEar) {
        SpHelper.put(connectRightEarKey, connectRightEar);
    }

    public void setConnectTwoEar(boolean connectTwoEar) {
        SpHelper.put(connectTwoEarKey, connectTwoEar);
    }

    public void setDeviceChannel(int deviceChannel) {
        SpHelper.put(deviceChannelKey, deviceChannel);
    }

    public void setDeviceModel(String modelName) {
        SpHelper.put(deviceModelKey, modelName);
    }

    public void setDeviceSn(String value) {
        SpHelper.put(deviceSnKey, value);
    }

    public void setAutoSync(boolean isAutoSyn) {
        SpHelper.put(autoSyncKey, isAutoSyn);
    }

    /**
     * Goes through the same auto-connect check, so nothing is stored while auto-connect is off.
     */
    public void setLastConnectDevice(String device) {
        setLastConnectDeviceWithTag(device, 99999);
    }


    // 存储上一次连接上的设备名称
    public void setLastConnectDeviceName(String s) {
        SpHelper.put(lastConnectDeviceNameKey, s);

    }

    /**
     * Writes raw text under the key that setLeftEarItemList and getLeftEarItems use, so it must be
     * a JSON array for later list reads.
     */
    public void setLeftEarItemListJson(String s) {
        SpHelper.put(KEY_LEFT_EAR_ITEM_LIST, s);
    }

    public void setLocationCountry(String data) {
        SpHelper.put(locationCountryKey, data);
    }

    public void setOnSearchPage(boolean value) {
        SpHelper.put(onSearchPageKey, value);
    }

    public void setOnOtaPage(boolean value) {
        SpHelper.put(onOtaPageKey, value);
    }

    public void setRepeatConnectTime(int time) {
        SpHelper.put(repeatConnectTimeKey, time);
    }

    /**
     * Shares its key with the right-ear list methods; the text must be a JSON array for
     * getRightEarItems to parse it.
     */
    public void setRightEarItemListJson(String s) {
        SpHelper.put(KEY_RIGHT_EAR_ITEM_LIST, s);
    }

    public void setCurrentSceneModel(int currentSceneModel) {
        SpHelper.put(currentSceneModelKey, currentSceneModel);
    }

}
