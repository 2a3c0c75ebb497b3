package com.dormetia.lianfutong.model;

/**
 * Filter and page of the channel configuration and application lists of a merchant or store.
 * column is the page size.
 */
public class IncomingAndConfigRequest {

    private String coreMerchantCode;
    private String storeNo;
    private String merchantName;
    private MerchantFlag merchantFlag;
    private int passType;
    private int auditorStatus;
    private String startTime;
    private String endTime;
    private int currentPage;
    private int column;

    public String getCoreMerchantCode() {
        return coreMerchantCode;
    }

    public void setCoreMerchantCode(String coreMerchantCode) {
        this.coreMerchantCode = coreMerchantCode;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public MerchantFlag getMerchantFlag() {
        return merchantFlag;
    }

    public void setMerchantFlag(MerchantFlag merchantFlag) {
        this.merchantFlag = merchantFlag;
    }

    public int getPassType() {
        return passType;
    }

    public void setPassType(int passType) {
        this.passType = passType;
    }

    public int getAuditorStatus() {
        return auditorStatus;
    }

    public void setAuditorStatus(int auditorStatus) {
        this.auditorStatus = auditorStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}
