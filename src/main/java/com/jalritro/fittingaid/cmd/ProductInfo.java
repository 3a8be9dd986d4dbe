/*
 * A Parcelable value object holding seven product text fields: code, name, model, brand, category,
 * series and description. It can be written to and rebuilt from an Android Parcel, and has plain
 * getters and setters. writeToParcel and both readers must keep the same field order, because a
 * Parcel stores strings by position and not by name.
 */
package com.jalritro.fittingaid.cmd;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductInfo implements Parcelable {
    public String code;
    public String name;
    public String model;
    public String brand;
    public String category;
    public String series;
    public String description;

    public ProductInfo() {
    }

    /**
     * Reads the seven strings in the same order that writeToParcel writes them. It fills an
     * existing object, while the Parcel constructor builds a new one with the same steps.
     */
    public void readFromParcel(Parcel parcel) {
        this.code = parcel.readString();
        this.name = parcel.readString();
        this.model = parcel.readString();
        this.brand = parcel.readString();
        this.category = parcel.readString();
        this.series = parcel.readString();
        this.description = parcel.readString();
    }

    /**
     * The field order here is the contract for readFromParcel and the Parcel constructor. Adding,
     * removing or reordering a field means changing all three together, or later fields will be
     * read into the wrong members.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.code);
        parcel.writeString(this.name);
        parcel.writeString(this.model);
        parcel.writeString(this.brand);
        parcel.writeString(this.category);
        parcel.writeString(this.series);
        parcel.writeString(this.description);
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are stored.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild ProductInfo objects and arrays from a Parcel.
     * createFromParcel hands off to the Parcel constructor.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        public ProductInfo createFromParcel(Parcel parcel) {
            return new ProductInfo(parcel);
        }

        public ProductInfo[] newArray(int i) {
            return new ProductInfo[i];
        }
    };

    /**
     * Repeats the reads in readFromParcel, so any change to the field list must be made in both
     * places.
     */
    public ProductInfo(Parcel parcel) {
        this.code = parcel.readString();
        this.name = parcel.readString();
        this.model = parcel.readString();
        this.brand = parcel.readString();
        this.category = parcel.readString();
        this.series = parcel.readString();
        this.description = parcel.readString();
    }

    public String getModel() {
        return model;
    }

    public String getSeries() {
        return series;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setCategory(String str) {
        this.category = str;
    }

    public void setBrand(String str) {
        this.brand = str;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public void setModel(String str) {
        this.model = str;
    }

    public void setSeries(String str) {
        this.series = str;
    }

    public String getCategory() {
        return this.category;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        this.name = str;
    }
}
