/*
 * Holds a supported-functions reply: five strings that identify the firmware build and customer,
 * one alarm count, and one boolean flag per optional feature. Every field is public and also has a
 * getter and a setter, though the accessors are not in field order. toString prints every field,
 * with the strings in single quotes.
 */
package device.receive;

/**
 * 功能列表回复数据
 */

public class SupportFunctionReceive {
    /**
     * Identification strings are null until set and are stored as given; toString prints an unset
     * one as 'null'.
     */
    public String projectBranch;//项目分支
    public String firmwarePlate;//固件平台
    public String firmwareModel;//固件型号
    /**
     * customerBranch and projectBranch are distinct strings, and nothing here relates one to the
     * other.
     */
    public String customerBranch;///用户分支
    /**
     * plateFirmwareCustomerNumber is a String, so any leading zeros or letters in it are kept
     * exactly as given.
     */
    public String plateFirmwareCustomerNumber;//平台固件客户号
    /**
     * Every support flag defaults to false, so a reply that never sets a flag reports that feature
     * as unsupported.
     */
    public boolean supportHeartRate;//支持心率功能
    public boolean supportBloodPressure;//支持血压功能
    public boolean supportBloodOxygen;//支持血氧功能
    public boolean supportBloodSugar;//支持血糖功能
    public boolean supportBloodFat;//支持血脂功能
    public boolean supportUricAcid;//支持尿酸功能
    public boolean supportTargetSet;//支持目标设置功能
    /**
     * supportECG and supportHeartRate are separate flags; neither implies the other here.
     */
    public boolean supportECG;//支持心电图功能
    public boolean supportOTA;//支持OTA功能
    public boolean supportWeather;//支持天气功能
    /**
     * alarmCount is the only numeric field. It is stored without a range check and reads 0 until
     * set.
     */
    public int alarmCount;//闹钟个数
    public boolean supportNotice;//支持APP通知功能
    public boolean supportSteps;//支持计步功能
    public boolean supportSleep;//支持睡眠功能
    public boolean supportTemperature;//支持体温功能
    public boolean supportMultiSport;//支持多运动功能
    public boolean supportDialSync;//支持表盘同步
    public boolean supportAddressBookSync;//支持通讯录同步
    /**
     * supportGPS is independent of supportMultiSport; setting one leaves the other unchanged.
     */
    public boolean supportGPS;//支持gps运动功能
    public boolean supportWomenHealth;//支持女性健康功能
    public boolean supportMusicSync;//支持音乐同步功能
    public boolean supportGeoSensor;//支持地磁功能
    public boolean supportAliPay;//支持支付宝功能

    /**
     * Boolean flags use get-prefixed getters, so callers look for getSupportX rather than
     * isSupportX.
     */
    public int getAlarmCount() {
        return alarmCount;
    }

    public String getCustomerBranch() {
        return customerBranch;
    }

    /**
     * Each setter only assigns its own field; none checks or updates a related flag.
     */
    public void setSupportBloodPressure(boolean supportBloodPressure) {
        this.supportBloodPressure = supportBloodPressure;
    }

    public boolean getSupportDialSync() {
        return supportDialSync;
    }

    public boolean getSupportECG() {
        return supportECG;
    }

    public boolean getSupportGPS() {
        return supportGPS;
    }

    public boolean getSupportGeoSensor(){
        return supportGeoSensor;
    }

    public boolean getSupportHeartRate() {
        return supportHeartRate;
    }

    public boolean getSupportMultiSport() {
        return supportMultiSport;
    }

    public boolean getSupportMusicSync() {
        return supportMusicSync;
    }

    public void setSupportMultiSport(boolean supportMultiSport) {
        this.supportMultiSport = supportMultiSport;
    }

    public void setSupportTargetSet(boolean supportTargetSet) {
        this.supportTargetSet = supportTargetSet;
    }

    public boolean getSupportNotice() {
        return supportNotice;
    }

    public boolean getSupportOTA() {
        return supportOTA;
    }

    public String getFirmwareModel() {
        return firmwareModel;
    }

    public String getFirmwarePlate() {
        return firmwarePlate;
    }

    public String getPlateFirmwareCustomerNumber() {
        return plateFirmwareCustomerNumber;
    }

    public String getProjectBranch() {
        return projectBranch;
    }

    public boolean getSupportAddressBookSync() {
        return supportAddressBookSync;
    }

    public boolean getSupportBloodFat() {
        return supportBloodFat;
    }

    public boolean getSupportBloodOxygen() {
        return supportBloodOxygen;
    }

    public boolean getSupportBloodPressure() {
        return supportBloodPressure;
    }

    public boolean getSupportBloodSugar() {
        return supportBloodSugar;
    }

    public boolean getSupportSleep() {
        return supportSleep;
    }

    public boolean getSupportSteps() {
        return supportSteps;
    }

    public boolean getSupportTargetSet() {
        return supportTargetSet;
    }

