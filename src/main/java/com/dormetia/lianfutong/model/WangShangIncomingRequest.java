/*
 * Collects a WangShang merchant application in one mutable object: forty-eight fields, all strings
 * except the int configureCommonAuditId, filled through setters as the steps proceed. Being
 * Parcelable, it can be handed between the step screens in an Intent or Bundle, with writeToParcel
 * and the Parcel constructor fixing one field order that both must keep. No method validates,
 * derives or links values; for example, the province name and its id, or a photo's two URLs, are
 * set separately.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A WangShang application as its steps fill it in. Each photo has our URL and the bank-side Ws
 * URL.
 */
public class WangShangIncomingRequest implements Parcelable {

    /**
     * Nothing in this class sets service, so it stays null until a caller assigns it.
     */
    private String service;
    /**
     * Unlike the strings, this int cannot be null: a new request holds 0, and that 0 travels
     * through the parcel, indistinguishable from a 0 a caller set.
     */
    private int configureCommonAuditId;
    /**
     * agentNo, coreMerchantCode and storeNo are three independent strings; setting one does not
     * fill or check the others.
     */
    private String agentNo;
    private String coreMerchantCode;
    private String storeNo;
    /**
     * configureName and configureRemark, like every string field, start as null and are parcelled
     * as null when never set.
     */
    private String configureName;
    private String configureRemark;
    /**
     * alipayRateId and wechatRateId are held as strings, not numbers, so any id text passes
     * through unparsed and unchecked.
     */
    private String alipayRateId;
    private String wechatRateId;
    /**
     * merchantType is free text here; no set of allowed values is enforced.
     */
    private String merchantType;
    /**
     * fullNameCn and nameCn are separate fields, and no relation is kept between them.
     */
    private String fullNameCn;
    private String nameCn;
    /**
     * businessCategory and businessCategoryName are set independently; if a caller changes one,
     * the other keeps its old value until it is set too.
     */
    private String businessCategory;
    private String businessCategoryName;
    /**
     * customerPhone is a string, so a number keeps any leading zero or plus sign; its format is
     * not checked.
     */
    private String customerPhone;
    private String contactName;
    /**
     * companyCorporation, businessLicenseNo and certificateNo stay separate strings; nothing ties
     * the licence number to the licence photo fields below.
     */
    private String companyCorporation;
    private String businessLicenseNo;
    private String certificateNo;
    /**
     * Location comes as three name/id pairs (province/provinceId, city/cityId, area/areaId); each
     * half is set on its own, so a caller that changes a name without its id leaves the pair
     * mismatched.
     */
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String area;
    private String areaId;
    /**
     * address is the free-text part of the location and is independent of the three pairs above.
     */
    private String address;
    /**
     * authCode is parcelled with the rest, so it stays in the object for as long as the request is
     * passed between screens.
     */
    private String authCode;
    /**
     * accountType, bank and bankName are strings too; bank and bankName are independent of each
     * other, like the location pairs.
     */
    private String accountType;
    private String bank;
    private String bankName;
    /**
     * cardNo is a string, so leading zeros and long digit runs keep their exact form; no format
     * check is done.
     */
    private String cardNo;
    /**
     * The holder's data is three more free strings, with no cross-check against contactName or
     * companyCorporation.
     */
    private String accountHolder;
    private String certificateHolderNo;
    private String cardholderAddress;
    /**
     * The photo fields come in seven pairs, each declared URL first and Ws URL second, and the
     * parcel keeps the same pairing; an unset photo leaves both strings null.
     */
    private String identificationFrontUrl;
    private String identificationFrontWsUrl;
    private String identificationOppositeUrl;
    private String identificationOppositeWsUrl;
    private String businessLicenseUrl;
    private String businessLicenseWsUrl;
    private String openingPermitUrl;
    private String openingPermitWsUrl;
    private String organizationCodeUrl;
    private String organizationCodeWsUrl;
    /**
     * The two supplementary materials carry their number after Url or WsUrl, unlike the other
     * photo names.
     */
    private String supplementaryMaterialUrl1;
    private String supplementaryMaterialWsUrl1;
    private String supplementaryMaterialUrl2;
    private String supplementaryMaterialWsUrl2;

    /**
     * Every accessor below stores or returns its field as is, with no trimming and no null check,
     * so callers see exactly what the last setter was given.
     */
    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    /**
     * Returns 0 when never set, since an int field starts at 0.
     */
    public int getConfigureCommonAuditId() {
        return configureCommonAuditId;
    }

