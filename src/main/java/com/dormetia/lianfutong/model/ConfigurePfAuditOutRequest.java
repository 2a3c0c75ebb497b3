package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A PuFa application as its steps fill it in. service says whether it is added or resubmitted;
 * the fields are sent as parameters under the same names.
 */
public class ConfigurePfAuditOutRequest implements Parcelable {

    private String service;
    private Integer configureCommonAuditId;
    private String agentNo;
    private String coreMerchantCode;
    private String storeNo;
    private String configureName;
    private String configureRemark;
    private String remark;
    private String alipayRateId;
    private String wechatRateId;
    private String fullNameCn;
    private String nameCn;
    private String businessCategory;
    private String businessCategoryName;
    private String customerPhone;
    private String contactPhone;
    private String contactType;
    private String merchantCorporation;
    private String businessLicenseType;
    private String businessLicenseNo;
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String area;
    private String areaId;
    private String address;
    private int accountType;
    private String bank;
    private String bankName;
    private String cardNo;
    private String accountHolder;
    private String certificateNo;
    private String mobile;
    private String identificationFrontPfUrl;
    private String identificationOppositePfUrl;
    private String businessLicensePfUrl;
    private String openingPermitPfUrl;
    private String legalPersonPfUrl;
    private String organizationCodePfUrl;
    private String supplementaryMaterialPfUrl;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public Integer getConfigureCommonAuditId() {
        return configureCommonAuditId;
    }

