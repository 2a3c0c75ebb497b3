/*
 * Holds one Alipay settlement configuration audit record as a Java Serializable bean. The record
 * covers contact, trade type, license, region, bank card, and creator and modifier details. Every
 * String setter trims surrounding whitespace before storing and keeps null as null, so strings
 * read back through the getters never carry leading or trailing blanks. The ids, the status and
 * the configure type are boxed Integers that stay null until set, while the two timestamps and the
 * two type codes are primitives that default to 0. No value is validated beyond that trimming.
 */
package com.dormetia.lianfutong.model;

import java.io.Serializable;

public class ConfigureAlipaySettlementAudit implements Serializable {

    /**
     * Fixed at -1, so the stream version does not depend on a generated class hash. Adding a field
     * keeps older streams readable under Java serialization's compatibility rules, with the absent
     * field left at its default.
     */
    private static final long serialVersionUID = -1L;

    /**
     * Null until assigned; there is no default number.
     */
    private Integer id;

    /**
     * Set either through the one-argument constructor or through its setter, and null if neither
     * was used.
     */
    private Integer configureCommonAuditId;

    /**
     * 结算配置名称
     */
    private String alipaySettlementConfigureName;

    /**
     * 支付宝审核费率id
     */
    private Integer alipaySettlementRateId;

    /**
     * 备注
     */
    private String alipaySettlementRemark;

    /**
     * 商户联系电话
     */
    private String customerPhone;

    /**
     * 联系人姓名
     */
    private String contactName;

    /**
     * 联系人电话
     */
    private String contactPhone;

    /**
     * 联系人手机号
     */
    private String contactMobile;

    /**
     * 联系人邮箱
     */
    private String contactEmail;

    /**
     * 交易大类代码
     */
    private String tradeType;

    /**
     * 交易大类名称
     */
    private String tradeTypeName;

    /**
     * 营业执照编号
     */
    private String businessLicenseNo;

    /**
     * 身份证编号
     */
    private String certificateNo;

    /**
     * 经营区域（区）编号
     */
    private String areaId;

    /**
     * 经营区域（区）汉字
     */
    private String area;

    /**
     * 经营区域（市）编号
     */
    private String cityId;

    /**
     * 经营区域（市）汉字
     */
    private String city;

    /**
     * 经营区域（省）编号
     */
    private String provinceId;

    /**
     * 经营区域（省）汉字
     */
    private String province;

    /**
     * 商户地址
     */
    private String address;

    /**
     * 备注
     */
    private String remark;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建人姓名
     */
    private String creator;

    /**
     * 创建人登录号
     */
    private String creatorNo;

    /**
     * 创建人类型
     */
    private String creatorType;

    /**
     * 创建时间
     */
    private long gmtCreated;

    /**
     * 修改人姓名
     */
    private String modifier;

    /**
     * 修改人登录号
     */
    private String modifierNo;

    /**
     * 修改人类型
     */
    private String modifierType;

    /**
     * 修改时间
     */
    private long gmtModified;

    /**
     * 营业执照简称
     */
    private String nameCn;

    /**
     * 营业执照全称
     */
    private String fullNameCn;

    /**
     * 营业执照类型
     */
    private int businessLicenseType;

    /**
     * 联系人类型
     */
    private int contactType;

    /**
     * 银行卡号
     */
    private String cardNo;

    /**
     * 持卡人姓名
     */
    private String cardHolderName;
    
    /**
     * Boxed like id, so it may be null. Since it is not a string, its setter stores it without any
     * trimming.
     */
    private Integer configureType;

    /**
     * Leaves every field at its default: object fields null and primitives 0.
     */
    public ConfigureAlipaySettlementAudit() {
    }

