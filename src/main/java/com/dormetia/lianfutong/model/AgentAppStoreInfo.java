/*
 * Holds one store record: its merchant's codes, address, login, channel ids, settlement account
 * and two lists of AgentAppPayConfigure. It passes that record through a Parcel. writeToParcel and
 * the Parcel constructor walk all 43 fields in one order, and the two lists go through
 * writeTypedList and createTypedArrayList using AgentAppPayConfigure.CREATOR. Unlike
 * AgentAppMerchantInfo, productId and the province, city and area ids are Strings here, so copying
 * between the two classes needs a type conversion.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A store of one merchant. alipayConfigures and wechatConfigures are the approved pay
 * configurations the store may use, and the two transition ids name the ones it uses now.
 */
public class AgentAppStoreInfo implements Parcelable {

    /**
     * The merchant fields that follow repeat the owning merchant's values, and nothing here keeps
     * them in step with an AgentAppMerchantInfo.
     */
    private String storeCode;
    private String storeName;
    private String storeFullName;
    private String merchantCode;
    private String merchantName;
    private String merchantFullName;
    private String status;
    /**
     * productId is a String, as are provinceId, cityId and areaId, unlike the int ids in
     * AgentAppMerchantInfo. A value such as "12" must be parsed to move across.
     */
    private String productId;
    /**
     * Named salesmanNo here, where AgentAppMerchantInfo has salesmanId, so code that copies
     * between the two must map the names itself.
     */
    private String salesmanNo;
    private String salesmanName;
    private String contactName;
    private String contactPhone;
    private String contactEmail;
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String area;
    private String areaId;
    private String address;
    private String loginName;
    /**
     * A store keeps a single login pair, loginName and loginPassword, with no confirm field.
     */
    private String loginPassword;
    /**
     * The six channel ids start null and are parcelled as Strings like the rest.
     */
    private String alipayId;
    private String wechatId;
    private String cebId;
    private String pfId;
    private String wsId;
    private String ksId;
    /**
     * The two transition ids are stored apart from the lists, and nothing here checks that they
     * match an entry of alipayConfigures or wechatConfigures.
     */
    private String alipayTransitionId;
    private String wechatTransitionId;
    /**
     * Holds whatever List the setter was given, not a copy. After a parcel round trip it becomes a
     * new ArrayList, or null if it was null.
     */
    private List<AgentAppPayConfigure> alipayConfigures;
    private List<AgentAppPayConfigure> wechatConfigures;
    /**
     * accountType and certificateType are the only int fields, and they default to 0.
     */
    private int accountType;
    /**
     * This settlement block has no bank field, unlike AgentAppMerchantInfo, so a bank name cannot
     * travel with a store.
     */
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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreFullName() {
        return storeFullName;
    }

