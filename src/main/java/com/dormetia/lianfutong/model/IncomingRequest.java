package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An Alipay or WeChat channel application of the bank products, filled in step by step.
 */
public class IncomingRequest implements Parcelable {

    private String configureCommonAuditId;
    private String coreMerchantCode;
    private String storeNo;
    private String alipaySettlementConfigureName;
    private String alipaySettlementRateId;
    private String wechatSettlementConfigureName;
    private String wechatSettlementRateId;
    private String fullNameCn;
    private String nameCn;
    private String customerPhone;
    private String tradeType;
    private String tradeTypeName;
    private int configureType;
    private int contactType;
    private String contactName;
    private String certificateNo;
    private String contactPhone;
    private String contactMobile;
    private String contactEmail;
    private String remark;
    private String province;
    private int provinceId;
    private String city;
    private int cityId;
    private String area;
    private int areaId;
    private String address;
    private int businessLicenseType;
    private String businessLicenseNo;
    private String cardNo;
    private String cardHolderName;

    public String getConfigureCommonAuditId() {
        return configureCommonAuditId;
    }

    public void setConfigureCommonAuditId(String configureCommonAuditId) {
        this.configureCommonAuditId = configureCommonAuditId;
    }

    public String getCoreMerchantCode() {
        return coreMerchantCode;
    }

    public void setCoreMerchantCode(String coreMerchantCode) {
        this.coreMerchantCode = coreMerchantCode;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getAlipaySettlementConfigureName() {
        return alipaySettlementConfigureName;
    }

    public void setAlipaySettlementConfigureName(String alipaySettlementConfigureName) {
        this.alipaySettlementConfigureName = alipaySettlementConfigureName;
    }

    public String getAlipaySettlementRateId() {
        return alipaySettlementRateId;
    }

    public void setAlipaySettlementRateId(String alipaySettlementRateId) {
        this.alipaySettlementRateId = alipaySettlementRateId;
    }

    public String getWechatSettlementConfigureName() {
        return wechatSettlementConfigureName;
    }

    public void setWechatSettlementConfigureName(String wechatSettlementConfigureName) {
        this.wechatSettlementConfigureName = wechatSettlementConfigureName;
    }

    public String getWechatSettlementRateId() {
        return wechatSettlementRateId;
    }

    public void setWechatSettlementRateId(String wechatSettlementRateId) {
        this.wechatSettlementRateId = wechatSettlementRateId;
    }

    public String getFullNameCn() {
        return fullNameCn;
    }

    public void setFullNameCn(String fullNameCn) {
        this.fullNameCn = fullNameCn;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public int getConfigureType() {
        return configureType;
    }

    public void setConfigureType(int configureType) {
        this.configureType = configureType;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBusinessLicenseType() {
        return businessLicenseType;
    }

    public void setBusinessLicenseType(int businessLicenseType) {
        this.businessLicenseType = businessLicenseType;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.configureCommonAuditId);
        dest.writeString(this.coreMerchantCode);
        dest.writeString(this.storeNo);
        dest.writeString(this.alipaySettlementConfigureName);
        dest.writeString(this.alipaySettlementRateId);
        dest.writeString(this.wechatSettlementConfigureName);
        dest.writeString(this.wechatSettlementRateId);
        dest.writeString(this.fullNameCn);
        dest.writeString(this.nameCn);
        dest.writeString(this.customerPhone);
        dest.writeString(this.tradeType);
        dest.writeString(this.tradeTypeName);
        dest.writeInt(this.configureType);
        dest.writeInt(this.contactType);
        dest.writeString(this.contactName);
        dest.writeString(this.certificateNo);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactMobile);
        dest.writeString(this.contactEmail);
        dest.writeString(this.remark);
        dest.writeString(this.province);
        dest.writeInt(this.provinceId);
        dest.writeString(this.city);
        dest.writeInt(this.cityId);
        dest.writeString(this.area);
        dest.writeInt(this.areaId);
        dest.writeString(this.address);
        dest.writeInt(this.businessLicenseType);
        dest.writeString(this.businessLicenseNo);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardHolderName);
    }

    public IncomingRequest() {
    }

    protected IncomingRequest(Parcel in) {
        this.configureCommonAuditId = in.readString();
        this.coreMerchantCode = in.readString();
        this.storeNo = in.readString();
        this.alipaySettlementConfigureName = in.readString();
        this.alipaySettlementRateId = in.readString();
        this.wechatSettlementConfigureName = in.readString();
        this.wechatSettlementRateId = in.readString();
        this.fullNameCn = in.readString();
        this.nameCn = in.readString();
        this.customerPhone = in.readString();
        this.tradeType = in.readString();
        this.tradeTypeName = in.readString();
        this.configureType = in.readInt();
        this.contactType = in.readInt();
        this.contactName = in.readString();
        this.certificateNo = in.readString();
        this.contactPhone = in.readString();
        this.contactMobile = in.readString();
        this.contactEmail = in.readString();
        this.remark = in.readString();
        this.province = in.readString();
        this.provinceId = in.readInt();
        this.city = in.readString();
        this.cityId = in.readInt();
        this.area = in.readString();
        this.areaId = in.readInt();
        this.address = in.readString();
        this.businessLicenseType = in.readInt();
        this.businessLicenseNo = in.readString();
        this.cardNo = in.readString();
        this.cardHolderName = in.readString();
    }

    public static final Parcelable.Creator<IncomingRequest> CREATOR = new Parcelable.Creator<IncomingRequest>() {
        @Override
        public IncomingRequest createFromParcel(Parcel source) {
            return new IncomingRequest(source);
        }

        @Override
        public IncomingRequest[] newArray(int size) {
            return new IncomingRequest[size];
        }
    };
}
