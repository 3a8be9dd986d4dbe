/*
 * Holds a DSP information reply as seven plain ints, each 0 until set, with accessors and a
 * toString that lists them in declaration order.
 */
package device.receive;

import data.DeviceData;

/**
 * DSP信息回复数据
 */
public class DspInfoReceive extends DeviceData {
    /**
     * custom, project, version and ch are stored as given; this class attaches no meaning to their
     * values.
     */
    public int custom;
    public int project;
    public int version;
    public int ch;
    /**
     * The date is kept as three separate ints with no validation, so any combination of year,
     * month and day is accepted.
     */
    public int dateY;//日期（年）
    public int dateM;//日期（月）
    public int dateD;//日期（日）

    public int getProject() {
        return project;
    }

    public int getVersion() {
        return version;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public void setDateD(int dateD) {
        this.dateD = dateD;
    }

    public void setDateM(int dateM) {
        this.dateM = dateM;
    }

    public void setDateY(int dateY) {
        this.dateY = dateY;
    }

    public void setProject(int project) {
        this.project = project;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getCh() {
        return ch;
    }

    public int getCustom() {
        return custom;
    }

    public int getDateD() {
        return dateD;
    }

    public int getDateM() {
        return dateM;
    }

    public int getDateY() {
        return dateY;
    }

    /**
     * toString prints the three date parts as separate fields rather than one formatted date.
     */
    @Override
    public String toString() {
        return "DspInfoReceive{" +
                "custom=" + custom +
                ", project=" + project +
                ", version=" + version +
                ", ch=" + ch +
                ", dateY=" + dateY +
                ", dateM=" + dateM +
                ", dateD=" + dateD +
                '}';
    }
}
