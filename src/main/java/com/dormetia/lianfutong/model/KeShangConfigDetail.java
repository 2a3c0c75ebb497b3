/*
 * Holds a Parcelable record on top of KeShangIncomingRequest, adding transaction IDs, creator and
 * audit data, certificate and bank details, two rate names with BigDecimal rates, and store and
 * merchant names. writeToParcel writes the parent's fields first and then this class's fields. The
 * protected Parcel constructor reads them back in the same order, and CREATOR is the entry point
 * Android uses to rebuild an instance. setRequestUrl pushes the inherited ID and document URL
 * values onto another KeShangIncomingRequest.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class KeShangConfigDetail extends KeShangIncomingRequest {

    /**
     * Android looks up the public static CREATOR field on a Parcelable's class when unparcelling.
     * Declaring it on this subclass makes the rebuild produce a KeShangConfigDetail through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<KeShangConfigDetail> CREATOR = new Parcelable.Creator<KeShangConfigDetail>() {
        @Override
        public KeShangConfigDetail createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which must consume exactly the values that
            // writeToParcel wrote, in the same order.
            return new KeShangConfigDetail(source);
        }

        @Override
        public KeShangConfigDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when it
            // reads typed arrays of this class.
            return new KeShangConfigDetail[size];
        }
    };
    /**
     * Every field below is written by writeToParcel and read by the Parcel constructor in
     * declaration order. A new field needs a matching write and read at the same position in both
     * methods.
     */
    private String transactionId;
    private String ksAlipayTransactionId;
    private String ksWechatTransactionId;
    private String ksStoreNo;
    /**
     * Kept as a raw int. A blank instance from the no-argument constructor holds 0 here, as do the
     * other int and long fields.
     */
    private int status;
    private String creator;
    private String creatorNo;
    private String creatorType;
    /**
     * Held as a long while gmtModified is a String, so they go through writeLong and writeString
     * respectively. Their Parcel calls must keep those types when fields are reordered.
     */
    private long gmtCreated;
    private String gmtModified;
    private String contactName;
    private String certificateType;
    private String cardholderAddress;
    private String supplementaryMaterial;
    private String certificateHolderType;
    private String certificateHolderName;
    private String subbranchBankNo;
    private String specialAptitudeKsUrl;
    private String legalPersonKsUrl;
    private int configureType;
    private String auditor;
    private int auditorStatus;
    private String auditorRemark;
    private long gmtAudited;
    private String coreMerchantName;
    private String storeName;
    private int passId;
    private int passType;
    private String passName;
    private String alipayRateName;
    /**
     * BigDecimal has no dedicated Parcel method, so this field and wechatRate go through
     * writeSerializable and readSerializable. A null rate is written as a null marker and read
     * back as null.
     */
    private BigDecimal alipayRate;
    private String wechatRateName;
    private BigDecimal wechatRate;
    private String storeShortName;
    private String merchantShortName;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getKsAlipayTransactionId() {
        return ksAlipayTransactionId;
    }

    public void setKsAlipayTransactionId(String ksAlipayTransactionId) {
        this.ksAlipayTransactionId = ksAlipayTransactionId;
    }

    public String getKsWechatTransactionId() {
        return ksWechatTransactionId;
    }

    public void setKsWechatTransactionId(String ksWechatTransactionId) {
        this.ksWechatTransactionId = ksWechatTransactionId;
    }

    public String getKsStoreNo() {
        return ksStoreNo;
    }

    public void setKsStoreNo(String ksStoreNo) {
        this.ksStoreNo = ksStoreNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreatorNo() {
        return creatorNo;
    }

    public void setCreatorNo(String creatorNo) {
        this.creatorNo = creatorNo;
    }

    public String getCreatorType() {
        return creatorType;
    }

    public void setCreatorType(String creatorType) {
        this.creatorType = creatorType;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCardholderAddress() {
        return cardholderAddress;
    }

    public void setCardholderAddress(String cardholderAddress) {
        this.cardholderAddress = cardholderAddress;
    }

    public String getSupplementaryMaterial() {
        return supplementaryMaterial;
    }

    public void setSupplementaryMaterial(String supplementaryMaterial) {
        this.supplementaryMaterial = supplementaryMaterial;
    }

    public String getCertificateHolderType() {
        return certificateHolderType;
    }

    public void setCertificateHolderType(String certificateHolderType) {
        this.certificateHolderType = certificateHolderType;
    }

    public String getCertificateHolderName() {
        return certificateHolderName;
    }

    public void setCertificateHolderName(String certificateHolderName) {
        this.certificateHolderName = certificateHolderName;
    }

    public String getSubbranchBankNo() {
        return subbranchBankNo;
    }

    public void setSubbranchBankNo(String subbranchBankNo) {
        this.subbranchBankNo = subbranchBankNo;
    }

    public String getSpecialAptitudeKsUrl() {
        return specialAptitudeKsUrl;
    }

    public void setSpecialAptitudeKsUrl(String specialAptitudeKsUrl) {
        this.specialAptitudeKsUrl = specialAptitudeKsUrl;
    }

    public String getLegalPersonKsUrl() {
        return legalPersonKsUrl;
    }

    public void setLegalPersonKsUrl(String legalPersonKsUrl) {
        this.legalPersonKsUrl = legalPersonKsUrl;
    }

    public int getConfigureType() {
        return configureType;
    }

    public void setConfigureType(int configureType) {
        this.configureType = configureType;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public int getAuditorStatus() {
        return auditorStatus;
    }

    public void setAuditorStatus(int auditorStatus) {
        this.auditorStatus = auditorStatus;
    }

    public String getAuditorRemark() {
        return auditorRemark;
    }

    public void setAuditorRemark(String auditorRemark) {
        this.auditorRemark = auditorRemark;
    }

    public long getGmtAudited() {
        return gmtAudited;
    }

    public void setGmtAudited(long gmtAudited) {
        this.gmtAudited = gmtAudited;
    }

    public String getCoreMerchantName() {
        return coreMerchantName;
    }

    public void setCoreMerchantName(String coreMerchantName) {
        this.coreMerchantName = coreMerchantName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getPassId() {
        return passId;
    }

    public void setPassId(int passId) {
        this.passId = passId;
    }

    public int getPassType() {
        return passType;
    }

    public void setPassType(int passType) {
        this.passType = passType;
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

    /**
     * Returns the stored reference. BigDecimal is immutable, so callers cannot change the rate
     * through it.
     */
    public BigDecimal getAlipayRate() {
        return alipayRate;
    }

    public void setAlipayRate(BigDecimal alipayRate) {
        this.alipayRate = alipayRate;
    }

    public String getWechatRateName() {
        return wechatRateName;
    }

    public void setWechatRateName(String wechatRateName) {
        this.wechatRateName = wechatRateName;
    }

    public BigDecimal getWechatRate() {
        return wechatRate;
    }

    public void setWechatRate(BigDecimal wechatRate) {
        this.wechatRate = wechatRate;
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

    /**
     * Passes this object's inherited ID, configureCommonAuditId and each document's Url/KsUrl pair
     * to the setters of data. The documents are identification front and opposite, business
     * license, opening permit, certificate, organization code and supplementary material. Fields
     * declared in this class, such as specialAptitudeKsUrl, legalPersonKsUrl and the rates, are
     * not set on data. A null data throws NullPointerException at the first setter call.
     */
    public void setRequestUrl(KeShangIncomingRequest data) {
        data.setId(getId());
        data.setConfigureCommonAuditId(getConfigureCommonAuditId());
        data.setIdentificationFrontUrl(getIdentificationFrontUrl());
        data.setIdentificationFrontKsUrl(getIdentificationFrontKsUrl());
        data.setIdentificationOppositeUrl(getIdentificationOppositeUrl());
        data.setIdentificationOppositeKsUrl(getIdentificationOppositeKsUrl());
        data.setBusinessLicenseUrl(getBusinessLicenseUrl());
        data.setBusinessLicenseKsUrl(getBusinessLicenseKsUrl());
        data.setOpeningPermitUrl(getOpeningPermitUrl());
        data.setOpeningPermitKsUrl(getOpeningPermitKsUrl());
        data.setCertificateUrl(getCertificateUrl());
        data.setCertificateKsUrl(getCertificateKsUrl());
        data.setOrganizationCodeUrl(getOrganizationCodeUrl());
        data.setOrganizationCodeKsUrl(getOrganizationCodeKsUrl());
        data.setSupplementaryMaterialUrl(getSupplementaryMaterialUrl());
        data.setSupplementaryMaterialKsUrl(getSupplementaryMaterialKsUrl());
    }

    /**
     * Returns 0 because none of the written values is a file descriptor, so the
     * CONTENTS_FILE_DESCRIPTOR bit stays clear.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.transactionId);
        dest.writeString(this.ksAlipayTransactionId);
        dest.writeString(this.ksWechatTransactionId);
        dest.writeString(this.ksStoreNo);
        // The first int comes after four strings. If the matching readInt were moved up one line,
        // it would consume ksStoreNo's bytes, and every value read after it would be shifted and
        // misread.
        dest.writeInt(this.status);
        dest.writeString(this.creator);
        dest.writeString(this.creatorNo);
        dest.writeString(this.creatorType);
        dest.writeLong(this.gmtCreated);
        dest.writeString(this.gmtModified);
        dest.writeString(this.contactName);
        dest.writeString(this.certificateType);
        dest.writeString(this.cardholderAddress);
        dest.writeString(this.supplementaryMaterial);
        dest.writeString(this.certificateHolderType);
        dest.writeString(this.certificateHolderName);
        dest.writeString(this.subbranchBankNo);
        dest.writeString(this.specialAptitudeKsUrl);
        dest.writeString(this.legalPersonKsUrl);
        dest.writeInt(this.configureType);
        dest.writeString(this.auditor);
        dest.writeInt(this.auditorStatus);
        dest.writeString(this.auditorRemark);
        dest.writeLong(this.gmtAudited);
        dest.writeString(this.coreMerchantName);
        dest.writeString(this.storeName);
        dest.writeInt(this.passId);
        dest.writeInt(this.passType);
        dest.writeString(this.passName);
        dest.writeString(this.alipayRateName);
        dest.writeSerializable(this.alipayRate);
        dest.writeString(this.wechatRateName);
        dest.writeSerializable(this.wechatRate);
        dest.writeString(this.storeShortName);
        dest.writeString(this.merchantShortName);
    }

    /**
     * Builds an instance field by field through the setters. Every reference field starts null and
     * every number starts at 0.
     */
    public KeShangConfigDetail() {
    }

    /**
     * Protected, so only CREATOR, classes in this package and subclasses can build an instance
     * from a Parcel.
     */
    protected KeShangConfigDetail(Parcel in) {
        // Must run first and consume exactly the parent's share of the Parcel, mirroring the
        // super.writeToParcel call.
        super(in);
        this.transactionId = in.readString();
        this.ksAlipayTransactionId = in.readString();
        this.ksWechatTransactionId = in.readString();
        this.ksStoreNo = in.readString();
        this.status = in.readInt();
        this.creator = in.readString();
        this.creatorNo = in.readString();
        this.creatorType = in.readString();
        this.gmtCreated = in.readLong();
        this.gmtModified = in.readString();
        this.contactName = in.readString();
        this.certificateType = in.readString();
        this.cardholderAddress = in.readString();
        this.supplementaryMaterial = in.readString();
        this.certificateHolderType = in.readString();
        this.certificateHolderName = in.readString();
        this.subbranchBankNo = in.readString();
        this.specialAptitudeKsUrl = in.readString();
        this.legalPersonKsUrl = in.readString();
        this.configureType = in.readInt();
        this.auditor = in.readString();
        this.auditorStatus = in.readInt();
        this.auditorRemark = in.readString();
        this.gmtAudited = in.readLong();
        this.coreMerchantName = in.readString();
        this.storeName = in.readString();
        this.passId = in.readInt();
        this.passType = in.readInt();
        this.passName = in.readString();
        this.alipayRateName = in.readString();
        // readSerializable returns Object, so the cast is needed. A null written by
        // writeSerializable comes back as null and passes the cast.
        this.alipayRate = (BigDecimal) in.readSerializable();
        this.wechatRateName = in.readString();
        this.wechatRate = (BigDecimal) in.readSerializable();
        this.storeShortName = in.readString();
        this.merchantShortName = in.readString();
    }

}
