/*
 * Mutable base record of one bank application, with getters and setters that only store and return
 * values. Parcelable support lets it travel in an Intent or Bundle. writeToParcel emits the 52
 * fields in declaration order, and the protected Parcel constructor reads them back in that same
 * order, leaving the parcel positioned just past the last of them.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Common part of a bank application (audit): whose it is, the pass and rates, the review
 * result, and the merchant and settlement data. The bank-specific request and detail classes
 * extend it and parcel their own fields after these.
 */
public class ConfigureCebAudit implements Parcelable {

    /**
     * configureCommonAuditId, auditorStatus and accountType are Integer rather than int, so each
     * can be null. They are parcelled with writeValue/readValue, which keeps null distinct from 0.
     */
    private Integer configureCommonAuditId;
    private String coreMerchantCode;
    private String coreMerchantName;
    private String storeNo;
    private String storeName;
    /**
     * passId and passType are plain ints, so an unset value reads and parcels as 0.
     */
    private int passId;
    private String passName;
    private int passType;
    private String alipayRateName;
    /**
     * Both rates are BigDecimal, so a value like 0.0038 keeps all its digits. Each is parcelled
     * with writeSerializable and cast back to BigDecimal on read.
     */
    private BigDecimal alipayRate;
    private String wechatRateName;
    private BigDecimal wechatRate;
    private String auditor;
    private Integer auditorStatus;
    private String auditorRemark;
    /**
     * gmtAudited is a primitive long, so it is 0 until set and is parcelled with writeLong.
     */
    private long gmtAudited;
    private String transitionId;
    private String remark;
    /**
     * remark, auditorRemark and cebRemark are three independent Strings, and nothing here copies
     * one into another.
     */
    private String cebRemark;
    private String merchantType;
    private String fullNameCn;
    private String nameCn;
    private String customerPhone;
    /**
     * tradeTypeId and tradeTypeName form a pair set separately, as does each place name and its Id
     * below. A caller changing one must change the other or they will disagree.
     */
    private String tradeTypeId;
    private String tradeTypeName;
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String area;
    private String areaId;
    private String address;
    private String contactName;
    private String contactPhone;
    private String contactEmail;
    private String corporation;
    private String businessLicenseNo;
    private Integer accountType;
    private String bank;
    /**
     * bank and bankName are two independent Strings; which one a caller fills is not decided here.
     */
    private String bankName;
    private String subbranchName;
    /**
     * The branch has its own bank number and its own province and city pairs, kept apart from the
     * merchant address above. No field here is derived from another.
     */
    private String subbranchBankNo;
    private String subbranchProvince;
    private String subbranchProvinceId;
    private String subbranchCity;
    private String subbranchCityId;
    private String cardNo;
    private String accountHolder;
    private String certificateNo;
    private String mobile;
    /**
     * doorUrl and doorCebUrl are separate strings, and the class never loads or checks either.
     */
    private String doorUrl;
    private String doorCebUrl;

    public Integer getConfigureCommonAuditId() {
        return configureCommonAuditId;
    }

