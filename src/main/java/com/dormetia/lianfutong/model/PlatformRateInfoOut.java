/*
 * Holds one rate option (id, name, decimal rate and pay type) and shows it as text through
 * toString, which is the text a list picker displays. A shared NONE instance gives the empty
 * choice, and the Parcelable methods write the four fields in order and read them back in that
 * same order through CREATOR.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * One rate of a pass. payType 1 is Alipay and 2 is WeChat. NONE is the "no rate" entry the
 * pickers add at the end of a list.
 */
public class PlatformRateInfoOut implements Parcelable {

    private Integer rateId;
    private String rateName;
    private BigDecimal rate;
    private int payType;

    /**
     * Built by the private name-only constructor, so rateId and rate stay null and payType is 0;
     * toString therefore shows just the name. It is a single shared instance, so calling a setter
     * on it changes it for every holder.
     */
    public static final PlatformRateInfoOut NONE = new PlatformRateInfoOut("无");

    private PlatformRateInfoOut(String rateName) {
        this.rateName = rateName;
    }

    public Integer getRateId() {
        return rateId;
    }

    public void setRateId(Integer rateId) {
        this.rateId = rateId;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    @Override
    public String toString() {
        // Rounds to two places half up. Example: name "A" with rate 0.385 gives "A 0.39", 0.3849
        // gives "A 0.38", and a null rate gives just "A".
        return rate == null ? rateName : rateName + " " + rate.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.rateId);
        dest.writeString(this.rateName);
        // BigDecimal goes through Java serialization; a null rate round-trips as null.
        dest.writeSerializable(this.rate);
        dest.writeInt(this.payType);
    }

    public PlatformRateInfoOut() {
    }

    protected PlatformRateInfoOut(Parcel in) {
        this.rateId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rateName = in.readString();
        this.rate = (BigDecimal) in.readSerializable();
        this.payType = in.readInt();
    }

    public static final Parcelable.Creator<PlatformRateInfoOut> CREATOR = new Parcelable.Creator<PlatformRateInfoOut>() {
        @Override
        public PlatformRateInfoOut createFromParcel(Parcel source) {
            return new PlatformRateInfoOut(source);
        }

        @Override
        public PlatformRateInfoOut[] newArray(int size) {
            return new PlatformRateInfoOut[size];
        }
    };
}
