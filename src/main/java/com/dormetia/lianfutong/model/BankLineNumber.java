package com.dormetia.lianfutong.model;

/**
 * The bank line number (bankNo) of a bank branch.
 */
public class BankLineNumber {

    private String bankNo;
    private String bankName;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