    public void setConfigureCommonAuditId(Integer configureCommonAuditId) {
        this.configureCommonAuditId = configureCommonAuditId;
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

    public int getPassId() {
        return passId;
    }

    public void setPassId(int passId) {
        this.passId = passId;
    }

    public String getPassName() {
        return passName;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    public int getPassType() {
        return passType;
    }

    public void setPassType(int passType) {
        this.passType = passType;
    }

    public String getAlipayRateName() {
        return alipayRateName;
    }

    public void setAlipayRateName(String alipayRateName) {
        this.alipayRateName = alipayRateName;
    }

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

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public Integer getAuditorStatus() {
        return auditorStatus;
    }

    public void setAuditorStatus(Integer auditorStatus) {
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

    public String getTransitionId() {
        return transitionId;
    }

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCebRemark() {
        return cebRemark;
    }

    public void setCebRemark(String cebRemark) {
        this.cebRemark = cebRemark;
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

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getTradeTypeId() {
        return tradeTypeId;
    }

    public void setTradeTypeId(String tradeTypeId) {
        this.tradeTypeId = tradeTypeId;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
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

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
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

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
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

    public String getSubbranchBankNo() {
        return subbranchBankNo;
    }

    public void setSubbranchBankNo(String subbranchBankNo) {
        this.subbranchBankNo = subbranchBankNo;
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

    public String getDoorUrl() {
        return doorUrl;
    }

    public void setDoorUrl(String doorUrl) {
        this.doorUrl = doorUrl;
    }

    public String getDoorCebUrl() {
        return doorCebUrl;
    }

    public void setDoorCebUrl(String doorCebUrl) {
        this.doorCebUrl = doorCebUrl;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, which is true because only strings,
        // numbers and serialized BigDecimals are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null id survives the round trip.
        // Passing a null Integer to writeInt would throw NullPointerException on unboxing.
        dest.writeValue(this.configureCommonAuditId);
        dest.writeString(this.coreMerchantCode);
        dest.writeString(this.coreMerchantName);
        dest.writeString(this.storeNo);
        dest.writeString(this.storeName);
        // passId goes out as a bare int with no tag, so the reader must call readInt at exactly
        // this slot, the sixth value.
        dest.writeInt(this.passId);
        dest.writeString(this.passName);
        dest.writeInt(this.passType);
        dest.writeString(this.alipayRateName);
        // writeSerializable stores the rate with Java serialization. The reader casts the result
        // of readSerializable, so this slot must stay a BigDecimal or that cast fails.
        dest.writeSerializable(this.alipayRate);
        dest.writeString(this.wechatRateName);
        dest.writeSerializable(this.wechatRate);
        dest.writeString(this.auditor);
        dest.writeValue(this.auditorStatus);
        dest.writeString(this.auditorRemark);
        // gmtAudited is the 16th value, counting configureCommonAuditId as 1 through auditorRemark
        // as 15. Inserting a field earlier shifts it and every value after it.
        dest.writeLong(this.gmtAudited);
        dest.writeString(this.transitionId);
        dest.writeString(this.remark);
        dest.writeString(this.cebRemark);
        dest.writeString(this.merchantType);
        dest.writeString(this.fullNameCn);
        dest.writeString(this.nameCn);
        dest.writeString(this.customerPhone);
        dest.writeString(this.tradeTypeId);
        dest.writeString(this.tradeTypeName);
        // The address pairs go out as name then id for province, city and area, values 26 to 31,
        // and the reader takes them in that same order.
        dest.writeString(this.province);
        dest.writeString(this.provinceId);
        dest.writeString(this.city);
        dest.writeString(this.cityId);
        dest.writeString(this.area);
        dest.writeString(this.areaId);
        dest.writeString(this.address);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactEmail);
        dest.writeString(this.corporation);
        dest.writeString(this.businessLicenseNo);
        // accountType, value 38, is the third Integer sent through writeValue, so it too keeps
        // null.
        dest.writeValue(this.accountType);
        dest.writeString(this.bank);
        dest.writeString(this.bankName);
        dest.writeString(this.subbranchName);
        // The branch values 42 to 46 sit between subbranchName and cardNo, and they must keep the
        // same order in both methods.
        dest.writeString(this.subbranchBankNo);
        dest.writeString(this.subbranchProvince);
        dest.writeString(this.subbranchProvinceId);
        dest.writeString(this.subbranchCity);
        dest.writeString(this.subbranchCityId);
        dest.writeString(this.cardNo);
        dest.writeString(this.accountHolder);
        dest.writeString(this.certificateNo);
        dest.writeString(this.mobile);
        dest.writeString(this.doorUrl);
        // doorCebUrl is the last of the 52 values, so anything written to the parcel after this
        // method returns follows it directly.
        dest.writeString(this.doorCebUrl);
    }

    /**
     * Leaves every object field null, and passId, passType and gmtAudited at 0.
     */
    public ConfigureCebAudit() {
    }

    /**
     * Being protected, a subclass constructor can call super(in) to consume exactly these 52
     * values before reading its own. It must mirror writeToParcel line for line.
     */
    protected ConfigureCebAudit(Parcel in) {
        // readValue returns the boxed Integer, or null if null was written, so the cast keeps
        // null. The loader argument only matters for types that need a class lookup.
        this.configureCommonAuditId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.coreMerchantCode = in.readString();
        this.coreMerchantName = in.readString();
        this.storeNo = in.readString();
        this.storeName = in.readString();
        this.passId = in.readInt();
        // readString returns null wherever null was written, so unset strings stay unset after the
        // trip.
        this.passName = in.readString();
        this.passType = in.readInt();
        this.alipayRateName = in.readString();
        // The cast assumes the writer put a BigDecimal in this slot; any other Serializable here
        // would throw ClassCastException.
        this.alipayRate = (BigDecimal) in.readSerializable();
        this.wechatRateName = in.readString();
        this.wechatRate = (BigDecimal) in.readSerializable();
        this.auditor = in.readString();
        this.auditorStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.auditorRemark = in.readString();
        // readLong must line up with the writeLong at value 16. A readInt here would consume only
        // half the long and misalign everything after it.
        this.gmtAudited = in.readLong();
        this.transitionId = in.readString();
        this.remark = in.readString();
        this.cebRemark = in.readString();
        this.merchantType = in.readString();
        this.fullNameCn = in.readString();
        this.nameCn = in.readString();
        this.customerPhone = in.readString();
        this.tradeTypeId = in.readString();
        this.tradeTypeName = in.readString();
        this.province = in.readString();
        this.provinceId = in.readString();
        this.city = in.readString();
        this.cityId = in.readString();
        this.area = in.readString();
        this.areaId = in.readString();
        this.address = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.contactEmail = in.readString();
        this.corporation = in.readString();
        this.businessLicenseNo = in.readString();
        // accountType is restored with readValue at slot 38 to match its writeValue, keeping null.
        this.accountType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bank = in.readString();
        this.bankName = in.readString();
        this.subbranchName = in.readString();
        this.subbranchBankNo = in.readString();
        this.subbranchProvince = in.readString();
        this.subbranchProvinceId = in.readString();
        this.subbranchCity = in.readString();
        this.subbranchCityId = in.readString();
        this.cardNo = in.readString();
        this.accountHolder = in.readString();
        this.certificateNo = in.readString();
        this.mobile = in.readString();
        this.doorUrl = in.readString();
        this.doorCebUrl = in.readString();
    }

    /**
     * Android reads a parcelled ConfigureCebAudit through this field, found by the name CREATOR.
     * It always builds the base type, so a subclass must declare its own CREATOR to come back as
     * itself.
     */
    public static final Parcelable.Creator<ConfigureCebAudit> CREATOR = new Parcelable.Creator<ConfigureCebAudit>() {
        @Override
        public ConfigureCebAudit createFromParcel(Parcel source) {
            return new ConfigureCebAudit(source);
        }

        @Override
        public ConfigureCebAudit[] newArray(int size) {
            // newArray only allocates an array of the given size, with every slot null.
            return new ConfigureCebAudit[size];
        }
    };
}
