/*
 * Extends the settlement audit record with full and short merchant and store names, a transition
 * id, a second-level merchant number and a nested rate pass info object. Unlike the inherited
 * setters, the setters declared here store strings exactly as given, without trimming or null
 * handling.
 */
package com.dormetia.lianfutong.model;

public class ConfigureAlipaySettlementAuditParameter extends ConfigureAlipaySettlementAudit {

    /**
     * This class has its own serialVersionUID, fixed at -1 like the parent's, because Java
     * serialization checks each class in the hierarchy separately.
     */
    private static final long serialVersionUID = -1L;

    private String merchantFullName;

    private String storeFullName;

    /**
     * Stored untrimmed, unlike the parent's string fields.
     */
    private String alipaySettlementTransitionId;

    private String alipaySecondMerchantNo; //二级商户号

    private String merchantName;//商户名称
    private String storeName;//门店名称

    /**
     * Held by reference, because the setter stores the given object itself; later changes made to
     * that object are visible through this field.
     */
    private PlatformRatePassInfoParameter alipaySettlementRatePassInfo;

    public ConfigureAlipaySettlementAuditParameter() {
        super();
    }

    /**
     * Fills only the two full names. The implicit super() call leaves every inherited field at its
     * default, including configureCommonAuditId as null.
     */
    public ConfigureAlipaySettlementAuditParameter(String merchantFullName, String storeFullName) {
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

    public PlatformRatePassInfoParameter getAlipaySettlementRatePassInfo() {
        return alipaySettlementRatePassInfo;
    }

    public void setAlipaySettlementRatePassInfo(PlatformRatePassInfoParameter alipaySettlementRatePassInfo) {
        this.alipaySettlementRatePassInfo = alipaySettlementRatePassInfo;
    }

    public String getAlipaySettlementTransitionId() {
        return alipaySettlementTransitionId;
    }

    public void setAlipaySettlementTransitionId(String alipaySettlementTransitionId) {
        this.alipaySettlementTransitionId = alipaySettlementTransitionId;
    }

    public String getAlipaySecondMerchantNo() {
        return alipaySecondMerchantNo;
    }

    public void setAlipaySecondMerchantNo(String alipaySecondMerchantNo) {
        this.alipaySecondMerchantNo = alipaySecondMerchantNo;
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
