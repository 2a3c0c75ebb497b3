/*
 * Plain data holder for one already-configured record, with fifteen private fields that are each
 * read and written through a matching getter and setter. It has no validation, no serialization
 * hooks and no defaults beyond Java's own. Thirteen fields are String and stay null until set, and
 * the two int fields start at 0.
 */
package com.dormetia.lianfutong.model;

public class ConfigureAlreadyResponse {
    private String configureName;
    /**
     * This is a primitive int, so an instance that was never given this value reads back as 0.
     * That 0 cannot be told apart from an unset id.
     */
    private int configureCommonAuditId;
    /**
     * Also a primitive int that defaults to 0, unlike the nullable Integer configureType in the
     * other models here. Copying an Integer from them into this field unboxes it, which throws
     * NullPointerException when the source is null, so check for null first.
     */
    private int configureType;
    private String transitionId;
    private String agentNo;
    private String coreMerchantCode;
    private String coreMerchantName;
    private String storeNo;
    private String storeName;
    /**
     * Set independently of tradeTypeName, so nothing in this class keeps the two in step with each
     * other.
     */
    private String tradeType;
    private String tradeTypeName;
    private String customerPhone;
   private String remark;
   private String merchantNameCn;
   private String storeNameCn;

    /**
     * Each accessor below returns or replaces its field directly, and the setters accept null and
     * empty strings as given.
     */
    public String getMerchantNameCn() {
        return merchantNameCn;
    }

    public void setMerchantNameCn(String merchantNameCn) {
        this.merchantNameCn = merchantNameCn;
    }

    public String getStoreNameCn() {
        return storeNameCn;
    }

    public void setStoreNameCn(String storeNameCn) {
        this.storeNameCn = storeNameCn;
    }

    public int getConfigureCommonAuditId() {
        return configureCommonAuditId;
    }

    public void setConfigureCommonAuditId(int configureCommonAuditId) {
        this.configureCommonAuditId = configureCommonAuditId;
    }

    public int getConfigureType() {
        return configureType;
    }

    public void setConfigureType(int configureType) {
        this.configureType = configureType;
    }

    public String getTransitionId() {
        return transitionId;
    }

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getConfigureName() {
        return configureName;
    }

    public void setConfigureName(String configureName) {
        this.configureName = configureName;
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

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
