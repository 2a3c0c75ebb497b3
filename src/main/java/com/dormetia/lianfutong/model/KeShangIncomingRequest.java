/*
 * Holds a merchant application's text fields, two boxed ids, one int and seven pairs of photo URLs
 * as plain get/set properties, and lets the whole object be written to and rebuilt from an Android
 * Parcel. writeToParcel writes every field in one fixed order and the Parcel constructor reads
 * them back in exactly that order, because a Parcel stores bare values with no field names.
 * CREATOR turns a Parcel back into an object through that constructor, and because the constructor
 * is protected a subclass can read these fields first and then its own. Adding, removing or
 * reordering a field therefore means changing the write list and the read list at the same
 * position.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A KeShang application as its steps fill it in. Each photo has our URL and the bank-side Ks
 * URL. KeShangConfigDetail extends it with the review result.
 */
public class KeShangIncomingRequest implements Parcelable {

    /**
     * First value in the parcel order, so it is the first one written and the first one read;
     * everything after it depends on this position.
     */
    private String service;
    /**
     * Boxed so an unset id stays null rather than 0; writeValue and readValue keep that null
     * across a Parcel, which writeInt could not.
     */
    private Integer id;
    /**
     * Boxed like id and parcelled with the same writeValue/readValue pair, so a null survives here
     * too.
     */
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
    private String contactEmail;
    private String contactType;
    private String merchantCorporation;
    private String legalPersonName;
    private String certNo;
    private String businessLicenseType;
    private String businessLicenseNo;
    /**
     * Each location is kept as a display name plus a separate id string; nothing here checks that
     * the two agree.
     */
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String area;
    private String areaId;
    private String address;
    /**
     * Primitive, so a fresh object reports 0 until setAccountType is called, and an unset value
     * cannot be told apart from 0; it is the only field written with writeInt.
     */
    private int accountType;
    private String bank;
    private String bankName;
    private String subbranchName;
    /**
     * The branch location repeats the name-plus-id pattern of province and city, and is just as
     * unchecked.
     */
    private String subbranchProvince;
    private String subbranchProvinceId;
    private String subbranchCity;
    private String subbranchCityId;
    private String cardNo;
    private String accountHolder;
    private String certificateNo;
    private String mobile;
    /**
     * From here to the last field the photo fields come in pairs, our URL then its Ks URL, and the
     * parcel order keeps that same pairing.
     */
    private String identificationFrontUrl;
    private String identificationFrontKsUrl;
    private String identificationOppositeUrl;
    private String identificationOppositeKsUrl;
    private String businessLicenseUrl;
    private String businessLicenseKsUrl;
    private String openingPermitUrl;
    private String openingPermitKsUrl;
    private String certificateUrl;
    private String certificateKsUrl;
    private String organizationCodeUrl;
    private String organizationCodeKsUrl;
    private String supplementaryMaterialUrl;
    private String supplementaryMaterialKsUrl;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    /**
     * May return null when no id was set or when a null was parcelled.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Accepts null, which clears the id; it is then parcelled as a null value rather than 0.
     */
    public void setId(Integer id) {
        this.id = id;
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

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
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

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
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

    /**
     * Returns 0 for an object made by the no-arg constructor that never had setAccountType called.
     */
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

    public String getSubbranchName() {
        return subbranchName;
    }

    public void setSubbranchName(String subbranchName) {
        this.subbranchName = subbranchName;
    }

    public String getSubbranchProvince() {
        return subbranchProvince;
    }

    public void setSubbranchProvince(String subbranchProvince) {
        this.subbranchProvince = subbranchProvince;
    }

    public String getSubbranchProvinceId() {
        return subbranchProvinceId;
    }

    public void setSubbranchProvinceId(String subbranchProvinceId) {
        this.subbranchProvinceId = subbranchProvinceId;
    }

    public String getSubbranchCity() {
        return subbranchCity;
    }

    public void setSubbranchCity(String subbranchCity) {
        this.subbranchCity = subbranchCity;
    }

    public String getSubbranchCityId() {
        return subbranchCityId;
    }

    public void setSubbranchCityId(String subbranchCityId) {
        this.subbranchCityId = subbranchCityId;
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

    public String getIdentificationFrontUrl() {
        return identificationFrontUrl;
    }

    public void setIdentificationFrontUrl(String identificationFrontUrl) {
        this.identificationFrontUrl = identificationFrontUrl;
    }

    /**
     * Independent of the local URL: setting one never changes the other, so callers keep each pair
     * in step themselves.
     */
    public String getIdentificationFrontKsUrl() {
        return identificationFrontKsUrl;
    }

    public void setIdentificationFrontKsUrl(String identificationFrontKsUrl) {
        this.identificationFrontKsUrl = identificationFrontKsUrl;
    }

    public String getIdentificationOppositeUrl() {
        return identificationOppositeUrl;
    }

    public void setIdentificationOppositeUrl(String identificationOppositeUrl) {
        this.identificationOppositeUrl = identificationOppositeUrl;
    }

    public String getIdentificationOppositeKsUrl() {
        return identificationOppositeKsUrl;
    }

    public void setIdentificationOppositeKsUrl(String identificationOppositeKsUrl) {
        this.identificationOppositeKsUrl = identificationOppositeKsUrl;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getBusinessLicenseKsUrl() {
        return businessLicenseKsUrl;
    }

    public void setBusinessLicenseKsUrl(String businessLicenseKsUrl) {
        this.businessLicenseKsUrl = businessLicenseKsUrl;
    }

    public String getOpeningPermitUrl() {
        return openingPermitUrl;
    }

    public void setOpeningPermitUrl(String openingPermitUrl) {
        this.openingPermitUrl = openingPermitUrl;
    }

    public String getOpeningPermitKsUrl() {
        return openingPermitKsUrl;
    }

    public void setOpeningPermitKsUrl(String openingPermitKsUrl) {
        this.openingPermitKsUrl = openingPermitKsUrl;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public String getCertificateKsUrl() {
        return certificateKsUrl;
    }

    public void setCertificateKsUrl(String certificateKsUrl) {
        this.certificateKsUrl = certificateKsUrl;
    }

    public String getOrganizationCodeUrl() {
        return organizationCodeUrl;
    }

    public void setOrganizationCodeUrl(String organizationCodeUrl) {
        this.organizationCodeUrl = organizationCodeUrl;
    }

    public String getOrganizationCodeKsUrl() {
        return organizationCodeKsUrl;
    }

    public void setOrganizationCodeKsUrl(String organizationCodeKsUrl) {
        this.organizationCodeKsUrl = organizationCodeKsUrl;
    }

    public String getSupplementaryMaterialUrl() {
        return supplementaryMaterialUrl;
    }

    public void setSupplementaryMaterialUrl(String supplementaryMaterialUrl) {
        this.supplementaryMaterialUrl = supplementaryMaterialUrl;
    }

    public String getSupplementaryMaterialKsUrl() {
        return supplementaryMaterialKsUrl;
    }

    public void setSupplementaryMaterialKsUrl(String supplementaryMaterialKsUrl) {
        this.supplementaryMaterialKsUrl = supplementaryMaterialKsUrl;
    }

    /**
     * 0 means the parcelled content holds no file descriptors; every field here is a string, a
     * boxed Integer or an int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the reads in the Parcel constructor one for one. Example:
        // inserting a new writeString between agentNo and coreMerchantCode without the matching
        // readString makes coreMerchantCode receive the new value, storeNo receive
        // coreMerchantCode's value, and so on down to the last field. writeString accepts null,
        // and readString gives null back for it.
        dest.writeString(this.service);
        // writeValue writes a type tag before the value, or only a null tag, so a null id
        // round-trips; the reader must use readValue at the same position.
        dest.writeValue(this.id);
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
        dest.writeString(this.contactEmail);
        dest.writeString(this.contactType);
        dest.writeString(this.merchantCorporation);
        dest.writeString(this.legalPersonName);
        dest.writeString(this.certNo);
        dest.writeString(this.businessLicenseType);
        dest.writeString(this.businessLicenseNo);
        dest.writeString(this.province);
        dest.writeString(this.provinceId);
        dest.writeString(this.city);
        dest.writeString(this.cityId);
        dest.writeString(this.area);
        dest.writeString(this.areaId);
        dest.writeString(this.address);
        // accountType is written as a bare int between address and bank; the constructor reads it
        // with readInt at the same point.
        dest.writeInt(this.accountType);
        dest.writeString(this.bank);
        dest.writeString(this.bankName);
        dest.writeString(this.subbranchName);
        dest.writeString(this.subbranchProvince);
        dest.writeString(this.subbranchProvinceId);
        dest.writeString(this.subbranchCity);
        dest.writeString(this.subbranchCityId);
        dest.writeString(this.cardNo);
        dest.writeString(this.accountHolder);
        dest.writeString(this.certificateNo);
        dest.writeString(this.mobile);
        // Photo URLs are written pair by pair, each local URL followed by its Ks URL, and read
        // back in the same sequence.
        dest.writeString(this.identificationFrontUrl);
        dest.writeString(this.identificationFrontKsUrl);
        dest.writeString(this.identificationOppositeUrl);
        dest.writeString(this.identificationOppositeKsUrl);
        dest.writeString(this.businessLicenseUrl);
        dest.writeString(this.businessLicenseKsUrl);
        dest.writeString(this.openingPermitUrl);
        dest.writeString(this.openingPermitKsUrl);
        dest.writeString(this.certificateUrl);
        dest.writeString(this.certificateKsUrl);
        dest.writeString(this.organizationCodeUrl);
        dest.writeString(this.organizationCodeKsUrl);
        dest.writeString(this.supplementaryMaterialUrl);
        // Last value written; a subclass that overrides this method and calls it must write its
        // own values after it, matching a constructor that calls super(in) first.
        dest.writeString(this.supplementaryMaterialKsUrl);
    }

    /**
     * Leaves every reference field null and accountType 0; values arrive later through the
     * setters.
     */
    public KeShangIncomingRequest() {
    }

    /**
     * Reads the 57 values in the order writeToParcel wrote them. Being protected, it can be called
     * as super(in) by a subclass constructor, which then reads its own values from where this one
     * stops.
     */
    protected KeShangIncomingRequest(Parcel in) {
        this.service = in.readString();
        // Integer.class.getClassLoader() is the bootstrap loader, which Java reports as null;
        // readValue still decodes the Integer tag. The cast throws ClassCastException if the
        // stream is misaligned and a value of another type sits here.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        // Same decoding as id; the two boxed reads sit back to back right after service, as in
        // writeToParcel.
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
        this.contactEmail = in.readString();
        this.contactType = in.readString();
        this.merchantCorporation = in.readString();
        this.legalPersonName = in.readString();
        this.certNo = in.readString();
        this.businessLicenseType = in.readString();
        this.businessLicenseNo = in.readString();
        this.province = in.readString();
        this.provinceId = in.readString();
        this.city = in.readString();
        this.cityId = in.readString();
        this.area = in.readString();
        this.areaId = in.readString();
        this.address = in.readString();
        // Must stay exactly between the address and bank reads; a readString here would consume
        // the int's bytes and shift every later field.
        this.accountType = in.readInt();
        this.bank = in.readString();
        this.bankName = in.readString();
        this.subbranchName = in.readString();
        this.subbranchProvince = in.readString();
        this.subbranchProvinceId = in.readString();
        this.subbranchCity = in.readString();
        this.subbranchCityId = in.readString();
        this.cardNo = in.readString();
        this.accountHolder = in.readString();
        this.certificateNo = in.readString();
        this.mobile = in.readString();
        this.identificationFrontUrl = in.readString();
        this.identificationFrontKsUrl = in.readString();
        this.identificationOppositeUrl = in.readString();
        this.identificationOppositeKsUrl = in.readString();
        this.businessLicenseUrl = in.readString();
        this.businessLicenseKsUrl = in.readString();
        this.openingPermitUrl = in.readString();
        this.openingPermitKsUrl = in.readString();
        this.certificateUrl = in.readString();
        this.certificateKsUrl = in.readString();
        this.organizationCodeUrl = in.readString();
        this.organizationCodeKsUrl = in.readString();
        this.supplementaryMaterialUrl = in.readString();
        // Final read; any subclass continues reading after this point.
        this.supplementaryMaterialKsUrl = in.readString();
    }

    /**
     * Android locates a Parcelable's rebuilder through this public static field named CREATOR, so
     * renaming it breaks unparcelling. It only builds this class, so a subclass needs its own
     * CREATOR to come back as the subclass.
     */
    public static final Parcelable.Creator<KeShangIncomingRequest> CREATOR = new Parcelable.Creator<KeShangIncomingRequest>() {
        @Override
        public KeShangIncomingRequest createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the 57 values from the
            // parcel's current position.
            return new KeShangIncomingRequest(source);
        }

        @Override
        public KeShangIncomingRequest[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new KeShangIncomingRequest[size];
        }
    };
}
