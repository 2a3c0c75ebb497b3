/*
 * Plain holder that adds its own fields to those inherited from ConfigureAlreadyResponse, with no
 * behaviour of its own. Unlike the bank application classes beside it, it does not implement
 * Parcelable, so it cannot be put into an Intent or Bundle as a Parcelable.
 */
package com.dormetia.lianfutong.model;

import java.math.BigDecimal;

/**
 * An approved Alipay configuration of the bank products: the common part plus the Alipay
 * rate and the merchant data it was applied with.
 */
public class AlipayConfigureAlreadyResponse extends ConfigureAlreadyResponse {

    private String alipayRateName;
    /**
     * As a BigDecimal, a rate such as 0.0038 stays exactly 0.0038, without the binary rounding a
     * double would bring. It is null when unset. alipayRateName is a separate String and is not
     * derived from this value.
     */
    private BigDecimal alipayRate;
    /**
     * merchantConfigureType, contactType and businessLicenseType are int codes that nothing here
     * interprets. An unset code reads 0, which cannot be told apart from a real 0.
     */
    private int merchantConfigureType;
    private int contactType;
    private String contactName;
    private String certificateNo;
    private String province;
    private String city;
    private String area;
    /**
     * The address is split into province, city, area and street, each a free String with no link
     * between them checked here.
     */
    private String address;
    private int businessLicenseType;
    private String businessLicenseNo;
    private String cardNo;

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

    public int getMerchantConfigureType() {
        return merchantConfigureType;
    }

    public void setMerchantConfigureType(int merchantConfigureType) {
        this.merchantConfigureType = merchantConfigureType;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBusinessLicenseType() {
        return businessLicenseType;
    }

    public void setBusinessLicenseType(int businessLicenseType) {
        this.businessLicenseType = businessLicenseType;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
