/*
 * Holds the plain and CEB-side URLs of a merchant's audit documents, plus rate ids, a configure
 * name, supplementary material, an agent number and a service value, and moves them between
 * Android components as a Parcelable. Plain getters and setters fill the fields. writeToParcel
 * first lets the ConfigureCebAudit superclass write its own data, then appends sixteen strings in
 * a fixed order. The protected Parcel constructor reads them back in that same order once the
 * superclass constructor has consumed its share, and CREATOR is the static hook Android uses to
 * rebuild instances from a Parcel.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigureGdAuditOutRequest extends ConfigureCebAudit {

    /**
     * Rate ids are kept as strings rather than numbers, so they go through the parcel with
     * writeString like every other field.
     */
    private String cebWechatRateId;
    private String cebAlipayRateId;
    private String cebConfigureName;
    //身份证（正面）
    private String identificationFrontUrl;
    /**
     * Each document has two URLs, the plain one and a Ceb one; they are stored and parcelled
     * independently, so setting one never changes the other.
     */
    private String identificationFrontCebUrl;

    //身份证（反面）
    private String identificationOppositeUrl;
    private String identificationOppositeCebUrl;

    //营业执照
    private String businessLicenseUrl;
    private String businessLicenseCebUrl;

    //开户许可证
    private String openingPermitUrl;
    private String openingPermitCebUrl;

    /**
     * Declared after the opening permit pair, but written to and read from the parcel after
     * service as the last two strings; it is the parcel order, not the declaration order, that
     * must stay in step.
     */
    private String merchantAgreementUrl;
    private String merchantAgreementCebUrl;

    /**
     * Like every field here it may stay null; Parcel.writeString and readString carry null through
     * unchanged.
     */
    private String supplementaryMaterial;
    private String agentNo;
    private String service;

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

    public String getCebConfigureName() {
        return cebConfigureName;
    }

    public void setCebConfigureName(String cebConfigureName) {
        this.cebConfigureName = cebConfigureName;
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

    public String getSupplementaryMaterial() {
        return supplementaryMaterial;
    }

    public void setSupplementaryMaterial(String supplementaryMaterial) {
        this.supplementaryMaterial = supplementaryMaterial;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getOpeningPermitUrl() {
        return openingPermitUrl;
    }

    public void setOpeningPermitUrl(String openingPermitUrl) {
        this.openingPermitUrl = openingPermitUrl;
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
     * Leaves every field of this class null; callers fill them through the setters before
     * parcelling.
     */
    public ConfigureGdAuditOutRequest() {
    }

    /**
     * Returns 0 because the parcel carries only strings and the superclass data, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first: the Parcel constructor calls super(in) before reading this class's
        // strings, so the superclass data has to sit at the front of the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.cebWechatRateId);
        dest.writeString(this.cebAlipayRateId);
        dest.writeString(this.cebConfigureName);
        dest.writeString(this.identificationFrontUrl);
        dest.writeString(this.identificationFrontCebUrl);
        dest.writeString(this.identificationOppositeUrl);
        dest.writeString(this.identificationOppositeCebUrl);
        dest.writeString(this.businessLicenseUrl);
        dest.writeString(this.businessLicenseCebUrl);
        dest.writeString(this.openingPermitUrl);
        dest.writeString(this.openingPermitCebUrl);
        // supplementaryMaterial, agentNo and service follow the opening permit pair; a new field
        // needs a writeString and a readString at the same position in both methods, or every
        // later string is read into the wrong field.
        dest.writeString(this.supplementaryMaterial);
        dest.writeString(this.agentNo);
        dest.writeString(this.service);
        dest.writeString(this.merchantAgreementUrl);
        dest.writeString(this.merchantAgreementCebUrl);
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel; reads are positional, so the
     * sequence below mirrors the writes one for one.
     */
    protected ConfigureGdAuditOutRequest(Parcel in) {
        super(in);
        this.cebWechatRateId = in.readString();
        this.cebAlipayRateId = in.readString();
        this.cebConfigureName = in.readString();
        this.identificationFrontUrl = in.readString();
        this.identificationFrontCebUrl = in.readString();
        this.identificationOppositeUrl = in.readString();
        this.identificationOppositeCebUrl = in.readString();
        this.businessLicenseUrl = in.readString();
        this.businessLicenseCebUrl = in.readString();
        this.openingPermitUrl = in.readString();
        this.openingPermitCebUrl = in.readString();
        this.supplementaryMaterial = in.readString();
        this.agentNo = in.readString();
        this.service = in.readString();
        // The merchant agreement pair is read last, matching its position at the end of
        // writeToParcel.
        this.merchantAgreementUrl = in.readString();
        this.merchantAgreementCebUrl = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the class; createFromParcel simply
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ConfigureGdAuditOutRequest> CREATOR = new Parcelable.Creator<ConfigureGdAuditOutRequest>() {
        @Override
        public ConfigureGdAuditOutRequest createFromParcel(Parcel source) {
            return new ConfigureGdAuditOutRequest(source);
        }

        // Returns an array of the requested size with every element null, as Parcelable.Creator
        // expects for typed arrays.
        @Override
        public ConfigureGdAuditOutRequest[] newArray(int size) {
            return new ConfigureGdAuditOutRequest[size];
        }
    };
}
