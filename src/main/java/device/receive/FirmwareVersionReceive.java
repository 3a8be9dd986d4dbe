/*
 * Holds a firmware and device information reply: model and version fields for the earbuds and the
 * charging case, identifiers, battery, language and sensor settings. Every field has a getter and
 * a setter, and toString lists the fields in an order that differs from their declarations.
 */
package device.receive;

import data.DeviceData;

/**
 * 固件版本信息回复数据
 */
public class FirmwareVersionReceive extends DeviceData {
    public int language;//语言
    /**
     * sensorsSwitch and sensorsStatus are separate ints; nothing here ties the status to the
     * switch.
     */
    public int sensorsSwitch;//传感器开关
    public int sensorsStatus;//传感器状态
    /**
     * String fields stay null until set. toString then prints the word null, because the strings
     * are concatenated without quotes.
     */
    public String deviceModel;//设备型号
    /**
     * Hardware versions are ints while software versions are strings, so a software version keeps
     * whatever text it was given.
     */
    public int hardwareVersion;//硬件版本
    public String softwareVersion;//软件版本
    public int cdzHardwareVersion;//充电仓硬件版本
    public String cdzSoftwareVersion;//充电仓软件版本
    public String sn;//固件SN
    public String mac;//mac地址
    /**
     * battery is a single int with no range check and reads 0 until set.
     */
    public int battery;//电量

    public int getLanguage(){
        return language;
    }


    public String getMac() {
        return mac;
    }

    public int getSensorsStatus() {
        return sensorsStatus;
    }

    public int getSensorsSwitch() {
        return sensorsSwitch;
    }

    public String getSn() {
        return sn;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }


    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setCdzHardwareVersion(int cdzHardwareVersion) {
        this.cdzHardwareVersion = cdzHardwareVersion;
    }

    public void setCdzSoftwareVersion(String cdzSoftwareVersion) {
        this.cdzSoftwareVersion = cdzSoftwareVersion;
    }

    public int getBattery() {
        return battery;
    }

    public int getCdzHardwareVersion() {
        return cdzHardwareVersion;
    }

    public String getCdzSoftwareVersion() {
        return cdzSoftwareVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getHardwareVersion() {
        return hardwareVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setHardwareVersion(int hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSensorsStatus(int sensorsStatus) {
        this.sensorsStatus = sensorsStatus;
    }

    public void setSensorsSwitch(int sensorsSwitch) {
        this.sensorsSwitch = sensorsSwitch;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /**
     * toString spells the charging-case fields as CDZHardwareVersion and CDZSoftwareVersion, in
     * capitals unlike the field names.
     */
    @Override
    public String toString() {
        return "FirmwareVersionReceive{" +
                "deviceModel=" + deviceModel +
                ", hardwareVersion=" + hardwareVersion +
                ", softwareVersion=" + softwareVersion +
                ", CDZHardwareVersion=" + cdzHardwareVersion +
                ", CDZSoftwareVersion=" + cdzSoftwareVersion +
                ", sn=" + sn +
                ", mac=" + mac +
                ", battery=" + battery +
                ", language=" + language +
                ", sensorsSwitch=" + sensorsSwitch +
                ", sensorsStatus=" + sensorsStatus +
                '}';
    }
}
