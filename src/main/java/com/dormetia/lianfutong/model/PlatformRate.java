/*
 * Serializable bean for one platform rate: codes and ids, a rate name, a BigDecimal rate and
 * platform profit rate, a pay type, status and remark, and creator and modifier details. Every
 * String setter trims its value and keeps null as null, while numeric, date and BigDecimal setters
 * store what they get. PlatformRatePassInfoParameter extends this class, so these fields are part
 * of that subclass's serialized form.
 */
package com.dormetia.lianfutong.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PlatformRate implements Serializable {
    /**
     * A fixed UID stops Java serialization from computing one from the class shape. A stream
     * written before a field change therefore still passes the version check on read.
     */
    private static final long serialVersionUID = -1L;
    private Integer id;
    private String platformCode;
    private Integer platformPassId;
    private String rateName;
    /**
     * Rates are BigDecimal, so decimal values such as 0.0038 are held exactly rather than as
     * binary doubles.
     */
    private BigDecimal rate;
    private Integer payType;
    private BigDecimal platformProfitRate;
    private String remark;
    private Integer status;
    private String creator;
    private String creatorNo;
    private String creatorType;
    /**
     * Creation time is a Date, but modification time is a primitive long that stays 0 when never
     * set.
     */
    private Date gmtCreated;
    private long gmtModified;
    private String modifier;
    private String modifierNo;
    private String modifierType;

    public PlatformRate() {
    }

    /**
     * Sets only id; every other field starts null, or 0 for gmtModified.
     */
    public PlatformRate(Integer id) {
        this.id = id;
    }

    /**
     * This constructor stores the code as given, without the trimming that setPlatformCode
     * applies.
     */
    public PlatformRate(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setPlatformCode(String platformCode) {
        // Trims surrounding whitespace, so " P01 " is stored as "P01". null stays null and is not
        // turned into an empty string.
        this.platformCode = platformCode == null ? null : platformCode.trim();
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformPassId(Integer platformPassId) {
        this.platformPassId = platformPassId;
    }

    public Integer getPlatformPassId() {
        return platformPassId;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName == null ? null : rateName.trim();
    }

    public String getRateName() {
        return rateName;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getPlatformProfitRate() {
        return platformProfitRate;
    }

    public void setPlatformProfitRate(BigDecimal platformProfitRate) {
        this.platformProfitRate = platformProfitRate;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public String getRemark() {
        return remark;
    }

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

    public void setGmtCreated(Date gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public Date getGmtCreated() {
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

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

}
