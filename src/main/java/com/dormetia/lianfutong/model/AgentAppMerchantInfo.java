/*
 * Holds one merchant record as plain fields with getters and setters, and carries it between
 * Android components through a Parcel. writeToParcel and the Parcel constructor handle all 44
 * fields in one fixed order: Strings through writeString/readString and the eight int fields
 * through writeInt/readInt. CREATOR is how Parcel reaches that constructor. The field list, the
 * write order and the read order must change together, because a slot added or moved in one of
 * them alone shifts every value after it.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A merchant of the agent, as the gateway lists and details it, and as the add and edit screens
 * fill it in. The channel ids (alipayId ... ksId) are empty until that channel is opened. The
 * settlement account and the four photo URLs are used by the bank products only.
 */
public class AgentAppMerchantInfo implements Parcelable {

    /**
     * The ids in this class mix String and int types, so check each field's type before copying it
     * to or from other models.
     */
    private String merchantCode;
    private String merchantName;
    private String merchantFullName;
    /**
     * Primitive int, so an object that was never given this value holds 0, and the class cannot
     * tell that apart from a real id of 0.
     */
    private int agentMerchantRelationId;
    private String status;
    private int storeNum;
    private String salesmanId;
    private String salesmanName;
    private String contactName;
    private String contactPhone;
    private String contactEmail;
    /**
     * productId and the three region ids are ints here, while AgentAppStoreInfo keeps the same
     * kinds of id as Strings.
     */
    private int productId;
    private String productName;
    private String province;
    /**
     * Paired with province, but nothing here checks that the name and the id agree. The same holds
     * for city/cityId and area/areaId.
     */
    private int provinceId;
    private String city;
    private int cityId;
    private String area;
    private int areaId;
    private String address;
    private String loginName;
    /**
     * loginPwd and loginConfirmPwd are stored and parcelled separately, and nothing in this class
     * compares them.
     */
    private String loginPwd;
    private String loginConfirmPwd;
    /**
     * A second set of login fields beside loginName and loginPwd. The class neither fills one set
     * from the other nor checks them against each other.
     */
    private String merchantLoginName;
    private String storeLoginName;
    private String loginPassword;
    /**
     * The six channel ids have no default, so they are null after the no-arg constructor and stay
     * null through a Parcel round trip if never set.
     */
    private String alipayId;
    private String wechatId;
    private String cebId;
    private String pfId;
    private String wsId;
    private String ksId;
    /**
     * accountType and certificateType have no range check; any int, including 0 from a fresh
     * object, passes through the setters and the parcel unchanged.
     */
    private int accountType;
    private String bank;
    private String subbranchName;
    private String cardNo;
    private String accountHolder;
    private String mobile;
    private int certificateType;
    private String certificateNo;
    private String businessLicenseUrl;
    private String certificateUrl;
    private String identificationFrontUrl;
    private String identificationOppositeUrl;

    public String getMerchantCode() {
        return merchantCode;
    }

    /**
     * Like every setter here, it stores the argument as given, null included, with no validation.
     */
    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantFullName() {
        return merchantFullName;
    }

    public void setMerchantFullName(String merchantFullName) {
        this.merchantFullName = merchantFullName;
    }

    public int getAgentMerchantRelationId() {
        return agentMerchantRelationId;
    }

