/*
 * Carries one record of 84 fields as a flat, mutable bean and lets it cross Android component
 * boundaries as a Parcelable. Callers fill it through the no-argument constructor and the setters,
 * which store values without checks, or rebuild it from a Parcel through CREATOR, which hands the
 * Parcel to the protected constructor. writeToParcel and that constructor share one unwritten
 * contract: every field is written and read in the same sequence with the matching Parcel method,
 * so the two lists must always change together. Apart from that contract, the fields are
 * independent; an id and its name, or a Url and its WsUrl, are kept only as given.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Plain data holder with no behaviour beyond accessors and parceling. Reference fields start as
 * null and primitive fields as 0 until a setter or the Parcel constructor assigns them, so readers
 * must expect null strings and rates and zero ids.
 */
public class WangShangIncomingDetail implements Parcelable {

    /**
     * Written first and read first in the parcel layout; a freshly constructed instance reports 0
     * here, which callers cannot tell apart from a real id of 0.
     */
    private int id;
    /**
     * Second int in the parcel layout, directly after id. For example, id 7 and this value 3
     * become the first two ints, and the constructor reads them back in that same order.
     */
    private int configureCommonAuditId;
    /**
     * First String in the parcel layout. Everything from here to orderNo is written with
     * writeString, so a null value survives the round trip as null.
     */
    private String platformMerchantNo;
    private String configureName;
    /**
     * Kept as a String even though the matching rate value further down is a BigDecimal. Setting
     * this id does not change alipayRate, wechatRate or their names, and the reverse holds too.
     */
    private String wechatRateId;
    private String alipayRateId;
    private String transactionId;
    private String configureRemark;
    private String nameCn;
    private String fullNameCn;
    private String businessLicenseNo;
    private String dealType;
    private String businessCategory;
    private String businessCategoryName;
    private String merchantType;
    /**
     * The area, city and province each have an id field and a text field set by separate setters.
     * Nothing keeps them consistent, so code that changes one must also set the other.
     */
    private String areaId;
    private String area;
    private String cityId;
    private String city;
    private String provinceId;
    private String province;
    private String address;
    private String customerPhone;
    private String companyCorporation;
    private String contactName;
    private String certificateType;
    private String certificateNo;
    private String wechatPublicNo;
    private String accountType;
    private String bank;
    private String bankName;
    /**
     * Stored and parceled as an ordinary String with no masking or formatting applied.
     */
    private String cardNo;
    private String accountHolder;
    private String certificateHolderType;
    private String certificateHolderNo;
    private String certificateHolderName;
    private String cardholderAddress;
    //身份证正面图片路径
    private String identificationFrontUrl;
    //身份证反面图片路径
    private String identificationOppositeUrl;
    //身份证正面微商户图片路径
    private String identificationFrontWsUrl;
    //身份证反面微商户图片路径
    private String identificationOppositeWsUrl;
    /**
     * The supplementary material fields come in two numbered pairs, each a Url and a WsUrl. They
     * are independent, so either side may be null while the other is set.
     */
    private String supplementaryMaterialUrl1;
    private String supplementaryMaterialWsUrl1;
    private String supplementaryMaterialUrl2;
    private String supplementaryMaterialWsUrl2;
    /**
     * Like the identity image fields above, each document image from here to insideWsUrl has a Url
     * and a WsUrl counterpart, parceled one after the other in declaration order.
     */
    private String businessLicenseUrl;
    private String businessLicenseWsUrl;
    private String openingPermitUrl;
    private String openingPermitWsUrl;
    private String organizationCodeUrl;
    private String organizationCodeWsUrl;
    private String doorUrl;
    private String doorWsUrl;
    private String insideUrl;
    private String insideWsUrl;
    private String remark;
    private String outTradeNo;
    private String outMerchantId;
    private String orderNo;
    /**
     * Primitive int, so an unset status reads as 0. It is separate from auditorStatus below, and
     * each is parceled with writeInt at its own position.
     */
    private int status;
    private String creator;
    private String creatorNo;
    private String creatorType;
    /**
     * Primitive long and parceled with writeLong, unlike gmtModified, which is a String. Changing
     * any of these types means changing both the write and the read calls at the same position.
     */
    private long gmtCreated;
    private String modifier;
    private String modifierNo;
    private String modifierType;
    /**
     * A String, not a long like gmtCreated and gmtAudited, and parceled with writeString. Code
     * that compares or sorts these values must treat this one differently.
     */
    private String gmtModified;
    private int configureType;
    private String auditor;
    /**
     * Separate from status; the two ints are set independently and neither setter touches the
     * other.
     */
    private int auditorStatus;
    private String auditorRemark;
    private long gmtAudited;
    private String agentNo;
    private String coreMerchantName;
    private String coreMerchantCode;
    private String storeName;
    private String storeNo;
    private String passName;
    private String alipayRateName;
    /**
     * The only non-String, non-primitive fields are this one and wechatRate. They go through
     * writeSerializable, not writeString, so they cost more to parcel and are read back with a
     * cast.
     */
    private BigDecimal alipayRate;
    private String wechatRateName;
    private BigDecimal wechatRate;

