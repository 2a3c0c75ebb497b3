/*
 * Parcelable bean for a pass with a String id, an int pass type and a display name. It is written
 * and read as string, int, string, in that order.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformPass implements Parcelable {
    /**
     * Android builds instances through this CREATOR, which calls the protected Parcel constructor.
     */
    public static final Creator<PlatformPass> CREATOR = new Creator<PlatformPass>() {
        @Override
        public PlatformPass createFromParcel(Parcel source) {
            return new PlatformPass(source);
        }

        @Override
        public PlatformPass[] newArray(int size) {
            return new PlatformPass[size];
        }
    };
    private String id;
    private int passType;
    private String passName;

    public PlatformPass() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPassType() {
        return passType;
    }

    public void setPassType(int passType) {
        this.passType = passType;
    }

    public String getPassName() {
        return passName;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    /**
     * Returns only passName, so wherever the object is turned into text it shows the name, or null
     * if no name was set.
     */
    @Override
    public String toString() {
        return passName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.passType);
        dest.writeString(this.passName);
    }

    protected PlatformPass(Parcel in) {
        this.id = in.readString();
        this.passType = in.readInt();
        this.passName = in.readString();
    }
}