    public boolean getSupportTemperature() {
        return supportTemperature;
    }

    public boolean getSupportUricAcid() {
        return supportUricAcid;
    }

    public boolean getSupportWeather() {
        return supportWeather;
    }

    public void setSupportUricAcid(boolean supportUricAcid) {
        this.supportUricAcid = supportUricAcid;
    }

    public boolean getSupportWomenHealth() {
        return supportWomenHealth;
    }

    public void setSupportWeather(boolean supportWeather) {
        this.supportWeather = supportWeather;
    }

    public boolean getSupportAliPay() {
        return supportAliPay;
    }

    public void setSupportWomenHealth(boolean supportWomenHealth) {
        this.supportWomenHealth = supportWomenHealth;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setSupportAliPay(boolean supportAliPay) {
        this.supportAliPay = supportAliPay;
    }

    public void setCustomerBranch(String customerBranch) {
        this.customerBranch = customerBranch;
    }

    public void setFirmwareModel(String firmwareModel) {
        this.firmwareModel = firmwareModel;
    }

    public void setFirmwarePlate(String firmwarePlate) {
        this.firmwarePlate = firmwarePlate;
    }

    public void setPlateFirmwareCustomerNumber(String plateFirmwareCustomerNumber) {
        this.plateFirmwareCustomerNumber = plateFirmwareCustomerNumber;
    }

    public void setProjectBranch(String projectBranch) {
        this.projectBranch = projectBranch;
    }

    public void setSupportAddressBookSync(boolean supportAddressBookSync) {
        this.supportAddressBookSync = supportAddressBookSync;
    }

    public void setSupportBloodFat(boolean supportBloodFat) {
        this.supportBloodFat = supportBloodFat;
    }

    public void setSupportBloodOxygen(boolean supportBloodOxygen) {
        this.supportBloodOxygen = supportBloodOxygen;
    }

    public void setSupportBloodSugar(boolean supportBloodSugar) {
        this.supportBloodSugar = supportBloodSugar;
    }

    public void setSupportDialSync(boolean supportDialSync) {
        this.supportDialSync = supportDialSync;
    }

    public void setSupportECG(boolean supportECG) {
        this.supportECG = supportECG;
    }

    public void setSupportGPS(boolean supportGPS) {
        this.supportGPS = supportGPS;
    }

    public void setSupportGeoSensor(boolean supportGeoSensor){
        this.supportGeoSensor = supportGeoSensor;
    }

    public void setSupportHeartRate(boolean supportHeartRate) {
        this.supportHeartRate = supportHeartRate;
    }

    public void setSupportMusicSync(boolean supportMusicSync) {
        this.supportMusicSync = supportMusicSync;
    }

    public void setSupportNotice(boolean supportNotice) {
        this.supportNotice = supportNotice;
    }

    public void setSupportOTA(boolean supportOTA) {
        this.supportOTA = supportOTA;
    }

    public void setSupportSleep(boolean supportSleep) {
        this.supportSleep = supportSleep;
    }

    public void setSupportSteps(boolean supportSteps) {
        this.supportSteps = supportSteps;
    }


    public void setSupportTemperature(boolean supportTemperature) {
        this.supportTemperature = supportTemperature;
    }

    @Override
    public String toString() {
        // toString labels supportAliPay as supportaliPay, with a lower-case a; the other labels
        // match the field names.
        return "SupportFunctionReceive{" +
                "projectBranch='" + projectBranch + '\'' +
                ", firmwarePlate='" + firmwarePlate + '\'' +
                ", firmwareModel='" + firmwareModel + '\'' +
                ", customerBranch='" + customerBranch + '\'' +
                ", plateFirmwareCustomerNumber='" + plateFirmwareCustomerNumber + '\'' +
                ", supportHeartRate=" + supportHeartRate +
                ", supportBloodPressure=" + supportBloodPressure +
                ", supportBloodOxygen=" + supportBloodOxygen +
                ", supportBloodSugar=" + supportBloodSugar +
                ", supportBloodFat=" + supportBloodFat +
                ", supportUricAcid=" + supportUricAcid +
                ", supportTargetSet=" + supportTargetSet +
                ", supportECG=" + supportECG +
                ", supportOTA=" + supportOTA +
                ", supportWeather=" + supportWeather +
                ", alarmCount=" + alarmCount +
                ", supportNotice=" + supportNotice +
                ", supportSteps=" + supportSteps +
                ", supportSleep=" + supportSleep +
                ", supportTemperature=" + supportTemperature +
                ", supportMultiSport=" + supportMultiSport +
                ", supportDialSync=" + supportDialSync +
                ", supportAddressBookSync=" + supportAddressBookSync +
                ", supportGPS=" + supportGPS +
                ", supportWomenHealth=" + supportWomenHealth +
                ", supportMusicSync=" + supportMusicSync +
                ", supportGeoSensor=" + supportGeoSensor +
                ", supportaliPay=" + supportAliPay +
                '}';
    }
}
