/*
 * Adds an audit entry's details on top of BankChannelConfig and passes them between Android
 * components as a Parcelable. The entry holds merchant and store codes and names, a configure
 * type, a merchant flag, a pass id, Alipay and WeChat rate ids, and a creation time string.
 * writeToParcel writes ten values in a set order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Every numeric field is a boxed Integer, so
 * each can be null and is parceled with writeValue and readValue.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigureCommonAuditParamOut extends BankChannelConfig implements Parcelable {

    private Integer configureType;
    private String coreMerchantCode;
    private String coreMerchantName;
    private String storeNo;
    private String storeName;

    /**
     * A nullable flag with no range check, read and written like the other Integer fields.
     */
    private Integer merchantFlag;

    private Integer passId;//通道id
    private  Integer alipayRateId;//支付宝费率id
    private  Integer wechatRateId;//wechatRateId微信费率id

    public Integer getPassId() {
        return passId;
    }

    public void setPassId(Integer passId) {
        this.passId = passId;
    }

    public Integer getAlipayRateId() {
        return alipayRateId;
    }

    public void setAlipayRateId(Integer alipayRateId) {
        this.alipayRateId = alipayRateId;
    }

    public Integer getWechatRateId() {
        return wechatRateId;
    }

    public void setWechatRateId(Integer wechatRateId) {
        this.wechatRateId = wechatRateId;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    /**
     * Declared after its accessors, which makes no difference in Java. Its parcel slot is fixed as
     * the tenth and last value.
     */
    private  String gmtCreated;

    public Integer getConfigureType() {
        return configureType;
    }

    public void setConfigureType(Integer configureType) {
        this.configureType = configureType;
    }
    public String getCoreMerchantCode() {
        return coreMerchantCode;
    }

    public void setCoreMerchantCode(String coreMerchantCode) {
        this.coreMerchantCode = coreMerchantCode;
    }

    public String getCoreMerchantName() {
        return coreMerchantName;
    }

    public void setCoreMerchantName(String coreMerchantName) {
        this.coreMerchantName = coreMerchantName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    public Integer getMerchantFlag() {
        return merchantFlag;
    }

    public void setMerchantFlag(Integer merchantFlag) {
        this.merchantFlag = merchantFlag;
    }



    /**
     * No file descriptors are parceled, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format: configureType, the four merchant and store
     * strings, merchantFlag, passId, alipayRateId, wechatRateId, then gmtCreated. The constructor
     * below must read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue rather than writeInt, so a null configureType comes back as null instead
        // of throwing during unboxing.
        dest.writeValue(this.configureType);
        dest.writeString(this.coreMerchantCode);
        dest.writeString(this.coreMerchantName);
        dest.writeString(this.storeNo);
        dest.writeString(this.storeName);
        dest.writeValue(this.merchantFlag);
        dest.writeValue(this.passId);
        dest.writeValue(this.alipayRateId);
        dest.writeValue(this.wechatRateId);
        dest.writeString(this.gmtCreated);
    }

    public ConfigureCommonAuditParamOut() {
    }

    /**
     * Mirrors writeToParcel, and each readValue result is cast to Integer and may be null.
     */
    protected ConfigureCommonAuditParamOut(Parcel in) {
        this.configureType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.coreMerchantCode = in.readString();
        this.coreMerchantName = in.readString();
        this.storeNo = in.readString();
        this.storeName = in.readString();
        this.merchantFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.passId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.alipayRateId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wechatRateId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gmtCreated = in.readString();
    }

    /**
     * Creator resolves without qualification because this class implements Parcelable and inherits
     * its nested interface. The field must stay public, static and named CREATOR for Android to
     * find it.
     */
    public static final Creator<ConfigureCommonAuditParamOut> CREATOR = new Creator<ConfigureCommonAuditParamOut>() {
        @Override
        public ConfigureCommonAuditParamOut createFromParcel(Parcel source) {
            return new ConfigureCommonAuditParamOut(source);
        }

        @Override
        public ConfigureCommonAuditParamOut[] newArray(int size) {
            return new ConfigureCommonAuditParamOut[size];
        }
    };
}
