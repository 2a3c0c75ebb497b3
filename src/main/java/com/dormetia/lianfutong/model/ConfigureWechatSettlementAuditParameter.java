/*
 * Extends the settlement audit record with merchant and store names, a rate pass-info object, a
 * transition id and a platform sub code. Unlike the inherited String setters, the setters here
 * store their values untrimmed, so surrounding whitespace is kept.
 */
package com.dormetia.lianfutong.model;

public class ConfigureWechatSettlementAuditParameter extends ConfigureWechatSettlementAudit {
    /**
     * Each serializable class is checked against its own version id; this one equals the parent's
     * value but is compared only for this class.
     */
    private static final long serialVersionUID = -1L;
    // 公司注册全称
    private String merchantFullName;
    private String storeFullName;

    private String merchantName;
    private String storeName;

    /**
     * As a non-transient field of a Serializable class, a non-null object held here must itself be
     * serializable, or writing this instance with Java serialization throws
     * NotSerializableException.
     */
    private PlatformRatePassInfoParameter wechatSettlementRatePassInfo;
    private String wechatSettlementTransitionId;
    //平台商户号
    private String subCode;


    public ConfigureWechatSettlementAuditParameter() {

    }

    /**
     * Sets only the two full names; the short names and all inherited fields stay null, and
     * gmtCreated stays 0.
     */
    public ConfigureWechatSettlementAuditParameter(String merchantFullName, String storeFullName) {
        this.merchantFullName = merchantFullName;
        this.storeFullName = storeFullName;
    }

    public String getMerchantFullName() {
        return merchantFullName;
    }

    public void setMerchantFullName(String merchantFullName) {
        this.merchantFullName = merchantFullName;
    }

    public String getStoreFullName() {
        return storeFullName;
    }

    public void setStoreFullName(String storeFullName) {
        this.storeFullName = storeFullName;
    }

    public PlatformRatePassInfoParameter getWechatSettlementRatePassInfo() {
        return wechatSettlementRatePassInfo;
    }

    public void setWechatSettlementRatePassInfo(PlatformRatePassInfoParameter wechatSettlementRatePassInfo) {
        this.wechatSettlementRatePassInfo = wechatSettlementRatePassInfo;
    }

    public String getWechatSettlementTransitionId() {
        return wechatSettlementTransitionId;
    }

    public void setWechatSettlementTransitionId(String wechatSettlementTransitionId) {
        this.wechatSettlementTransitionId = wechatSettlementTransitionId;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