    public void setConfigureCommonAuditId(Integer configureCommonAuditId) {
        this.configureCommonAuditId = configureCommonAuditId;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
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

    public String getConfigureName() {
        return configureName;
    }

    public void setConfigureName(String configureName) {
        this.configureName = configureName;
    }

    public String getConfigureRemark() {
        return configureRemark;
    }

    public void setConfigureRemark(String configureRemark) {
        this.configureRemark = configureRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAlipayRateId() {
        return alipayRateId;
    }

    public void setAlipayRateId(String alipayRateId) {
        this.alipayRateId = alipayRateId;
    }

    public String getWechatRateId() {
        return wechatRateId;
    }

    public void setWechatRateId(String wechatRateId) {
        this.wechatRateId = wechatRateId;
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

    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public String getBusinessCategoryName() {
        return businessCategoryName;
    }

    public void setBusinessCategoryName(String businessCategoryName) {
        this.businessCategoryName = businessCategoryName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getMerchantCorporation() {
        return merchantCorporation;
    }

    public void setMerchantCorporation(String merchantCorporation) {
        this.merchantCorporation = merchantCorporation;
    }

    public String getBusinessLicenseType() {
        return businessLicenseType;
    }

    public void setBusinessLicenseType(String businessLicenseType) {
        this.businessLicenseType = businessLicenseType;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentificationFrontPfUrl() {
        return identificationFrontPfUrl;
    }

    public void setIdentificationFrontPfUrl(String identificationFrontPfUrl) {
        this.identificationFrontPfUrl = identificationFrontPfUrl;
    }

    public String getIdentificationOppositePfUrl() {
        return identificationOppositePfUrl;
    }

    public void setIdentificationOppositePfUrl(String identificationOppositePfUrl) {
        this.identificationOppositePfUrl = identificationOppositePfUrl;
    }

    public String getBusinessLicensePfUrl() {
        return businessLicensePfUrl;
    }

    public void setBusinessLicensePfUrl(String businessLicensePfUrl) {
        this.businessLicensePfUrl = businessLicensePfUrl;
    }

    public String getOpeningPermitPfUrl() {
        return openingPermitPfUrl;
    }

    public void setOpeningPermitPfUrl(String openingPermitPfUrl) {
        this.openingPermitPfUrl = openingPermitPfUrl;
    }

    public String getLegalPersonPfUrl() {
        return legalPersonPfUrl;
    }

    public void setLegalPersonPfUrl(String legalPersonPfUrl) {
        this.legalPersonPfUrl = legalPersonPfUrl;
    }

    public String getOrganizationCodePfUrl() {
        return organizationCodePfUrl;
    }

    public void setOrganizationCodePfUrl(String organizationCodePfUrl) {
        this.organizationCodePfUrl = organizationCodePfUrl;
    }

    public String getSupplementaryMaterialPfUrl() {
        return supplementaryMaterialPfUrl;
    }

    public void setSupplementaryMaterialPfUrl(String supplementaryMaterialPfUrl) {
        this.supplementaryMaterialPfUrl = supplementaryMaterialPfUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.service);
        dest.writeValue(this.configureCommonAuditId);
        dest.writeString(this.agentNo);
        dest.writeString(this.coreMerchantCode);
        dest.writeString(this.storeNo);
        dest.writeString(this.configureName);
        dest.writeString(this.configureRemark);
        dest.writeString(this.remark);
        dest.writeString(this.alipayRateId);
        dest.writeString(this.wechatRateId);
        dest.writeString(this.fullNameCn);
        dest.writeString(this.nameCn);
        dest.writeString(this.businessCategory);
        dest.writeString(this.businessCategoryName);
        dest.writeString(this.customerPhone);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactType);
        dest.writeString(this.merchantCorporation);
        dest.writeString(this.businessLicenseType);
        dest.writeString(this.businessLicenseNo);
        dest.writeString(this.province);
        dest.writeString(this.provinceId);
        dest.writeString(this.city);
        dest.writeString(this.cityId);
        dest.writeString(this.area);
        dest.writeString(this.areaId);
        dest.writeString(this.address);
        dest.writeInt(this.accountType);
        dest.writeString(this.bank);
        dest.writeString(this.bankName);
        dest.writeString(this.cardNo);
        dest.writeString(this.accountHolder);
        dest.writeString(this.certificateNo);
        dest.writeString(this.mobile);
        dest.writeString(this.identificationFrontPfUrl);
        dest.writeString(this.identificationOppositePfUrl);
        dest.writeString(this.businessLicensePfUrl);
        dest.writeString(this.openingPermitPfUrl);
        dest.writeString(this.legalPersonPfUrl);
        dest.writeString(this.organizationCodePfUrl);
        dest.writeString(this.supplementaryMaterialPfUrl);
    }

    public ConfigurePfAuditOutRequest() {
    }

    protected ConfigurePfAuditOutRequest(Parcel in) {
        this.service = in.readString();
        this.configureCommonAuditId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.agentNo = in.readString();
        this.coreMerchantCode = in.readString();
        this.storeNo = in.readString();
        this.configureName = in.readString();
        this.configureRemark = in.readString();
        this.remark = in.readString();
        this.alipayRateId = in.readString();
        this.wechatRateId = in.readString();
        this.fullNameCn = in.readString();
        this.nameCn = in.readString();
        this.businessCategory = in.readString();
        this.businessCategoryName = in.readString();
        this.customerPhone = in.readString();
        this.contactPhone = in.readString();
        this.contactType = in.readString();
        this.merchantCorporation = in.readString();
        this.businessLicenseType = in.readString();
        this.businessLicenseNo = in.readString();
        this.province = in.readString();
        this.provinceId = in.readString();
        this.city = in.readString();
        this.cityId = in.readString();
        this.area = in.readString();
        this.areaId = in.readString();
        this.address = in.readString();
        this.accountType = in.readInt();
        this.bank = in.readString();
        this.bankName = in.readString();
        this.cardNo = in.readString();
        this.accountHolder = in.readString();
        this.certificateNo = in.readString();
        this.mobile = in.readString();
        this.identificationFrontPfUrl = in.readString();
        this.identificationOppositePfUrl = in.readString();
        this.businessLicensePfUrl = in.readString();
        this.openingPermitPfUrl = in.readString();
        this.legalPersonPfUrl = in.readString();
        this.organizationCodePfUrl = in.readString();
        this.supplementaryMaterialPfUrl = in.readString();
    }

    public static final Parcelable.Creator<ConfigurePfAuditOutRequest> CREATOR = new Parcelable.Creator<ConfigurePfAuditOutRequest>() {
        @Override
        public ConfigurePfAuditOutRequest createFromParcel(Parcel source) {
            return new ConfigurePfAuditOutRequest(source);
        }

        @Override
        public ConfigurePfAuditOutRequest[] newArray(int size) {
            return new ConfigurePfAuditOutRequest[size];
        }
    };
}
