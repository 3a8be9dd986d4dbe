/*
 * Persists one fitting record as a greenDAO entity. The left and right result lists are stored as
 * JSON strings, alongside an int fitting object, a time string, a model and a serial number.
 * Callers either set the JSON directly or pass lists of frequency-volume pairs, which
 * FittingItemJson converts to and from text on every call. The stored strings therefore stay the
 * only copy of the list data.
 */
package com.wu.lan.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

import java.util.List;

import json.FittingItemJson;

@Entity
public class FittingDataEntity {
    private int fittingObject;
    private String leftDataJson;
    private String rightDataJson;
    private String fittingTime;
    private String model;
    private String sn;
    /**
     * Boxed so it can be null on a new record; with autoincrement, greenDAO assigns the key on
     * insert.
     */
    @Id(autoincrement = true)
    private Long id;





    @Keep
    public FittingDataEntity(Long id, int fittingObject, String leftDataJson, String rightDataJson, String fittingTime, String model, String sn) {
        this.id = id;
        this.fittingObject = fittingObject;
        this.leftDataJson = leftDataJson;
        this.rightDataJson = rightDataJson;
        this.fittingTime = fittingTime;
        this.model = model;
        this.sn = sn;
    }

    @Keep
    public FittingDataEntity() {
    }

    public int getFittingObject() {
        return fittingObject;
    }

    public String getFittingTime() {
        return fittingTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * Parses leftDataJson anew on each call, so changes made to the returned list are not stored
     * until setLeftData is called with it.
     */
    public List<FittingItemEntity> getLeftData() {
        return FittingItemJson.fromJson(leftDataJson);
    }

    public String getLeftDataJson() {
        return leftDataJson;
    }

    public String getModel() {
        return model;
    }

    public List<FittingItemEntity> getRightData() {
        return FittingItemJson.fromJson(rightDataJson);
    }

    public String getRightDataJson() {
        return rightDataJson;
    }

    public String getSn() {
        return sn;
    }

    public void setFittingObject(int fittingObject) {
        this.fittingObject = fittingObject;
    }

    public void setFittingTime(String fittingTime) {
        this.fittingTime = fittingTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Replaces the stored JSON with the serialized list; the list object itself is not kept.
     */
    public void setLeftData(List<FittingItemEntity> leftData) {
        this.leftDataJson = FittingItemJson.toJson(leftData);
    }

    public void setLeftDataJson(String leftDataJson) {
        this.leftDataJson = leftDataJson;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRightData(List<FittingItemEntity> rightData) {
        this.rightDataJson = FittingItemJson.toJson(rightData);
    }

    public void setRightDataJson(String rightDataJson) {
        this.rightDataJson = rightDataJson;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Prints the raw JSON strings rather than parsed lists.
     */
    @Override
    public String toString() {
        return "FittingDataEntity{" +
                "id=" + id +
                ", fittingObject=" + fittingObject +
                ", leftDataJson='" + leftDataJson + '\'' +
                ", rightDataJson='" + rightDataJson + '\'' +
                ", fittingTime='" + fittingTime + '\'' +
                ", model='" + model + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }

    /**
     * One frequency and volume pair inside the left or right JSON lists.
     */
    public static class FittingItemEntity {
        private int frequency;
        private int volume;

        public FittingItemEntity(int frequency, int volume) {
            this.frequency = frequency;
            this.volume = volume;
        }

        /**
         * Leaves both values at zero until they are set.
         */
        public FittingItemEntity() {
        }

        public int getFrequency() {
            return frequency;
        }

        public int getVolume() {
            return volume;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        @Override
        public String toString() {
            return "FittingItemEntity{" +
                    "frequency=" + frequency +
                    ", volume=" + volume +
                    '}';
        }
    }
}
