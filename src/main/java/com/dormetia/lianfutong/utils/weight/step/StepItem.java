/*
 * Holds one step's label and reach state, and writes both to a Parcel so steps can travel in a
 * Bundle or Intent. HorizontalStepView reads getState, where only 1 counts as reached.
 */
package com.dormetia.lianfutong.utils.weight.step;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a HorizontalStepView: its label and its state, 1 reached, -1 not yet reached.
 */
public class StepItem implements Parcelable {

    private final String name;
    private int state;

    public StepItem(String name, int state) {
        this.name = name;
        this.state = state;
    }

    /**
     * Reads in the same order writeToParcel writes, name then state; changing one order without
     * the other swaps the values.
     */
    protected StepItem(Parcel in) {
        name = in.readString();
        state = in.readInt();
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR, which the platform calls to rebuild single items
     * and arrays.
     */
    public static final Creator<StepItem> CREATOR = new Creator<StepItem>() {
        @Override
        public StepItem createFromParcel(Parcel in) {
            return new StepItem(in);
        }

        @Override
        public StepItem[] newArray(int size) {
            return new StepItem[size];
        }
    };
}
