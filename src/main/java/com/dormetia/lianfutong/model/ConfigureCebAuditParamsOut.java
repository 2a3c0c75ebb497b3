/*
 * Carries one audit record's parameters between Android components as a Parcelable, extending
 * ConfigureCebAudit with twenty-three fields. These are a nullable configure type, rate ids,
 * merchant numbers, names, and document links, where five of the eight documents have both a plain
 * URL field and a matching Ceb URL field. writeToParcel lets the superclass write its own state
 * first and then appends these fields. CREATOR calls the protected Parcel constructor, which
 * consumes the superclass part through super(in) and then reads these fields. Because a Parcel is
 * read by position, both methods must list the fields in exactly the same order with matching
 * write and read calls.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The inherited ConfigureCebAudit parceling runs first in both directions, so its data sits at the
 * front of every parcel this class produces.
 */
public class ConfigureCebAuditParamsOut extends ConfigureCebAudit implements Parcelable {


    /**
     * A boxed Integer lets a missing type stay null, so it is parceled with writeValue and
     * readValue rather than writeInt, which could not carry null.
     */
    private Integer configureType;
    private String cebWechatRateId;
    private String cebAlipayRateId;
    private String cebPlatformMerchantNo;
    private String cebConfigureName;
    private String configureName;

    /**
     * From here on, most documents come as a pair of a plain URL and a Ceb URL. Both are stored
     * and parceled separately, and nothing here derives one from the other.
     */
    private String businessLicenseUrl; // 营业执照url
    private String businessLicenseCebUrl; // 营业执照(光大短连接）

    private String organizationCodeUrl; // 组织机构代码证

    private String identificationFrontUrl; // 法人身份证前面
    private String identificationFrontCebUrl; // 法人身份证前面（光大短链接）

    private String identificationOppositeUrl; // 法人身份证反面
    private String identificationOppositeCebUrl; // 法人身份证反面（光大短链接）

    private String specialQualificationUrl; // 特殊行业资质证书

    private String certificateUrl; // 开户证件

    private String openingPermitUrl; // 开户许可证
    private String openingPermitCebUrl; // 开户许可证(光大短链接）

    private String merchantAgreementUrl; //  商户合作协议
    private String merchantAgreementCebUrl; // 商户合作协议 (光大短链接）

    private String supplementaryMaterial; // 补充资料

    private String storeShortName; // 门店简称
    private String merchantShortName; // 商户简称

    /**
     * Independent of cebPlatformMerchantNo; each number has its own setter and its own slot in the
     * parcel.
     */
    private String platformMerchantNo;//平台商户号

    public Integer getConfigureType() {
        return configureType;
    }

    public void setConfigureType(Integer configureType) {
        this.configureType = configureType;
    }

    public String getCebWechatRateId() {
        return cebWechatRateId;
    }

    public void setCebWechatRateId(String cebWechatRateId) {
        this.cebWechatRateId = cebWechatRateId;
    }

    public String getCebAlipayRateId() {
        return cebAlipayRateId;
    }

    public void setCebAlipayRateId(String cebAlipayRateId) {
        this.cebAlipayRateId = cebAlipayRateId;
    }

    public String getCebPlatformMerchantNo() {
        return cebPlatformMerchantNo;
    }

    public void setCebPlatformMerchantNo(String cebPlatformMerchantNo) {
        this.cebPlatformMerchantNo = cebPlatformMerchantNo;
    }

    public String getCebConfigureName() {
        return cebConfigureName;
    }

    public void setCebConfigureName(String cebConfigureName) {
        this.cebConfigureName = cebConfigureName;
    }

    public String getConfigureName() {
        return configureName;
    }

