/*
 * Extends PlatformRate with the fields of a pass plus a configuration name and flag, so one object
 * carries both rate and pass data. Unlike the parent's setters, these store strings untrimmed.
 */
package com.dormetia.lianfutong.model;

public class PlatformRatePassInfoParameter extends PlatformRate {
    /**
     * This subclass has its own fixed UID, which versions its fields separately from the parent's
     * -1L.
     */
    private static final long serialVersionUID = 7968149266549571397L;
    private Integer passId;
    private String passPlatformCode;
    private Integer passPaymentCenterId;
    /**
     * passType is a boxed Integer here, so it can be null, unlike the int passType in
     * PlatformPass.
     */
    private Integer passType;
    private String passName;
    private String passRemark;
    private Integer passStatus;
    private String transitionId;

    private String configureName;

    /**
     * isConfigure is an Integer rather than a boolean, so besides null it can hold any number. No
     * value is interpreted here.
     */
    private Integer isConfigure;

    public Integer getPassId() {
        return passId;
    }

    public void setPassId(Integer passId) {
        this.passId = passId;
    }

    public String getPassPlatformCode() {
        return passPlatformCode;
    }

    public void setPassPlatformCode(String passPlatformCode) {
        this.passPlatformCode = passPlatformCode;
    }

    public Integer getPassPaymentCenterId() {
        return passPaymentCenterId;
    }

    public void setPassPaymentCenterId(Integer passPaymentCenterId) {
        this.passPaymentCenterId = passPaymentCenterId;
    }

    public Integer getPassType() {
        return passType;
    }

    public void setPassType(Integer passType) {
        this.passType = passType;
    }

    public String getPassName() {
        return passName;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    public String getPassRemark() {
        return passRemark;
    }

    public void setPassRemark(String passRemark) {
        this.passRemark = passRemark;
    }

    public Integer getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(Integer passStatus) {
        this.passStatus = passStatus;
    }

    public String getTransitionId() {
        return transitionId;
    }

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
    }

    public String getConfigureName() {
        return configureName;
    }

    public void setConfigureName(String configureName) {
        this.configureName = configureName;
    }

    public Integer getIsConfigure() {
        return isConfigure;
    }

    public void setIsConfigure(Integer isConfigure) {
        this.isConfigure = isConfigure;
    }
}
