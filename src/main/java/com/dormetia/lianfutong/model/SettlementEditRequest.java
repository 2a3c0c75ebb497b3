/*
 * Holds settlement account data as twelve fields: merchant and store codes, bank, branch, card
 * number, holder, mobile and certificate details, plus several int type codes. It implements
 * Parcelable so it can travel between Android components inside a Parcel. writeToParcel writes the
 * fields in declaration order, and the Parcel constructor reads them back in exactly the same
 * order and with the same types. CREATOR is the hook the framework uses to rebuild instances. Any
 * field that is added, removed or moved must be changed in both places together.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SettlementEditRequest implements Parcelable {
    private String merchantCode;
    private int agentMerchantRelationId;
    /**
     * These type fields are ints, so an unset field holds 0, both in memory and after a Parcel
     * round trip. That cannot be told apart from an explicit 0.
     */
    private int settlementAccountType;
    private String storeCode;
    private int accountType;
    private String bank;
    private String subbranchName;
    private String cardNo;
    private String accountHolder;
    private String mobile;
    private int certificateType;
    private String certificateNo;

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public int getAgentMerchantRelationId() {
        return agentMerchantRelationId;
    }

    public void setAgentMerchantRelationId(int agentMerchantRelationId) {
        this.agentMerchantRelationId = agentMerchantRelationId;
    }

    public int getSettlementAccountType() {
        return settlementAccountType;
    }

    public void setSettlementAccountType(int settlementAccountType) {
        this.settlementAccountType = settlementAccountType;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getSubbranchName() {
        return subbranchName;
    }

    public void setSubbranchName(String subbranchName) {
        this.subbranchName = subbranchName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores no field names, only a sequence of values, so every slot must line up with
     * the reading constructor. For example, the second slot is agentMerchantRelationId as an int
     * and the fourth is storeCode as a string. A null string is written as null and comes back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.merchantCode);
        dest.writeInt(this.agentMerchantRelationId);
        dest.writeInt(this.settlementAccountType);
        dest.writeString(this.storeCode);
        dest.writeInt(this.accountType);
        dest.writeString(this.bank);
        dest.writeString(this.subbranchName);
        dest.writeString(this.cardNo);
        dest.writeString(this.accountHolder);
        dest.writeString(this.mobile);
        dest.writeInt(this.certificateType);
        dest.writeString(this.certificateNo);
    }

    /**
     * Empty constructor for building a request field by field through the setters.
     */
    public SettlementEditRequest() {
    }

    /**
     * Reads in the same order writeToParcel wrote. Swapping two reads of the same type would
     * silently exchange their values, and reading the wrong type misaligns every read after it.
     */
    protected SettlementEditRequest(Parcel in) {
        this.merchantCode = in.readString();
        this.agentMerchantRelationId = in.readInt();
        this.settlementAccountType = in.readInt();
        this.storeCode = in.readString();
        this.accountType = in.readInt();
        this.bank = in.readString();
        this.subbranchName = in.readString();
        this.cardNo = in.readString();
        this.accountHolder = in.readString();
        this.mobile = in.readString();
        this.certificateType = in.readInt();
        this.certificateNo = in.readString();
    }

    /**
     * The framework calls createFromParcel to rebuild one instance and newArray to allocate arrays
     * when collections are parcelled. The field must be public, static and named CREATOR.
     */
    public static final Parcelable.Creator<SettlementEditRequest> CREATOR = new Parcelable.Creator<SettlementEditRequest>() {
        @Override
        public SettlementEditRequest createFromParcel(Parcel source) {
            return new SettlementEditRequest(source);
        }

        @Override
        public SettlementEditRequest[] newArray(int size) {
            return new SettlementEditRequest[size];
        }
    };
}