    /**
     * 通道ID
     */
    private int passId;

    /**
     * Every setter in this class assigns the argument directly with no range, format or null
     * check, so any validation must happen in the caller.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setConfigureCommonAuditId(int configureCommonAuditId) {
        this.configureCommonAuditId = configureCommonAuditId;
    }

    public int getConfigureCommonAuditId() {
        return configureCommonAuditId;
    }

    public void setPlatformMerchantNo(String platformMerchantNo) {
        this.platformMerchantNo = platformMerchantNo;
    }

    public String getPlatformMerchantNo() {
        return platformMerchantNo;
    }

    public void setConfigureName(String configureName) {
        this.configureName = configureName;
    }

    public String getConfigureName() {
        return configureName;
    }

    public void setWechatRateId(String wechatRateId) {
        this.wechatRateId = wechatRateId;
    }

    public String getWechatRateId() {
        return wechatRateId;
    }

    public void setAlipayRateId(String alipayRateId) {
        this.alipayRateId = alipayRateId;
    }

    public String getAlipayRateId() {
        return alipayRateId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setConfigureRemark(String configureRemark) {
        this.configureRemark = configureRemark;
    }

    public String getConfigureRemark() {
        return configureRemark;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setFullNameCn(String fullNameCn) {
        this.fullNameCn = fullNameCn;
    }

    public String getFullNameCn() {
        return fullNameCn;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getDealType() {
        return dealType;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategoryName(String businessCategoryName) {
        this.businessCategoryName = businessCategoryName;
    }

    public String getBusinessCategoryName() {
        return businessCategoryName;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCompanyCorporation(String companyCorporation) {
        this.companyCorporation = companyCorporation;
    }

    public String getCompanyCorporation() {
        return companyCorporation;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setWechatPublicNo(String wechatPublicNo) {
        this.wechatPublicNo = wechatPublicNo;
    }

    public String getWechatPublicNo() {
        return wechatPublicNo;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank() {
        return bank;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setCertificateHolderType(String certificateHolderType) {
        this.certificateHolderType = certificateHolderType;
    }

    public String getCertificateHolderType() {
        return certificateHolderType;
    }

    public void setCertificateHolderNo(String certificateHolderNo) {
        this.certificateHolderNo = certificateHolderNo;
    }

    public String getCertificateHolderNo() {
        return certificateHolderNo;
    }

    public void setCertificateHolderName(String certificateHolderName) {
        this.certificateHolderName = certificateHolderName;
    }

    public String getCertificateHolderName() {
        return certificateHolderName;
    }

    public void setCardholderAddress(String cardholderAddress) {
        this.cardholderAddress = cardholderAddress;
    }

    public String getCardholderAddress() {
        return cardholderAddress;
    }

    public void setIdentificationFrontUrl(String identificationFrontUrl) {
        this.identificationFrontUrl = identificationFrontUrl;
    }

    public String getIdentificationFrontUrl() {
        return identificationFrontUrl;
    }

    public void setIdentificationOppositeUrl(String identificationOppositeUrl) {
        this.identificationOppositeUrl = identificationOppositeUrl;
    }

    public String getIdentificationOppositeUrl() {
        return identificationOppositeUrl;
    }

    public void setIdentificationFrontWsUrl(String identificationFrontWsUrl) {
        this.identificationFrontWsUrl = identificationFrontWsUrl;
    }

    public String getIdentificationFrontWsUrl() {
        return identificationFrontWsUrl;
    }

    public void setIdentificationOppositeWsUrl(String identificationOppositeWsUrl) {
        this.identificationOppositeWsUrl = identificationOppositeWsUrl;
    }

    public String getIdentificationOppositeWsUrl() {
        return identificationOppositeWsUrl;
    }

    public void setSupplementaryMaterialUrl1(String supplementaryMaterialUrl1) {
        this.supplementaryMaterialUrl1 = supplementaryMaterialUrl1;
    }

    public String getSupplementaryMaterialUrl1() {
        return supplementaryMaterialUrl1;
    }

    public void setSupplementaryMaterialWsUrl1(String supplementaryMaterialWsUrl1) {
        this.supplementaryMaterialWsUrl1 = supplementaryMaterialWsUrl1;
    }

    public String getSupplementaryMaterialWsUrl1() {
        return supplementaryMaterialWsUrl1;
    }

    public void setSupplementaryMaterialUrl2(String supplementaryMaterialUrl2) {
        this.supplementaryMaterialUrl2 = supplementaryMaterialUrl2;
    }

    public String getSupplementaryMaterialUrl2() {
        return supplementaryMaterialUrl2;
    }

    public void setSupplementaryMaterialWsUrl2(String supplementaryMaterialWsUrl2) {
        this.supplementaryMaterialWsUrl2 = supplementaryMaterialWsUrl2;
    }

    public String getSupplementaryMaterialWsUrl2() {
        return supplementaryMaterialWsUrl2;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseWsUrl(String businessLicenseWsUrl) {
        this.businessLicenseWsUrl = businessLicenseWsUrl;
    }

    public String getBusinessLicenseWsUrl() {
        return businessLicenseWsUrl;
    }

    public void setOpeningPermitUrl(String openingPermitUrl) {
        this.openingPermitUrl = openingPermitUrl;
    }

    public String getOpeningPermitUrl() {
        return openingPermitUrl;
    }

    public void setOpeningPermitWsUrl(String openingPermitWsUrl) {
        this.openingPermitWsUrl = openingPermitWsUrl;
    }

    public String getOpeningPermitWsUrl() {
        return openingPermitWsUrl;
    }

    public void setOrganizationCodeUrl(String organizationCodeUrl) {
        this.organizationCodeUrl = organizationCodeUrl;
    }

    public String getOrganizationCodeUrl() {
        return organizationCodeUrl;
    }

    public void setOrganizationCodeWsUrl(String organizationCodeWsUrl) {
        this.organizationCodeWsUrl = organizationCodeWsUrl;
    }

    public String getOrganizationCodeWsUrl() {
        return organizationCodeWsUrl;
    }

    public void setDoorUrl(String doorUrl) {
        this.doorUrl = doorUrl;
    }

    public String getDoorUrl() {
        return doorUrl;
    }

    public void setDoorWsUrl(String doorWsUrl) {
        this.doorWsUrl = doorWsUrl;
    }

    public String getDoorWsUrl() {
        return doorWsUrl;
    }

    public void setInsideUrl(String insideUrl) {
        this.insideUrl = insideUrl;
    }

    public String getInsideUrl() {
        return insideUrl;
    }

    public void setInsideWsUrl(String insideWsUrl) {
        this.insideWsUrl = insideWsUrl;
    }

    public String getInsideWsUrl() {
        return insideWsUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutMerchantId(String outMerchantId) {
        this.outMerchantId = outMerchantId;
    }

    public String getOutMerchantId() {
        return outMerchantId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Accepts any int, including negative values; nothing here maps status values to meanings.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreatorNo(String creatorNo) {
        this.creatorNo = creatorNo;
    }

    public String getCreatorNo() {
        return creatorNo;
    }

    public void setCreatorType(String creatorType) {
        this.creatorType = creatorType;
    }

    public String getCreatorType() {
        return creatorType;
    }

    /**
     * Takes a long; nothing here converts it or checks its range.
     */
    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifierNo(String modifierNo) {
        this.modifierNo = modifierNo;
    }

