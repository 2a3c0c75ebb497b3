/*
 * Mutable carrier of the add-store form state. Because it is Parcelable, one instance can be
 * passed between the steps in an Intent or Bundle and filled in as the user goes. Getters and
 * setters only store and return values, with no validation, trimming or cross-checks.
 * writeToParcel and the Parcel constructor together define the parcel format: 29 values in field
 * order, 27 Strings and two ints. Any new field must be added at the same position in both.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the bank-product add-store steps collect, from the base info to the photos. Its fields
 * are sent as agent_app_bank_add_store parameters under the same names.
 */
public class BankStoreAddRequest implements Parcelable {

    /**
     * agentNo, merchantCode and every other String field start null and only change through their
     * setters; the class sets no defaults.
     */
    private String agentNo;
    private String merchantCode;
    /**
     * storeFullName and storeName are independent; setting one never derives the other.
     */
    private String storeFullName;
    private String storeName;
    private String contactName;
    private String contactPhone;
    private String contactEmail;
    /**
     * Each place is kept twice, as a name and an id (province/provinceId, city/cityId,
     * area/areaId). The setters are separate, so a caller changing a place must set both or the
     * pair will disagree.
     */
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String area;
    private String areaId;
    private String address;
    private String loginName;
    /**
     * loginPwd and loginConfirmPwd are stored exactly as given, and this class never compares
     * them.
     */
    private String loginPwd;
    private String loginConfirmPwd;
    /**
     * accountType and certificateType are int codes that nothing here interprets. Left unset they
     * are 0, and that 0 passes through the parcel like any chosen value.
     */
    private int accountType;
    private String bank;
    private String subbranchName;
    private String cardNo;
    private String accountHolder;
    private String mobile;
    private int certificateType;
    private String certificateNo;
    /**
     * The four Url fields hold whatever strings a caller sets. This class never loads or checks
     * them, and each stays null until set.
     */
    private String businessLicenseUrl;
    private String certificateUrl;
    private String identificationFrontUrl;
    private String identificationOppositeUrl;

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getStoreFullName() {
        return storeFullName;
    }

    public void setStoreFullName(String storeFullName) {
        this.storeFullName = storeFullName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getLoginConfirmPwd() {
        return loginConfirmPwd;
    }

    public void setLoginConfirmPwd(String loginConfirmPwd) {
        this.loginConfirmPwd = loginConfirmPwd;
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

    public String getSubbranchName() {
        return subbranchName;
    }

    public void setSubbranchName(String subbranchName) {
        this.subbranchName = subbranchName;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public String getIdentificationFrontUrl() {
        return identificationFrontUrl;
    }

    public void setIdentificationFrontUrl(String identificationFrontUrl) {
        this.identificationFrontUrl = identificationFrontUrl;
    }

    public String getIdentificationOppositeUrl() {
        return identificationOppositeUrl;
    }

    public void setIdentificationOppositeUrl(String identificationOppositeUrl) {
        this.identificationOppositeUrl = identificationOppositeUrl;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, which holds because only Strings and
        // ints are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format, and the constructor below reads back in exactly this
        // sequence. For example, swapping contactPhone and contactEmail here alone would make a
        // round trip return the email in contactPhone.
        dest.writeString(this.agentNo);
        dest.writeString(this.merchantCode);
        dest.writeString(this.storeFullName);
        dest.writeString(this.storeName);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactEmail);
        dest.writeString(this.province);
        dest.writeString(this.provinceId);
        dest.writeString(this.city);
        dest.writeString(this.cityId);
        dest.writeString(this.area);
        dest.writeString(this.areaId);
        dest.writeString(this.address);
        dest.writeString(this.loginName);
        dest.writeString(this.loginPwd);
        dest.writeString(this.loginConfirmPwd);
        // accountType, the 18th value, is written with writeInt between the loginConfirmPwd and
        // bank strings. The reader must call readInt at that same point, or every later field
        // shifts.
        dest.writeInt(this.accountType);
        dest.writeString(this.bank);
        dest.writeString(this.subbranchName);
        dest.writeString(this.cardNo);
        dest.writeString(this.accountHolder);
        dest.writeString(this.mobile);
        // certificateType is the 24th value and the second int. It too must stay paired with a
        // readInt at the same position.
        dest.writeInt(this.certificateType);
        dest.writeString(this.certificateNo);
        dest.writeString(this.businessLicenseUrl);
        dest.writeString(this.certificateUrl);
        dest.writeString(this.identificationFrontUrl);
        dest.writeString(this.identificationOppositeUrl);
    }

    /**
     * Leaves every String null and both ints 0, the state before the first step fills anything in.
     */
    public BankStoreAddRequest() {
    }

    /**
     * Rebuilds an instance field by field from a parcel made by writeToParcel. It is protected, so
     * code outside the package and subclasses goes through CREATOR instead.
     */
    protected BankStoreAddRequest(Parcel in) {
        this.agentNo = in.readString();
        this.merchantCode = in.readString();
        this.storeFullName = in.readString();
        this.storeName = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.contactEmail = in.readString();
        this.province = in.readString();
        this.provinceId = in.readString();
        this.city = in.readString();
        this.cityId = in.readString();
        this.area = in.readString();
        this.areaId = in.readString();
        this.address = in.readString();
        this.loginName = in.readString();
        this.loginPwd = in.readString();
        this.loginConfirmPwd = in.readString();
        // readInt here matches the writeInt for accountType; reading a String at this slot would
        // misalign every field after it.
        this.accountType = in.readInt();
        this.bank = in.readString();
        this.subbranchName = in.readString();
        this.cardNo = in.readString();
        this.accountHolder = in.readString();
        this.mobile = in.readString();
        this.certificateType = in.readInt();
        this.certificateNo = in.readString();
        this.businessLicenseUrl = in.readString();
        this.certificateUrl = in.readString();
        this.identificationFrontUrl = in.readString();
        this.identificationOppositeUrl = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparcelling, for
     * example through getParcelableExtra, so renaming it breaks reading.
     */
    public static final Parcelable.Creator<BankStoreAddRequest> CREATOR = new Parcelable.Creator<BankStoreAddRequest>() {
        @Override
        public BankStoreAddRequest createFromParcel(Parcel source) {
            return new BankStoreAddRequest(source);
        }

        @Override
        public BankStoreAddRequest[] newArray(int size) {
            // newArray only allocates the array; every slot is null until filled.
            return new BankStoreAddRequest[size];
        }
    };
}