    public void setStoreFullName(String storeFullName) {
        this.storeFullName = storeFullName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSalesmanNo() {
        return salesmanNo;
    }

    public void setSalesmanNo(String salesmanNo) {
        this.salesmanNo = salesmanNo;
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

    public String getAlipayTransitionId() {
        return alipayTransitionId;
    }

    public void setAlipayTransitionId(String alipayTransitionId) {
        this.alipayTransitionId = alipayTransitionId;
    }

    public String getWechatTransitionId() {
        return wechatTransitionId;
    }

    public void setWechatTransitionId(String wechatTransitionId) {
        this.wechatTransitionId = wechatTransitionId;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this object's list.
     */
    public List<AgentAppPayConfigure> getAlipayConfigures() {
        return alipayConfigures;
    }

    /**
     * Keeps the caller's reference, so later changes made by the caller show up here. null is
     * accepted.
     */
    public void setAlipayConfigures(List<AgentAppPayConfigure> alipayConfigures) {
        this.alipayConfigures = alipayConfigures;
    }

    public List<AgentAppPayConfigure> getWechatConfigures() {
        return wechatConfigures;
    }

    public void setWechatConfigures(List<AgentAppPayConfigure> wechatConfigures) {
        this.wechatConfigures = wechatConfigures;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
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
        // Returning 0 declares no file descriptors for this object's contents.
        return 0;
    }

    /**
     * flags is not used, so the output depends only on the field values. Null Strings are written
     * as null markers and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format and must match the constructor read for read; for
        // example, storeCode is the first value written and the first read.
        dest.writeString(this.storeCode);
        dest.writeString(this.storeName);
        dest.writeString(this.storeFullName);
        dest.writeString(this.merchantCode);
        dest.writeString(this.merchantName);
        dest.writeString(this.merchantFullName);
        dest.writeString(this.status);
        dest.writeString(this.productId);
        dest.writeString(this.salesmanNo);
        dest.writeString(this.salesmanName);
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
        dest.writeString(this.loginPassword);
        dest.writeString(this.alipayId);
        dest.writeString(this.wechatId);
        dest.writeString(this.cebId);
        dest.writeString(this.pfId);
        dest.writeString(this.wsId);
        dest.writeString(this.ksId);
        // The transition ids go out before the lists. Moving them after writeTypedList without
        // changing the reads would desync everything that follows.
        dest.writeString(this.alipayTransitionId);
        dest.writeString(this.wechatTransitionId);
        // writeTypedList writes the element count and then each element; a null list is written as
        // count -1.
        dest.writeTypedList(this.alipayConfigures);
        dest.writeTypedList(this.wechatConfigures);
        // From here the order is int, four Strings, int, five Strings, and the reads follow the
        // same sequence.
        dest.writeInt(this.accountType);
        dest.writeString(this.subbranchName);
        dest.writeString(this.cardNo);
        dest.writeString(this.accountHolder);
        dest.writeString(this.mobile);
        dest.writeInt(this.certificateType);
        dest.writeString(this.certificateNo);
        dest.writeString(this.businessLicenseUrl);
        dest.writeString(this.certificateUrl);
        dest.writeString(this.identificationFrontUrl);
        // Last value written. A new field goes after it and after the matching last read.
        dest.writeString(this.identificationOppositeUrl);
    }

    /**
     * Every String and both lists start null and the two ints start at 0, so the list getters can
     * return null.
     */
    public AgentAppStoreInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, from the parcel's current position. Being
     * protected, it is reached from outside the package and subclasses only through CREATOR.
     */
    protected AgentAppStoreInfo(Parcel in) {
        this.storeCode = in.readString();
        this.storeName = in.readString();
        this.storeFullName = in.readString();
        this.merchantCode = in.readString();
        this.merchantName = in.readString();
        this.merchantFullName = in.readString();
        this.status = in.readString();
        this.productId = in.readString();
        this.salesmanNo = in.readString();
        this.salesmanName = in.readString();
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
        this.loginPassword = in.readString();
        this.alipayId = in.readString();
        this.wechatId = in.readString();
        this.cebId = in.readString();
        this.pfId = in.readString();
        this.wsId = in.readString();
        this.ksId = in.readString();
        this.alipayTransitionId = in.readString();
        this.wechatTransitionId = in.readString();
        // createTypedArrayList returns null when -1 was written, and otherwise builds a new
        // ArrayList of that size. For example, a written list of 2 configures comes back as a
        // fresh list of 2 built by AgentAppPayConfigure.CREATOR.
        this.alipayConfigures = in.createTypedArrayList(AgentAppPayConfigure.CREATOR);
        // Same rule for wechatConfigures, read second because it was written second.
        this.wechatConfigures = in.createTypedArrayList(AgentAppPayConfigure.CREATOR);
        this.accountType = in.readInt();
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
     * Parcel finds this field by name when recreating a store, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<AgentAppStoreInfo> CREATOR = new Parcelable.Creator<AgentAppStoreInfo>() {
        @Override
        public AgentAppStoreInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so all field reading stays in one place.
            return new AgentAppStoreInfo(source);
        }

        @Override
        public AgentAppStoreInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new AgentAppStoreInfo[size];
        }
    };
}
