/*
 * Holds one bank or sub-branch choice as a plain Android Parcelable model, so it can be passed
 * between components inside an Intent or Bundle. Equality and hashing use the two bank strings and
 * the two sub-branch strings but leave out the recommend flag. toString yields only the name, so
 * any view that renders objects through toString shows the bank name.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Bank implements Parcelable {
    private String code;
    private String name;
    private String subbranchBankId;
    private String subbranchName;
    /**
     * Written and read as a single byte, 1 for true and 0 for false. It takes no part in equals or
     * hashCode, so two banks that differ only here compare equal.
     */
    private boolean isRecommend;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubbranchBankId() {
        return subbranchBankId;
    }

    public void setSubbranchBankId(String subbranchBankId) {
        this.subbranchBankId = subbranchBankId;
    }

    public String getSubbranchName() {
        return subbranchName;
    }

    public void setSubbranchName(String subbranchName) {
        this.subbranchName = subbranchName;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    @Override
    public String toString() {
        // Returns null when no name has been set.
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bank bank = (Bank) o;

        // Each field is compared null-safely: two nulls match, while a null and a non-null value
        // differ.
        if (code != null ? !code.equals(bank.code) : bank.code != null) return false;
        if (name != null ? !name.equals(bank.name) : bank.name != null) return false;
        if (subbranchBankId != null ? !subbranchBankId.equals(bank.subbranchBankId) : bank.subbranchBankId != null)
            return false;
        return subbranchName != null ? subbranchName.equals(bank.subbranchName) : bank.subbranchName == null;

    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals with the usual 31 multiplier, so equal banks always
        // hash alike. A null field contributes 0.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (subbranchBankId != null ? subbranchBankId.hashCode() : 0);
        result = 31 * result + (subbranchName != null ? subbranchName.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly,
        // because a Parcel stores values by position, not by name.
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.subbranchBankId);
        dest.writeString(this.subbranchName);
        dest.writeByte(this.isRecommend ? (byte) 1 : (byte) 0);
    }

    public Bank() {
    }

    protected Bank(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.subbranchBankId = in.readString();
        this.subbranchName = in.readString();
        // Any nonzero byte reads back as true.
        this.isRecommend = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Bank> CREATOR = new Parcelable.Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel source) {
            return new Bank(source);
        }

        @Override
        public Bank[] newArray(int size) {
            return new Bank[size];
        }
    };
}
