/*
 * Holds the response for already-configured settings. It adds a sub code and a WeChat rate (id,
 * display name and BigDecimal value) to the fields of ConfigureAlreadyResponse, through plain
 * getters and setters.
 */
package com.dormetia.lianfutong.model;

import java.math.BigDecimal;

/**
 * @Description 查询已配置信息的返回
 */

public class WechatConfigureAlreadyResponse extends ConfigureAlreadyResponse {

    private String subCode;

    /** 微信费率*/
    private int wechatRateId;
    private String wechatRateName;
    /**
     * Kept as BigDecimal, so the rate is exact rather than rounded like a double. It stays null
     * until set, while wechatRateId defaults to 0.
     */
    private BigDecimal wechatRate;


    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public int getWechatRateId() {
        return wechatRateId;
    }

    public void setWechatRateId(int wechatRateId) {
        this.wechatRateId = wechatRateId;
    }

    public String getWechatRateName() {
        return wechatRateName;
    }

    public void setWechatRateName(String wechatRateName) {
        this.wechatRateName = wechatRateName;
    }

    public BigDecimal getWechatRate() {
        return wechatRate;
    }

    public void setWechatRate(BigDecimal wechatRate) {
        this.wechatRate = wechatRate;
    }
}
