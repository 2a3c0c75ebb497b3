/*
 * Carries one channel configuration record across Android component boundaries as a Parcelable.
 * The record holds a card number, a trade type, separate Alipay and WeChat rates with their
 * display names, and an audit status and remark. All thirteen fields are flattened into the Parcel
 * in declaration order, and the protected constructor, which CREATOR calls, restores them in that
 * same order. Rates are kept as BigDecimal so decimal values survive without floating-point
 * rounding.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class BankChannelConfig implements Parcelable {
    /**
     * Primitive ints default to 0 when never set, so here a 0 cannot be told apart from an unset
     * value.
     */
    private int id;
    private int configureCommonAuditId;
    private String configureName;
    private String cardNo;
    private String tradeTypeName;
    /**
     * May be null, because writeSerializable and readSerializable carry a null through the Parcel
     * unchanged.
     */
    private BigDecimal alipayRate;
    private BigDecimal wechatRate;
    private String auditorRemark;
    private int auditorStatus;
    private String passName;
    private String alipayRateName;
    private String wechatRateName;
    private int passType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getConfigureCommonAuditId() {
        return configureCommonAuditId;
    }

    public void setConfigureCommonAuditId(int configureCommonAuditId) {
        this.configureCommonAuditId = configureCommonAuditId;
    }

    public String getConfigureName() {
        return configureName;
    }

    public void setConfigureName(String configureName) {
        this.configureName = configureName;
    }


    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public BigDecimal getAlipayRate() {
        return alipayRate;
    }

    public void setAlipayRate(BigDecimal alipayRate) {
        this.alipayRate = alipayRate;
    }

    public BigDecimal getWechatRate() {
        return wechatRate;
    }

    public void setWechatRate(BigDecimal wechatRate) {
        this.wechatRate = wechatRate;
    }

    public String getAuditorRemark() {
        return auditorRemark;
    }

    public void setAuditorRemark(String auditorRemark) {
        this.auditorRemark = auditorRemark;
    }

    public int getAuditorStatus() {
        return auditorStatus;
    }

    public void setAuditorStatus(int auditorStatus) {
        this.auditorStatus = auditorStatus;
    }

    public String getPassName() {
        return passName;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    public String getAlipayRateName() {
        return alipayRateName;
    }

    public void setAlipayRateName(String alipayRateName) {
        this.alipayRateName = alipayRateName;
    }

    public String getWechatRateName() {
        return wechatRateName;
    }

    public void setWechatRateName(String wechatRateName) {
        this.wechatRateName = wechatRateName;
    }

    public int getPassType() {
        return passType;
    }

    public void setPassType(int passType) {
        this.passType = passType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.configureCommonAuditId);
        dest.writeString(this.configureName);
        dest.writeString(this.cardNo);
        dest.writeString(this.tradeTypeName);
        // BigDecimal is not a Parcel primitive, so it goes through Java serialization. That is
        // heavier than writeString but keeps both value and scale, so 0.0038 reads back as 0.0038.
        dest.writeSerializable(this.alipayRate);
        dest.writeSerializable(this.wechatRate);
        dest.writeString(this.auditorRemark);
        dest.writeInt(this.auditorStatus);
        dest.writeString(this.passName);
        dest.writeString(this.alipayRateName);
        dest.writeString(this.wechatRateName);
        dest.writeInt(this.passType);
    }

    public BankChannelConfig() {
    }

    /**
     * Protected, so apart from CREATOR only subclasses and same-package code can call it.
     */
    protected BankChannelConfig(Parcel in) {
        this.id = in.readInt();
        this.configureCommonAuditId = in.readInt();
        this.configureName = in.readString();
        this.cardNo = in.readString();
        this.tradeTypeName = in.readString();
        // The cast holds only because writeToParcel put a BigDecimal or null at exactly this
        // position.
        this.alipayRate = (BigDecimal) in.readSerializable();
        this.wechatRate = (BigDecimal) in.readSerializable();
        this.auditorRemark = in.readString();
        this.auditorStatus = in.readInt();
        this.passName = in.readString();
        this.alipayRateName = in.readString();
        this.wechatRateName = in.readString();
        this.passType = in.readInt();
    }

    /**
     * Required by the Parcelable contract. Android looks up this static field by the name CREATOR
     * and uses it to rebuild single instances and typed arrays.
     */
    public static final Parcelable.Creator<BankChannelConfig> CREATOR = new Parcelable.Creator<BankChannelConfig>() {
        @Override
        public BankChannelConfig createFromParcel(Parcel source) {
            return new BankChannelConfig(source);
        }

        @Override
        public BankChannelConfig[] newArray(int size) {
            return new BankChannelConfig[size];
        }
    };
}