    public void setAgentMerchantRelationId(int agentMerchantRelationId) {
        this.agentMerchantRelationId = agentMerchantRelationId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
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

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getMerchantLoginName() {
        return merchantLoginName;
    }

    public void setMerchantLoginName(String merchantLoginName) {
        this.merchantLoginName = merchantLoginName;
    }

    public String getStoreLoginName() {
        return storeLoginName;
    }

    public void setStoreLoginName(String storeLoginName) {
        this.storeLoginName = storeLoginName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getAlipayId() {
        return alipayId;
    }

    public void setAlipayId(String alipayId) {
        this.alipayId = alipayId;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getCebId() {
        return cebId;
    }

    public void setCebId(String cebId) {
        this.cebId = cebId;
    }

    public String getPfId() {
        return pfId;
    }

    public void setPfId(String pfId) {
        this.pfId = pfId;
    }

    public String getWsId() {
        return wsId;
    }

    public void setWsId(String wsId) {
        this.wsId = wsId;
    }

    public String getKsId() {
        return ksId;
    }

    public void setKsId(String ksId) {
        this.ksId = ksId;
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

    /**
     * Returning 0 declares no file descriptors in the contents, which fits because every field is
     * a String or an int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, so the output depends only on the field values. A null String field is
     * written as a null marker, so the matching readString returns null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the k-th value written here must be the k-th value
        // read in the Parcel constructor. For example, agentMerchantRelationId is written fourth
        // and read fourth; swapping it with status would make the reads consume the wrong slots.
        dest.writeString(this.merchantCode);
        dest.writeString(this.merchantName);
        dest.writeString(this.merchantFullName);
        // An int slot must be read back with readInt. Reading it with readString would misplace
        // this value and every one after it.
        dest.writeInt(this.agentMerchantRelationId);
        dest.writeString(this.status);
        dest.writeInt(this.storeNum);
        dest.writeString(this.salesmanId);
        dest.writeString(this.salesmanName);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactEmail);
        dest.writeInt(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.province);
        dest.writeInt(this.provinceId);
        dest.writeString(this.city);
        dest.writeInt(this.cityId);
        dest.writeString(this.area);
        dest.writeInt(this.areaId);
        dest.writeString(this.address);
        dest.writeString(this.loginName);
        dest.writeString(this.loginPwd);
        dest.writeString(this.loginConfirmPwd);
        dest.writeString(this.merchantLoginName);
        dest.writeString(this.storeLoginName);
        dest.writeString(this.loginPassword);
        dest.writeString(this.alipayId);
        dest.writeString(this.wechatId);
        dest.writeString(this.cebId);
        dest.writeString(this.pfId);
        dest.writeString(this.wsId);
        // ksId closes the channel ids and accountType follows as an int, so the String/int pattern
        // changes here and the read side must change at the same point.
        dest.writeString(this.ksId);
        dest.writeInt(this.accountType);
        dest.writeString(this.bank);
        dest.writeString(this.subbranchName);
        dest.writeString(this.cardNo);
        dest.writeString(this.accountHolder);
        dest.writeString(this.mobile);
        dest.writeInt(this.certificateType);
        dest.writeString(this.certificateNo);
        dest.writeString(this.businessLicenseUrl);
        dest.writeString(this.certificateUrl);
        dest.writeString(this.identificationFrontUrl);
        // Last value written. A new field goes after this line and after the matching last read.
        dest.writeString(this.identificationOppositeUrl);
    }

    /**
     * Leaves every String null and every int 0; the setters fill the object from there.
     */
    public AgentAppMerchantInfo() {
    }

    /**
     * Rebuilds the object by reading in exactly the order writeToParcel wrote, starting at the
     * parcel's current position. Being protected, it is reached from outside the package and
     * subclasses only through CREATOR.
     */
    protected AgentAppMerchantInfo(Parcel in) {
        this.merchantCode = in.readString();
        this.merchantName = in.readString();
        this.merchantFullName = in.readString();
        this.agentMerchantRelationId = in.readInt();
        this.status = in.readString();
        this.storeNum = in.readInt();
        this.salesmanId = in.readString();
        this.salesmanName = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.contactEmail = in.readString();
        this.productId = in.readInt();
        this.productName = in.readString();
        this.province = in.readString();
        this.provinceId = in.readInt();
        this.city = in.readString();
        this.cityId = in.readInt();
        this.area = in.readString();
        this.areaId = in.readInt();
        this.address = in.readString();
        this.loginName = in.readString();
        this.loginPwd = in.readString();
        this.loginConfirmPwd = in.readString();
        this.merchantLoginName = in.readString();
        this.storeLoginName = in.readString();
        this.loginPassword = in.readString();
        this.alipayId = in.readString();
        this.wechatId = in.readString();
        this.cebId = in.readString();
        this.pfId = in.readString();
        this.wsId = in.readString();
        this.ksId = in.readString();
        // Read as an int, mirroring writeInt(this.accountType).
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
        // Must stay the last read, mirroring the last write.
        this.identificationOppositeUrl = in.readString();
    }

    /**
     * Parcel finds this field by name when recreating the object, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<AgentAppMerchantInfo> CREATOR = new Parcelable.Creator<AgentAppMerchantInfo>() {
        @Override
        public AgentAppMerchantInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so all field reading lives in one place.
            return new AgentAppMerchantInfo(source);
        }

        @Override
        public AgentAppMerchantInfo[] newArray(int size) {
            // Returns an array of nulls; for example, size 3 gives three empty slots for the
            // caller to fill.
            return new AgentAppMerchantInfo[size];
        }
    };
}