    /**
     * Takes a primitive int, so the only way back to the unset state is to write 0.
     */
    public void setConfigureCommonAuditId(int configureCommonAuditId) {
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

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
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

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCompanyCorporation() {
        return companyCorporation;
    }

    public void setCompanyCorporation(String companyCorporation) {
        this.companyCorporation = companyCorporation;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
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

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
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

    public String getCertificateHolderNo() {
        return certificateHolderNo;
    }

    public void setCertificateHolderNo(String certificateHolderNo) {
        this.certificateHolderNo = certificateHolderNo;
    }

    public String getCardholderAddress() {
        return cardholderAddress;
    }

    public void setCardholderAddress(String cardholderAddress) {
        this.cardholderAddress = cardholderAddress;
    }

    public String getIdentificationFrontUrl() {
        return identificationFrontUrl;
    }

    public void setIdentificationFrontUrl(String identificationFrontUrl) {
        this.identificationFrontUrl = identificationFrontUrl;
    }

    public String getIdentificationFrontWsUrl() {
        return identificationFrontWsUrl;
    }

    public void setIdentificationFrontWsUrl(String identificationFrontWsUrl) {
        this.identificationFrontWsUrl = identificationFrontWsUrl;
    }

    public String getIdentificationOppositeUrl() {
        return identificationOppositeUrl;
    }

    public void setIdentificationOppositeUrl(String identificationOppositeUrl) {
        this.identificationOppositeUrl = identificationOppositeUrl;
    }

    public String getIdentificationOppositeWsUrl() {
        return identificationOppositeWsUrl;
    }

    public void setIdentificationOppositeWsUrl(String identificationOppositeWsUrl) {
        this.identificationOppositeWsUrl = identificationOppositeWsUrl;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getBusinessLicenseWsUrl() {
        return businessLicenseWsUrl;
    }

    public void setBusinessLicenseWsUrl(String businessLicenseWsUrl) {
        this.businessLicenseWsUrl = businessLicenseWsUrl;
    }

    public String getOpeningPermitUrl() {
        return openingPermitUrl;
    }

    public void setOpeningPermitUrl(String openingPermitUrl) {
        this.openingPermitUrl = openingPermitUrl;
    }

    public String getOpeningPermitWsUrl() {
        return openingPermitWsUrl;
    }

    public void setOpeningPermitWsUrl(String openingPermitWsUrl) {
        this.openingPermitWsUrl = openingPermitWsUrl;
    }

    public String getOrganizationCodeUrl() {
        return organizationCodeUrl;
    }

    public void setOrganizationCodeUrl(String organizationCodeUrl) {
        this.organizationCodeUrl = organizationCodeUrl;
    }

    public String getOrganizationCodeWsUrl() {
        return organizationCodeWsUrl;
    }

    public void setOrganizationCodeWsUrl(String organizationCodeWsUrl) {
        this.organizationCodeWsUrl = organizationCodeWsUrl;
    }

    public String getSupplementaryMaterialUrl1() {
        return supplementaryMaterialUrl1;
    }

    public void setSupplementaryMaterialUrl1(String supplementaryMaterialUrl1) {
        this.supplementaryMaterialUrl1 = supplementaryMaterialUrl1;
    }

    public String getSupplementaryMaterialWsUrl1() {
        return supplementaryMaterialWsUrl1;
    }

    public void setSupplementaryMaterialWsUrl1(String supplementaryMaterialWsUrl1) {
        this.supplementaryMaterialWsUrl1 = supplementaryMaterialWsUrl1;
    }

    public String getSupplementaryMaterialUrl2() {
        return supplementaryMaterialUrl2;
    }

    public void setSupplementaryMaterialUrl2(String supplementaryMaterialUrl2) {
        this.supplementaryMaterialUrl2 = supplementaryMaterialUrl2;
    }

    public String getSupplementaryMaterialWsUrl2() {
        return supplementaryMaterialWsUrl2;
    }

    public void setSupplementaryMaterialWsUrl2(String supplementaryMaterialWsUrl2) {
        this.supplementaryMaterialWsUrl2 = supplementaryMaterialWsUrl2;
    }

    /**
     * Returns 0 because the parcel holds only strings and one int, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the forty-eight fields in declaration order; the Parcel constructor must read
        // them in exactly this order, because a parcel is a bare sequence of values without names.
        dest.writeString(this.service);
        // This is the only writeInt in the list; swapping it with a writeString, or reading it
        // with readString, would misread every later value.
        dest.writeInt(this.configureCommonAuditId);
        dest.writeString(this.agentNo);
        dest.writeString(this.coreMerchantCode);
        dest.writeString(this.storeNo);
        dest.writeString(this.configureName);
        dest.writeString(this.configureRemark);
        dest.writeString(this.alipayRateId);
        dest.writeString(this.wechatRateId);
        dest.writeString(this.merchantType);
        dest.writeString(this.fullNameCn);
        dest.writeString(this.nameCn);
        dest.writeString(this.businessCategory);
        dest.writeString(this.businessCategoryName);
        dest.writeString(this.customerPhone);
        dest.writeString(this.contactName);
        dest.writeString(this.companyCorporation);
        dest.writeString(this.businessLicenseNo);
        dest.writeString(this.certificateNo);
        dest.writeString(this.province);
        dest.writeString(this.provinceId);
        dest.writeString(this.city);
        dest.writeString(this.cityId);
        dest.writeString(this.area);
        dest.writeString(this.areaId);
        dest.writeString(this.address);
        dest.writeString(this.authCode);
        // accountType through cardholderAddress follow the location block in the parcel, in
        // declaration order.
        dest.writeString(this.accountType);
        dest.writeString(this.bank);
        dest.writeString(this.bankName);
        dest.writeString(this.cardNo);
        dest.writeString(this.accountHolder);
        dest.writeString(this.certificateHolderNo);
        dest.writeString(this.cardholderAddress);
        // Each photo's URL is written immediately before its Ws URL, matching the field pairs;
        // keep both halves together when adding a photo.
        dest.writeString(this.identificationFrontUrl);
        dest.writeString(this.identificationFrontWsUrl);
        dest.writeString(this.identificationOppositeUrl);
        dest.writeString(this.identificationOppositeWsUrl);
        dest.writeString(this.businessLicenseUrl);
        dest.writeString(this.businessLicenseWsUrl);
        dest.writeString(this.openingPermitUrl);
        dest.writeString(this.openingPermitWsUrl);
        dest.writeString(this.organizationCodeUrl);
        dest.writeString(this.organizationCodeWsUrl);
        // The supplementary pairs are written last, so they are also the last values the
        // constructor reads.
        dest.writeString(this.supplementaryMaterialUrl1);
        dest.writeString(this.supplementaryMaterialWsUrl1);
        dest.writeString(this.supplementaryMaterialUrl2);
        dest.writeString(this.supplementaryMaterialWsUrl2);
    }

    /**
     * Starts with every string null and configureCommonAuditId at 0, ready for the first step to
     * fill.
     */
    public WangShangIncomingRequest() {
    }

    /**
     * Mirrors writeToParcel line for line; when a field is added, removed or reordered, change
     * both methods the same way, or values land in neighbouring fields.
     */
    protected WangShangIncomingRequest(Parcel in) {
        this.service = in.readString();
        // This readInt pairs with the writeInt in writeToParcel; it is the second value in the
        // parcel.
        this.configureCommonAuditId = in.readInt();
        this.agentNo = in.readString();
        this.coreMerchantCode = in.readString();
        this.storeNo = in.readString();
        this.configureName = in.readString();
        this.configureRemark = in.readString();
        this.alipayRateId = in.readString();
        this.wechatRateId = in.readString();
        this.merchantType = in.readString();
        this.fullNameCn = in.readString();
        this.nameCn = in.readString();
        this.businessCategory = in.readString();
        this.businessCategoryName = in.readString();
        this.customerPhone = in.readString();
        this.contactName = in.readString();
        this.companyCorporation = in.readString();
        this.businessLicenseNo = in.readString();
        this.certificateNo = in.readString();
        this.province = in.readString();
        this.provinceId = in.readString();
        this.city = in.readString();
        this.cityId = in.readString();
        this.area = in.readString();
        this.areaId = in.readString();
        this.address = in.readString();
        // authCode is read in the same slot it was written, between address and accountType.
        this.authCode = in.readString();
        this.accountType = in.readString();
        this.bank = in.readString();
        this.bankName = in.readString();
        this.cardNo = in.readString();
        this.accountHolder = in.readString();
        this.certificateHolderNo = in.readString();
        this.cardholderAddress = in.readString();
        // The photo URLs are read back in the same URL-then-Ws-URL pairs in which they were
        // written.
        this.identificationFrontUrl = in.readString();
        this.identificationFrontWsUrl = in.readString();
        this.identificationOppositeUrl = in.readString();
        this.identificationOppositeWsUrl = in.readString();
        this.businessLicenseUrl = in.readString();
        this.businessLicenseWsUrl = in.readString();
        this.openingPermitUrl = in.readString();
        this.openingPermitWsUrl = in.readString();
        this.organizationCodeUrl = in.readString();
        this.organizationCodeWsUrl = in.readString();
        this.supplementaryMaterialUrl1 = in.readString();
        this.supplementaryMaterialWsUrl1 = in.readString();
        this.supplementaryMaterialUrl2 = in.readString();
        this.supplementaryMaterialWsUrl2 = in.readString();
    }

    /**
     * Android looks up CREATOR by name when unparcelling; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<WangShangIncomingRequest> CREATOR = new Parcelable.Creator<WangShangIncomingRequest>() {
        @Override
        public WangShangIncomingRequest createFromParcel(Parcel source) {
            return new WangShangIncomingRequest(source);
        }

        @Override
        public WangShangIncomingRequest[] newArray(int size) {
            // Returns an array of the given size with every element null.
            return new WangShangIncomingRequest[size];
        }
    };
}
