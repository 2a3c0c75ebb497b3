/*
 * Plain mutable row of per-merchant totals with getters and setters and no logic, so each getter
 * returns exactly what its setter last stored.
 */
package com.dormetia.lianfutong.model;

import java.math.BigDecimal;

/**
 * Trade totals of one merchant in the merchant ranking.
 */
public class AgentMerchantTradeList {

    private String merchantFullName;
    /**
     * BigDecimal keeps the money sum exact. Like tradeTotalInome, it stays null until set, so code
     * that formats it has to handle null.
     */
    private BigDecimal tradeTotalAmount;
    /**
     * An int count reads 0 when never set, so an unset count and a real zero look the same;
     * storeCount behaves the same way.
     */
    private int tradeTotalCount;
    private BigDecimal tradeTotalInome;
    private int storeCount;

    public String getMerchantFullName() {
        return merchantFullName;
    }

    public void setMerchantFullName(String merchantFullName) {
        this.merchantFullName = merchantFullName;
    }

    public BigDecimal getTradeTotalAmount() {
        return tradeTotalAmount;
    }

    public void setTradeTotalAmount(BigDecimal tradeTotalAmount) {
        this.tradeTotalAmount = tradeTotalAmount;
    }

    public int getTradeTotalCount() {
        return tradeTotalCount;
    }

    public void setTradeTotalCount(int tradeTotalCount) {
        this.tradeTotalCount = tradeTotalCount;
    }

    public BigDecimal getTradeTotalInome() {
        return tradeTotalInome;
    }

    public void setTradeTotalInome(BigDecimal tradeTotalInome) {
        this.tradeTotalInome = tradeTotalInome;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }
}
