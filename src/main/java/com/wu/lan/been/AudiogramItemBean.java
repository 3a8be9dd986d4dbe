/*
 * Holds one audiogram point (a frequency kept both in hertz and as a display label, a volume, and
 * a filled flag) and carries it through Android Parcels. Each constructor works out whichever
 * frequency form it is not given. writeToParcel and the Parcel constructor move the four fields in
 * the same fixed order.
 */
package com.wu.lan.been;

import android.os.Parcel;
import android.os.Parcelable;

public class AudiogramItemBean implements Parcelable {
    private int frequencyForInt;  //频率

    private String frequency;  //频率

    private int volume; //音量

    private boolean itemCheck; //是否已填充


    public AudiogramItemBean(int frequencyForInt, int volume,boolean itemCheck) {
        this.frequencyForInt = frequencyForInt;
        this.frequency = getFrequencyByInt(frequencyForInt);
        this.volume = volume;
        this.itemCheck=itemCheck;
    }

    public AudiogramItemBean(String frequency, int volume, boolean itemCheck) {
        this.frequencyForInt = getFrequencyForInt(frequency);
        this.frequency = frequency;
        this.volume = volume;
        this.itemCheck=itemCheck;
    }

    /**
     * Lets Android rebuild items from a Parcel through the Parcel constructor and create typed
     * arrays of them.
     */
    public static final Creator<AudiogramItemBean> CREATOR = new Creator<AudiogramItemBean>() {
        @Override
        public AudiogramItemBean createFromParcel(Parcel in) {
            return new AudiogramItemBean(in);
        }

        @Override
        public AudiogramItemBean[] newArray(int size) {
            return new AudiogramItemBean[size];
        }
    };

    /**
     * Integer division drops any remainder above a whole thousand: 2000 gives "2K", 1500 gives
     * "1K", and 500 stays "500".
     */
    private String getFrequencyByInt(int frequencyForInt) {
        return frequencyForInt >= 1000 ? frequencyForInt/1000+"K" : String.valueOf(frequencyForInt);
    }

    /**
     * With a "K", only the first character is parsed and multiplied by 1000, so "4K" gives 4000.
     * Otherwise the whole string is parsed, and a non-numeric value throws NumberFormatException.
     */
    private int getFrequencyForInt(String frequency) {
        return frequency.contains("K") ? Integer.valueOf(frequency.substring(0,1))*1000 : Integer.valueOf(frequency);
    }

    public int getFrequencyForInt() {
        return frequencyForInt;
    }

    /**
     * Only the hertz value changes here and the label is left as it was, so both setters are
     * needed to keep the two forms matching.
     */
    public void setFrequencyForInt(int frequencyForInt) {
        this.frequencyForInt = frequencyForInt;
    }

    /**
     * Takes both frequency forms as given, with no check that they agree.
     */
    public AudiogramItemBean(int frequencyForInt, String frequency,int volume, boolean itemCheck) {
        this.frequencyForInt = frequencyForInt;
        this.frequency=frequency;
        this.volume = volume;
        this.itemCheck=itemCheck;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other misreads every later field.
     */
    public AudiogramItemBean(Parcel in) {
        frequencyForInt = in.readInt();
        frequency = in.readString();
        volume = in.readInt();
        itemCheck = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(frequencyForInt);
        dest.writeString(frequency);
        dest.writeInt(volume);
        dest.writeByte((byte) (itemCheck ? 1 : 0));
    }

    public String getFrequency() {
        return frequency;
    }


    public int getVolume() {
        return volume;
    }


    public boolean isItemCheck() {
        return itemCheck;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setItemCheck(boolean itemCheck) {
        this.itemCheck = itemCheck;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "AudiogramItemBean{" +
                "frequencyForInt=" + frequencyForInt +
                ", frequency='" + frequency + '\'' +
                ", volume=" + volume +
                ", itemCheck=" + itemCheck +
                '}';
    }
}
