/*
 * Carries one region's code, name and parent code as strings, which toString and the Parcelable
 * methods use; nothing here checks that a parent code matches an existing region.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A province, city or district of the bank region picker. areaParentId is the areaCode of the
 * level above.
 */
public class Region implements Parcelable {

    private String areaCode;
    private String areaName;
    private String areaParentId;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaParentId() {
        return areaParentId;
    }

    public void setAreaParentId(String areaParentId) {
        this.areaParentId = areaParentId;
    }

    @Override
    public String toString() {
        // The label is the name alone, so two regions with the same name under different parents
        // look alike; it is null while unset.
        return areaName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.areaCode);
        dest.writeString(this.areaName);
        dest.writeString(this.areaParentId);
    }

    public Region() {
    }

    /**
     * Reads code, name and parent in the same order writeToParcel writes them; changing one order
     * without the other shifts every value into the wrong field.
     */
    protected Region(Parcel in) {
        this.areaCode = in.readString();
        this.areaName = in.readString();
        this.areaParentId = in.readString();
    }

    public static final Parcelable.Creator<Region> CREATOR = new Parcelable.Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel source) {
            return new Region(source);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