    public String getModifierNo() {
        return modifierNo;
    }

    public void setModifierType(String modifierType) {
        this.modifierType = modifierType;
    }

    public String getModifierType() {
        return modifierType;
    }

    /**
     * Takes the value as text, unlike the long timestamp setters, and stores it without parsing.
     */
    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setConfigureType(int configureType) {
        this.configureType = configureType;
    }

    public int getConfigureType() {
        return configureType;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditorStatus(int auditorStatus) {
        this.auditorStatus = auditorStatus;
    }

    public int getAuditorStatus() {
        return auditorStatus;
    }

    public void setAuditorRemark(String auditorRemark) {
        this.auditorRemark = auditorRemark;
    }

    public String getAuditorRemark() {
        return auditorRemark;
    }

    public void setGmtAudited(long gmtAudited) {
        this.gmtAudited = gmtAudited;
    }

    public long getGmtAudited() {
        return gmtAudited;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setCoreMerchantName(String coreMerchantName) {
        this.coreMerchantName = coreMerchantName;
    }

    public String getCoreMerchantName() {
        return coreMerchantName;
    }

    public void setCoreMerchantCode(String coreMerchantCode) {
        this.coreMerchantCode = coreMerchantCode;
    }

    public String getCoreMerchantCode() {
        return coreMerchantCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    public String getPassName() {
        return passName;
    }

    public void setAlipayRateName(String alipayRateName) {
        this.alipayRateName = alipayRateName;
    }

    public String getAlipayRateName() {
        return alipayRateName;
    }

    /**
     * Stores the reference it is given. BigDecimal is immutable, so sharing it with the caller
     * cannot let either side change the other's rate. A null argument leaves the rate null, and
     * getAlipayRate then returns null.
     */
    public void setAlipayRate(BigDecimal alipayRate) {
        this.alipayRate = alipayRate;
    }

    public BigDecimal getAlipayRate() {
        return alipayRate;
    }

    public void setWechatRateName(String wechatRateName) {
        this.wechatRateName = wechatRateName;
    }

    public String getWechatRateName() {
        return wechatRateName;
    }

    /**
     * Same as setAlipayRate: the reference is kept as is, and null is allowed.
     */
    public void setWechatRate(BigDecimal wechatRate) {
        this.wechatRate = wechatRate;
    }

    public BigDecimal getWechatRate() {
        return wechatRate;
    }

    /**
     * Unlike the other pairs, the getter here comes before the setter; it returns 0 when passId
     * was never set.
     */
    public int getPassId() {
        return passId;
    }

    public void setPassId(int passId) {
        this.passId = passId;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 84 fields in one fixed sequence: 6 ints, 2 longs, 2 serialized BigDecimals and 74
     * Strings. The flags argument is ignored. The Parcel constructor reads by position only, so
     * reordering, adding or removing a line here without the same change there shifts every later
     * value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first two writes are ints, so the first two reads in the constructor must also be
        // readInt.
        dest.writeInt(this.id);
        dest.writeInt(this.configureCommonAuditId);
        dest.writeString(this.platformMerchantNo);
        dest.writeString(this.configureName);
        dest.writeString(this.wechatRateId);
        dest.writeString(this.alipayRateId);
        dest.writeString(this.transactionId);
        dest.writeString(this.configureRemark);
        dest.writeString(this.nameCn);
        dest.writeString(this.fullNameCn);
        dest.writeString(this.businessLicenseNo);
        dest.writeString(this.dealType);
        dest.writeString(this.businessCategory);
        dest.writeString(this.businessCategoryName);
        dest.writeString(this.merchantType);
        dest.writeString(this.areaId);
        dest.writeString(this.area);
        dest.writeString(this.cityId);
        dest.writeString(this.city);
        dest.writeString(this.provinceId);
        dest.writeString(this.province);
        dest.writeString(this.address);
        dest.writeString(this.customerPhone);
        dest.writeString(this.companyCorporation);
        dest.writeString(this.contactName);
        dest.writeString(this.certificateType);
        dest.writeString(this.certificateNo);
        dest.writeString(this.wechatPublicNo);
        dest.writeString(this.accountType);
        dest.writeString(this.bank);
        dest.writeString(this.bankName);
        dest.writeString(this.cardNo);
        dest.writeString(this.accountHolder);
        dest.writeString(this.certificateHolderType);
        dest.writeString(this.certificateHolderNo);
        dest.writeString(this.certificateHolderName);
        dest.writeString(this.cardholderAddress);
        dest.writeString(this.identificationFrontUrl);
        dest.writeString(this.identificationOppositeUrl);
        dest.writeString(this.identificationFrontWsUrl);
        dest.writeString(this.identificationOppositeWsUrl);
        dest.writeString(this.supplementaryMaterialUrl1);
        dest.writeString(this.supplementaryMaterialWsUrl1);
        dest.writeString(this.supplementaryMaterialUrl2);
        dest.writeString(this.supplementaryMaterialWsUrl2);
        dest.writeString(this.businessLicenseUrl);
        dest.writeString(this.businessLicenseWsUrl);
        dest.writeString(this.openingPermitUrl);
        dest.writeString(this.openingPermitWsUrl);
        dest.writeString(this.organizationCodeUrl);
        dest.writeString(this.organizationCodeWsUrl);
        dest.writeString(this.doorUrl);
        dest.writeString(this.doorWsUrl);
        dest.writeString(this.insideUrl);
        dest.writeString(this.insideWsUrl);
        dest.writeString(this.remark);
        dest.writeString(this.outTradeNo);
        dest.writeString(this.outMerchantId);
        dest.writeString(this.orderNo);
        // An int in the middle of the String run; the constructor reads it with readInt at the
        // same place, between orderNo and creator.
        dest.writeInt(this.status);
        dest.writeString(this.creator);
        dest.writeString(this.creatorNo);
        dest.writeString(this.creatorType);
        // The first of two longs; it sits between creatorType and modifier in both lists.
        dest.writeLong(this.gmtCreated);
        dest.writeString(this.modifier);
        dest.writeString(this.modifierNo);
        dest.writeString(this.modifierType);
        // Written as a String because gmtModified is a String, even though the timestamps around
        // it are longs.
        dest.writeString(this.gmtModified);
        dest.writeInt(this.configureType);
        dest.writeString(this.auditor);
        dest.writeInt(this.auditorStatus);
        dest.writeString(this.auditorRemark);
        // The second long, placed between auditorRemark and agentNo in both lists.
        dest.writeLong(this.gmtAudited);
        dest.writeString(this.agentNo);
        dest.writeString(this.coreMerchantName);
        dest.writeString(this.coreMerchantCode);
        dest.writeString(this.storeName);
        dest.writeString(this.storeNo);
        dest.writeString(this.passName);
        dest.writeString(this.alipayRateName);
        // Uses Java serialization for the BigDecimal; the constructor must call readSerializable
        // at this same position and cast the result back.
        dest.writeSerializable(this.alipayRate);
        dest.writeString(this.wechatRateName);
        dest.writeSerializable(this.wechatRate);
        // Last value written; the constructor's final readInt must match it.
        dest.writeInt(this.passId);
    }

    /**
     * Leaves every field at its default (null or 0), so the object is filled only through the
     * setters.
     */
    public WangShangIncomingDetail() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the sequence writeToParcel wrote them. It
     * is reached through CREATOR.createFromParcel, which passes the Parcel positioned at the start
     * of this object's data.
     */
    protected WangShangIncomingDetail(Parcel in) {
        // Each read consumes the next value in the parcel, so the first readInt gets id and the
        // second gets configureCommonAuditId, matching the first two writes.
        this.id = in.readInt();
        this.configureCommonAuditId = in.readInt();
        this.platformMerchantNo = in.readString();
        this.configureName = in.readString();
        this.wechatRateId = in.readString();
        this.alipayRateId = in.readString();
        this.transactionId = in.readString();
        this.configureRemark = in.readString();
        this.nameCn = in.readString();
        this.fullNameCn = in.readString();
        this.businessLicenseNo = in.readString();
        this.dealType = in.readString();
        this.businessCategory = in.readString();
        this.businessCategoryName = in.readString();
        this.merchantType = in.readString();
        this.areaId = in.readString();
        this.area = in.readString();
        this.cityId = in.readString();
        this.city = in.readString();
        this.provinceId = in.readString();
        this.province = in.readString();
        this.address = in.readString();
        this.customerPhone = in.readString();
        this.companyCorporation = in.readString();
        this.contactName = in.readString();
        this.certificateType = in.readString();
        this.certificateNo = in.readString();
        this.wechatPublicNo = in.readString();
        this.accountType = in.readString();
        this.bank = in.readString();
        this.bankName = in.readString();
        this.cardNo = in.readString();
        this.accountHolder = in.readString();
        this.certificateHolderType = in.readString();
        this.certificateHolderNo = in.readString();
        this.certificateHolderName = in.readString();
        this.cardholderAddress = in.readString();
        this.identificationFrontUrl = in.readString();
        this.identificationOppositeUrl = in.readString();
        this.identificationFrontWsUrl = in.readString();
        this.identificationOppositeWsUrl = in.readString();
        this.supplementaryMaterialUrl1 = in.readString();
        this.supplementaryMaterialWsUrl1 = in.readString();
        this.supplementaryMaterialUrl2 = in.readString();
        this.supplementaryMaterialWsUrl2 = in.readString();
        this.businessLicenseUrl = in.readString();
        this.businessLicenseWsUrl = in.readString();
        this.openingPermitUrl = in.readString();
        this.openingPermitWsUrl = in.readString();
        this.organizationCodeUrl = in.readString();
        this.organizationCodeWsUrl = in.readString();
        this.doorUrl = in.readString();
        this.doorWsUrl = in.readString();
        this.insideUrl = in.readString();
        this.insideWsUrl = in.readString();
        this.remark = in.readString();
        this.outTradeNo = in.readString();
        this.outMerchantId = in.readString();
        this.orderNo = in.readString();
        // readInt here consumes the int written for status between orderNo and creator; reading a
        // String at this spot would misalign every field after it.
        this.status = in.readInt();
        this.creator = in.readString();
        this.creatorNo = in.readString();
        this.creatorType = in.readString();
        this.gmtCreated = in.readLong();
        this.modifier = in.readString();
        this.modifierNo = in.readString();
        this.modifierType = in.readString();
        // Read back as a String to match the writeString used for gmtModified.
        this.gmtModified = in.readString();
        this.configureType = in.readInt();
        this.auditor = in.readString();
        this.auditorStatus = in.readInt();
        this.auditorRemark = in.readString();
        this.gmtAudited = in.readLong();
        this.agentNo = in.readString();
        this.coreMerchantName = in.readString();
        this.coreMerchantCode = in.readString();
        this.storeName = in.readString();
        this.storeNo = in.readString();
        this.passName = in.readString();
        this.alipayRateName = in.readString();
        // The cast to BigDecimal matches the writeSerializable call at the same position.
        this.alipayRate = (BigDecimal) in.readSerializable();
        this.wechatRateName = in.readString();
        this.wechatRate = (BigDecimal) in.readSerializable();
        // Final read; after it the Parcel is positioned just past this object's data.
        this.passId = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels the type, so it must stay
     * public, static and named exactly this.
     */
    public static final Parcelable.Creator<WangShangIncomingDetail> CREATOR = new Parcelable.Creator<WangShangIncomingDetail>() {
        @Override
        public WangShangIncomingDetail createFromParcel(Parcel source) {
            // Delegates all decoding to the protected constructor, so the field sequence is
            // defined only in writeToParcel and that constructor.
            return new WangShangIncomingDetail(source);
        }

        @Override
        public WangShangIncomingDetail[] newArray(int size) {
            // Returns an array of the requested size whose elements are all null; Android fills
            // them when it unparcels an array of this type.
            return new WangShangIncomingDetail[size];
        }
    };
}
