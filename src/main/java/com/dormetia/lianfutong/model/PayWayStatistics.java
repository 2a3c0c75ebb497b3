/*
 * Plain bean holding one payment way's statistics: an int code and drawable id for the way, plus
 * transaction count, transaction amount and income.
 */
package com.dormetia.lianfutong.model;

public class PayWayStatistics {

    private int payWay;
    private int payWayRes;
    /**
     * Counts and amounts are kept as Strings, so the bean does no arithmetic or formatting. Values
     * come back exactly as they were set.
     */
    private String transactionCount;
    private String transactionMoney;
    private String income;

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public int getPayWayRes() {
        return payWayRes;
    }

    public void setPayWayRes(int payWayRes) {
        this.payWayRes = payWayRes;
    }

    public String getTransactionCount() {
        return transactionCount;
    }

    public void setTransactionCount(String transactionCount) {
        this.transactionCount = transactionCount;
    }

    public String getTransactionMoney() {
        return transactionMoney;
    }

    public void setTransactionMoney(String transactionMoney) {
        this.transactionMoney = transactionMoney;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