    public void setConfigureName(String configureName) {
        this.configureName = configureName;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getBusinessLicenseCebUrl() {
        return businessLicenseCebUrl;
    }

    public void setBusinessLicenseCebUrl(String businessLicenseCebUrl) {
        this.businessLicenseCebUrl = businessLicenseCebUrl;
    }

    public String getOrganizationCodeUrl() {
        return organizationCodeUrl;
    }

    public void setOrganizationCodeUrl(String organizationCodeUrl) {
        this.organizationCodeUrl = organizationCodeUrl;
    }

    public String getIdentificationFrontUrl() {
        return identificationFrontUrl;
    }

    public void setIdentificationFrontUrl(String identificationFrontUrl) {
        this.identificationFrontUrl = identificationFrontUrl;
    }

    public String getIdentificationFrontCebUrl() {
        return identificationFrontCebUrl;
    }

    public void setIdentificationFrontCebUrl(String identificationFrontCebUrl) {
        this.identificationFrontCebUrl = identificationFrontCebUrl;
    }

    public String getIdentificationOppositeUrl() {
        return identificationOppositeUrl;
    }

    public void setIdentificationOppositeUrl(String identificationOppositeUrl) {
        this.identificationOppositeUrl = identificationOppositeUrl;
    }

    public String getIdentificationOppositeCebUrl() {
        return identificationOppositeCebUrl;
    }

    public void setIdentificationOppositeCebUrl(String identificationOppositeCebUrl) {
        this.identificationOppositeCebUrl = identificationOppositeCebUrl;
    }

    public String getSpecialQualificationUrl() {
        return specialQualificationUrl;
    }

    public void setSpecialQualificationUrl(String specialQualificationUrl) {
        this.specialQualificationUrl = specialQualificationUrl;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public String getOpeningPermitUrl() {
        return openingPermitUrl;
    }

    public void setOpeningPermitUrl(String openingPermitUrl) {
        this.openingPermitUrl = openingPermitUrl;
    }

    public String getSupplementaryMaterial() {
        return supplementaryMaterial;
    }

    public void setSupplementaryMaterial(String supplementaryMaterial) {
        this.supplementaryMaterial = supplementaryMaterial;
    }

    public String getStoreShortName() {
        return storeShortName;
    }

    public void setStoreShortName(String storeShortName) {
        this.storeShortName = storeShortName;
    }

    public String getMerchantShortName() {
        return merchantShortName;
    }

    public void setMerchantShortName(String merchantShortName) {
        this.merchantShortName = merchantShortName;
    }

    public String getPlatformMerchantNo() {
        return platformMerchantNo;
    }

    public void setPlatformMerchantNo(String platformMerchantNo) {
        this.platformMerchantNo = platformMerchantNo;
    }

    public String getOpeningPermitCebUrl() {
        return openingPermitCebUrl;
    }

    public void setOpeningPermitCebUrl(String openingPermitCebUrl) {
        this.openingPermitCebUrl = openingPermitCebUrl;
    }

    public String getMerchantAgreementUrl() {
        return merchantAgreementUrl;
    }

    public void setMerchantAgreementUrl(String merchantAgreementUrl) {
        this.merchantAgreementUrl = merchantAgreementUrl;
    }

    public String getMerchantAgreementCebUrl() {
        return merchantAgreementCebUrl;
    }

    public void setMerchantAgreementCebUrl(String merchantAgreementCebUrl) {
        this.merchantAgreementCebUrl = merchantAgreementCebUrl;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends 23 values after the superclass block. A new field needs a write here and a read at
     * the same position in the Parcel constructor; otherwise every later field is read into the
     * wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must stay first, because the Parcel constructor calls super(in) before reading
        // anything, so the superclass data has to lead the stream.
        super.writeToParcel(dest, flags);
        // writeValue stores a type tag before the number, which lets null round-trip. It is
        // matched by readValue at the same position on the reading side.
        dest.writeValue(this.configureType);
        dest.writeString(this.cebWechatRateId);
        dest.writeString(this.cebAlipayRateId);
        dest.writeString(this.cebPlatformMerchantNo);
        dest.writeString(this.cebConfigureName);
        dest.writeString(this.configureName);
        // Plain and Ceb links are written as adjacent pairs. writeString accepts null, so unset
        // links come back as null rather than as empty strings.
        dest.writeString(this.businessLicenseUrl);
        dest.writeString(this.businessLicenseCebUrl);
        dest.writeString(this.organizationCodeUrl);
        dest.writeString(this.identificationFrontUrl);
        dest.writeString(this.identificationFrontCebUrl);
        dest.writeString(this.identificationOppositeUrl);
        dest.writeString(this.identificationOppositeCebUrl);
        dest.writeString(this.specialQualificationUrl);
        dest.writeString(this.certificateUrl);
        dest.writeString(this.openingPermitUrl);
        dest.writeString(this.openingPermitCebUrl);
        dest.writeString(this.merchantAgreementUrl);
        dest.writeString(this.merchantAgreementCebUrl);
        dest.writeString(this.supplementaryMaterial);
        dest.writeString(this.storeShortName);
        dest.writeString(this.merchantShortName);
        // This is the last value; the reading constructor ends with the same field, so the layout
        // after the superclass block is a fixed run of 23 entries.
        dest.writeString(this.platformMerchantNo);
    }

    /**
     * Public no-arg constructor for building an instance through setters, with all of this class's
     * fields starting as null.
     */
    public ConfigureCebAuditParamsOut() {
    }

    /**
     * Called by CREATOR.createFromParcel, it reads the values in the exact order writeToParcel
     * wrote them.
     */
    protected ConfigureCebAuditParamsOut(Parcel in) {
        super(in);
        // readValue returns Object, hence the cast. The Integer class loader is enough because
        // only a boxed Integer or null was written in this slot.
        this.configureType = (Integer) in.readValue(Integer.class.getClassLoader());
        // Example of the positional rule: if the writes of cebWechatRateId and cebAlipayRateId
        // were swapped but these reads were not, the two rate ids would silently exchange values.
        this.cebWechatRateId = in.readString();
        this.cebAlipayRateId = in.readString();
        this.cebPlatformMerchantNo = in.readString();
        this.cebConfigureName = in.readString();
        this.configureName = in.readString();
        this.businessLicenseUrl = in.readString();
        this.businessLicenseCebUrl = in.readString();
        this.organizationCodeUrl = in.readString();
        this.identificationFrontUrl = in.readString();
        this.identificationFrontCebUrl = in.readString();
        this.identificationOppositeUrl = in.readString();
        this.identificationOppositeCebUrl = in.readString();
        this.specialQualificationUrl = in.readString();
        this.certificateUrl = in.readString();
        this.openingPermitUrl = in.readString();
        this.openingPermitCebUrl = in.readString();
        this.merchantAgreementUrl = in.readString();
        this.merchantAgreementCebUrl = in.readString();
        this.supplementaryMaterial = in.readString();
        this.storeShortName = in.readString();
        this.merchantShortName = in.readString();
        this.platformMerchantNo = in.readString();
    }

    /**
     * Android finds this public static field by the exact name CREATOR when it rebuilds the object
     * from a Parcel.
     */
    public static final Parcelable.Creator<ConfigureCebAuditParamsOut> CREATOR = new Parcelable.Creator<ConfigureCebAuditParamsOut>() {
        @Override
        public ConfigureCebAuditParamsOut createFromParcel(Parcel source) {
            return new ConfigureCebAuditParamsOut(source);
        }

        @Override
        public ConfigureCebAuditParamsOut[] newArray(int size) {
            return new ConfigureCebAuditParamsOut[size];
        }
    };
}
