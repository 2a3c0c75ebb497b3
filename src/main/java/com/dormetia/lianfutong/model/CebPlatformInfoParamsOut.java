/*
 * Extends the channel configuration record with rate ids, a transition id, an electronic-account
 * flag, a creation time string, merchant and store names, and a pass id. The fields declared here
 * use boxed Integer, so null can mark an unset value, unlike the primitive ints it inherits.
 */
package com.dormetia.lianfutong.model;

public class CebPlatformInfoParamsOut extends BankChannelConfig{

    private Integer wechatRateId;
    private Integer alipayRateId;
    private String transitionId;
    /**
     * Because the field is boxed, callers that unbox it to int must check for null first or face a
     * NullPointerException.
     */
    private Integer isOpenElectronicAccount;
    /**
     * Kept as a raw string, with no parsing or format check here.
     */
    private String gmtCreated;
    private String coreMerchantName;
    private String storeName;
    private Integer passId;

    public Integer getWechatRateId() {
        return wechatRateId;
    }

    public void setWechatRateId(Integer wechatRateId) {
        this.wechatRateId = wechatRateId;
    }

    public Integer getAlipayRateId() {
        return alipayRateId;
    }

    public void setAlipayRateId(Integer alipayRateId) {
        this.alipayRateId = alipayRateId;
    }

    public String getTransitionId() {
        return transitionId;
    }

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
    }

    public Integer getIsOpenElectronicAccount() {
        return isOpenElectronicAccount;
    }

    public void setIsOpenElectronicAccount(Integer isOpenElectronicAccount) {
        this.isOpenElectronicAccount = isOpenElectronicAccount;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public String getCoreMerchantName() {
        return coreMerchantName;
    }

    public void setCoreMerchantName(String coreMerchantName) {
        this.coreMerchantName = coreMerchantName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getPassId() {
        return passId;
    }

    public void setPassId(Integer passId) {
        this.passId = passId;
    }

    @Override
    public String toString() {
        // Lists only the fields declared in this class, not the inherited ones. String values are
        // wrapped in single quotes, and a null prints as null.
        return "CebPlatformInfoParamsOut{" +
                ", wechatRateId=" + wechatRateId +
                ", alipayRateId=" + alipayRateId +
                ", transitionId='" + transitionId + '\'' +
                ", isOpenElectronicAccount=" + isOpenElectronicAccount +
                ", gmtCreated='" + gmtCreated + '\'' +
                ", coreMerchantName='" + coreMerchantName + '\'' +
                ", storeName='" + storeName + '\'' +
                ", passId=" + passId +
                '}';
    }
}
