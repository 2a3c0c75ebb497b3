/*
 * Holds the add-store form as nineteen strings that the steps fill through the setters, and is
 * Parcelable so it can travel in an Intent or Bundle between screens. Nothing here validates the
 * values: required fields, phone and email formats, and whether the two passwords match are left
 * to callers. The Parcelable methods write and read the fields in declaration order.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the add-store steps collect. Its fields are sent as agent_app_add_store parameters under
 * the same names.
 */
public class StoreAddRequest implements Parcelable {

    private String agentNo;
    private String merchantCode;
    private String storeFullName;
    private String storeName;
    private String contactName;
    private String contactPhone;
    private String contactEmail;
    /**
     * Each place is held twice, as a shown name and as a number field (province/provinceNo,
     * city/cityNo, area/areaNo); setting one does not set the other, so a picker has to fill both.
     */
    private String province;
    private String provinceNo;
    private String city;
    private String cityNo;
    private String area;
    private String areaNo;
    private String address;
    /**
     * salesmanNo and salesmanName are likewise separate fields, and nothing keeps them in step.
     */
    private String salesmanNo;
    private String salesmanName;
    private String loginName;
    /**
     * loginPwd and loginConfirmPwd are plain strings; no comparison happens here, and both travel
     * in the parcel as they are.
     */
    private String loginPwd;
    private String loginConfirmPwd;

    /**
     * The getters and setters store and return values unchanged, with no trimming or null checks.
     */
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

    public String getProvinceNo() {
        return provinceNo;
    }

    public void setProvinceNo(String provinceNo) {
        this.provinceNo = provinceNo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay identical to the read order in the Parcel constructor;
        // Parcel stores no field names, so a swap would silently put, say, the city name into
        // cityNo.
        dest.writeString(this.agentNo);
        dest.writeString(this.merchantCode);
        dest.writeString(this.storeFullName);
        dest.writeString(this.storeName);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactEmail);
        dest.writeString(this.province);
        dest.writeString(this.provinceNo);
        dest.writeString(this.city);
        dest.writeString(this.cityNo);
        dest.writeString(this.area);
        dest.writeString(this.areaNo);
        dest.writeString(this.address);
        dest.writeString(this.salesmanNo);
        dest.writeString(this.salesmanName);
        dest.writeString(this.loginName);
        dest.writeString(this.loginPwd);
        dest.writeString(this.loginConfirmPwd);
    }

    /**
     * Creates an empty request with every field null; the steps set the fields afterwards.
     */
    public StoreAddRequest() {
    }

    /**
     * Reads the nineteen strings back in declaration order; a null field comes back as null, since
     * writeString and readString carry null.
     */
    protected StoreAddRequest(Parcel in) {
        this.agentNo = in.readString();
        this.merchantCode = in.readString();
        this.storeFullName = in.readString();
        this.storeName = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.contactEmail = in.readString();
        this.province = in.readString();
        this.provinceNo = in.readString();
        this.city = in.readString();
        this.cityNo = in.readString();
        this.area = in.readString();
        this.areaNo = in.readString();
        this.address = in.readString();
        this.salesmanNo = in.readString();
        this.salesmanName = in.readString();
        this.loginName = in.readString();
        this.loginPwd = in.readString();
        this.loginConfirmPwd = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild requests from a parcel and to size arrays of them; the field
     * must be public, static and named CREATOR.
     */
    public static final Parcelable.Creator<StoreAddRequest> CREATOR = new Parcelable.Creator<StoreAddRequest>() {
        @Override
        public StoreAddRequest createFromParcel(Parcel source) {
            return new StoreAddRequest(source);
        }

        @Override
        public StoreAddRequest[] newArray(int size) {
            return new StoreAddRequest[size];
        }
    };
}