    /**
     * Sets only configureCommonAuditId; every other field stays at its default.
     */
    public ConfigureAlipaySettlementAudit(Integer configureCommonAuditId) {
        this.configureCommonAuditId = configureCommonAuditId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setConfigureCommonAuditId(Integer configureCommonAuditId) {
        this.configureCommonAuditId = configureCommonAuditId;
    }

    public Integer getConfigureCommonAuditId() {
        return configureCommonAuditId;
    }

    public void setAlipaySettlementConfigureName(String alipaySettlementConfigureName) {
        // Trims on the way in, so "  Shop A " is stored as "Shop A". A blank-only name becomes the
        // empty string, not null.
        this.alipaySettlementConfigureName = alipaySettlementConfigureName == null ? null : alipaySettlementConfigureName.trim();
    }

    public String getAlipaySettlementConfigureName() {
        return alipaySettlementConfigureName;
    }

    public void setAlipaySettlementRateId(Integer alipaySettlementRateId) {
        this.alipaySettlementRateId = alipaySettlementRateId;
    }

    public Integer getAlipaySettlementRateId() {
        return alipaySettlementRateId;
    }

    public void setAlipaySettlementRemark(String alipaySettlementRemark) {
        this.alipaySettlementRemark = alipaySettlementRemark == null ? null : alipaySettlementRemark.trim();
    }

    public String getAlipaySettlementRemark() {
        return alipaySettlementRemark;
    }

    public void setCustomerPhone(String customerPhone) {
        // Only outer whitespace is removed, and inner spaces stay: " 0571 8888 " is stored as
        // "0571 8888".
        this.customerPhone = customerPhone == null ? null : customerPhone.trim();
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName == null ? null : contactName.trim();
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone == null ? null : contactPhone.trim();
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile == null ? null : contactMobile.trim();
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactEmail(String contactEmail) {
        // Trimmed only; the address is not checked for any email format.
        this.contactEmail = contactEmail == null ? null : contactEmail.trim();
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setTradeType(String tradeType) {
        // Stored trimmed but not checked against any list of codes.
        this.tradeType = tradeType == null ? null : tradeType.trim();
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName == null ? null : tradeTypeName.trim();
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo == null ? null : businessLicenseNo.trim();
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setCertificateNo(String certificateNo) {
        // Trimmed, with no length or checksum check.
        this.certificateNo = certificateNo == null ? null : certificateNo.trim();
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId == null ? null : areaId.trim();
    }

    public String getAreaId() {
        return areaId;
    }

    public void setArea(String area) {
        this.area = area == null ? null : area.trim();
    }

    public String getArea() {
        return area;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId == null ? null : cityId.trim();
    }

    public String getCityId() {
        return cityId;
    }

    public void setCity(String city) {
        this.city = city == null ? null : city.trim();
    }

    public String getCity() {
        return city;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId == null ? null : provinceId.trim();
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvince(String province) {
        this.province = province == null ? null : province.trim();
    }

    public String getProvince() {
        return province;
    }

    public void setAddress(String address) {
        // trim strips any character at or below the space character from both ends, so leading or
        // trailing line breaks go, while breaks inside the address stay.
        this.address = address == null ? null : address.trim();
    }

    public String getAddress() {
        return address;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public String getRemark() {
        return remark;
    }

    /**
     * No trimming or range check applies; any Integer, including null, is stored as given.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCreator(String creator) {
        // Trimmed like every other string setter; the creator number and creator type are set
        // independently of this name.
        this.creator = creator == null ? null : creator.trim();
    }

    public String getCreator() {
        return creator;
    }

    public void setCreatorNo(String creatorNo) {
        this.creatorNo = creatorNo == null ? null : creatorNo.trim();
    }

    public String getCreatorNo() {
        return creatorNo;
    }

    public void setCreatorType(String creatorType) {
        this.creatorType = creatorType == null ? null : creatorType.trim();
    }

    public String getCreatorType() {
        return creatorType;
    }

    /**
     * Because this is a primitive long, 0 stands when nothing was set; the unit is whatever the
     * caller supplies.
     */
    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier == null ? null : modifier.trim();
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifierNo(String modifierNo) {
        this.modifierNo = modifierNo == null ? null : modifierNo.trim();
    }

    public String getModifierNo() {
        return modifierNo;
    }

    public void setModifierType(String modifierType) {
        this.modifierType = modifierType == null ? null : modifierType.trim();
    }

    public String getModifierType() {
        return modifierType;
    }

    /**
     * Set independently of gmtCreated; nothing here keeps it at or after the creation time.
     */
    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn == null ? null : nameCn.trim();
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setFullNameCn(String fullNameCn) {
        this.fullNameCn = fullNameCn == null ? null : fullNameCn.trim();
    }

    public String getFullNameCn() {
        return fullNameCn;
    }

    /**
     * Takes any int. Nothing here maps it to BusinessLicenseType, whose codes are strings.
     */
    public void setBusinessLicenseType(int businessLicenseType) {
        this.businessLicenseType = businessLicenseType;
    }

    public int getBusinessLicenseType() {
        return businessLicenseType;
    }

    /**
     * Any int is stored; 0 is both the default and a possible value.
     */
    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public int getContactType() {
        return contactType;
    }

    public void setCardNo(String cardNo) {
        // Trimmed like the other strings, so a pasted card number with trailing spaces is stored
        // without them. Inner spaces are kept.
        this.cardNo = cardNo == null ? null : cardNo.trim();
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardHolderName(String cardHolderName) {
        // Trimmed, so a name typed with a trailing space still matches its stored form when read
        // back.
        this.cardHolderName = cardHolderName == null ? null : cardHolderName.trim();
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

	public Integer getConfigureType() {
		return configureType;
	}

	/**
	 * Stored exactly as given, with null allowed.
	 */
	public void setConfigureType(Integer configureType) {
		this.configureType = configureType;
	}
    
    

}
