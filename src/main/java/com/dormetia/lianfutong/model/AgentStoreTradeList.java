/*
 * Plain mutable row of per-store totals with no logic. It mirrors the merchant row but adds the
 * store's full name and has no store count.
 */
package com.dormetia.lianfutong.model;

import java.math.BigDecimal;

/**
 * Trade totals of one store in the store ranking.
 */
public class AgentStoreTradeList {

    private String merchantFullName;
    /**
     * merchantFullName and storeFullName are set independently, so a row carries both names and
     * neither is checked against the other.
     */
    private String storeFullName;
    private BigDecimal tradeTotalAmount;
    /**
     * An unset count reads 0, while the unset BigDecimal sums tradeTotalAmount and tradeTotalInome
     * read null.
     */
    private int tradeTotalCount;
    private BigDecimal tradeTotalInome;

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
}
