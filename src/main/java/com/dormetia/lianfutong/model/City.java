/*
 * A city held as a parcelable id, name and parent-province id. CREATOR reads them back in the
 * order writeToParcel wrote them.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of the address pickers. p_id is the id of its province.
 */
public class City implements Parcelable {

    private String id;
    private String name;
    private String p_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    @Override
    public String toString() {
        // Widgets that list items through toString show the city name. It returns null if the name
        // was never set.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With id, name and p_id written as A, B, C, reading them back in any other order yields a
        // City whose fields hold each other's values. Both methods must change together.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.p_id);
    }

    public City() {
    }

    protected City(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.p_id = in.readString();
    }

    /**
     * CREATOR must stay public static final under this exact name, because Android looks it up by
     * that name when unparcelling a City.
     */
    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
