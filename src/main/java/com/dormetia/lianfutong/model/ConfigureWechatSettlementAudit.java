/*
 * Describes one WeChat settlement audit record: the audit it belongs to, the second-level merchant
 * name, its rate id and remark, company names, contact and trade data, a status, and creator and
 * modifier stamps. Every String setter trims its argument and keeps null as null, so values read
 * back never carry leading or trailing whitespace. Integer, long and Date setters store their
 * argument unchanged. The class is Serializable and offers a no-argument constructor plus one that
 * only links the record to an audit id.
 */
package com.dormetia.lianfutong.model;

import java.io.Serializable;
import java.util.Date;

public class ConfigureWechatSettlementAudit implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -1L;
    // 主键
    private Integer id;
    // 审核表id
    private Integer configureCommonAuditId;
    // 微信二级商户名称
    private String wechatSettlementConfigureName;
    // 微信结算费率
    private Integer wechatSettlementRateId;
    // 微信结算费率说明
    private String wechatSettlementRemark;
    /**
     * Stored trimmed like every other String field; nameCn and fullNameCn are set independently of
     * each other.
     */
    private String nameCn;
    // 公司注册全称
    private String fullNameCn;
    // 管理员手机
    private String customerPhone;
    // 负责人
    private String contactName;
    /**
     * Contact phone and email are kept as trimmed strings with no format check.
     */
    private String contactPhone;
    private String contactEmail;
    // 行业id
    private String tradeType;
    // 行业名
    private String tradeTypeName;
    // 备注
    private String remark;
    // 状态
    private Integer status;

    private String creator;
    private String creatorNo;
    private String creatorType;
    /**
     * Creation time is a primitive long, so it defaults to 0 rather than null when never set,
     * while gmtModified is a Date and defaults to null.
     */
    private long gmtCreated;
    private String modifier;
    private String modifierNo;
    private String modifierType;
    private Date gmtModified;

    public ConfigureWechatSettlementAudit() {

    }

    /**
     * Sets only the audit id; id, status and all strings stay null and gmtCreated stays 0.
     */
    public ConfigureWechatSettlementAudit(Integer configureCommonAuditId) {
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

    public void setWechatSettlementConfigureName(String wechatSettlementConfigureName) {
        // Trims surrounding whitespace, e.g. "  Shop A " is stored as "Shop A"; a string of only
        // spaces becomes an empty string, not null.
        this.wechatSettlementConfigureName = wechatSettlementConfigureName == null ? null
                : wechatSettlementConfigureName.trim();
    }

    public String getWechatSettlementConfigureName() {
        return wechatSettlementConfigureName;
    }

    /**
     * Integer fields are neither trimmed nor checked; null is accepted and stored as is.
     */
    public void setWechatSettlementRateId(Integer wechatSettlementRateId) {
        this.wechatSettlementRateId = wechatSettlementRateId;
    }

    public Integer getWechatSettlementRateId() {
        return wechatSettlementRateId;
    }

    public void setWechatSettlementRemark(String wechatSettlementRemark) {
        this.wechatSettlementRemark = wechatSettlementRemark == null ? null
                : wechatSettlementRemark.trim();
    }

    public String getWechatSettlementRemark() {
        return wechatSettlementRemark;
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

    public void setCustomerPhone(String customerPhone) {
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

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail == null ? null : contactEmail.trim();
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setTradeType(String tradeType) {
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

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Status is stored without a range check; any Integer, including null, is accepted.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCreator(String creator) {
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
     * Takes a primitive, so null cannot be passed here, unlike the other setters.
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
     * Stores the given Date reference itself, so later changes to that Date object show through
     * getGmtModified.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

}
