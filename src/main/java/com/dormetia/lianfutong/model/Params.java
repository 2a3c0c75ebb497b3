/*
 * Carries paging, merchant, store, login, channel and salesman values between Android components
 * as a Parcelable. Callers fill it through setters; the system then calls writeToParcel and later
 * builds a copy through CREATOR and the Parcel constructor. Enum fields travel as ordinals with -1
 * standing for null, and strings travel as they are. The write and read sequences must list the
 * fields in the same order, one for one. The nested State enum is one of the enums carried this
 * way.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Params implements Parcelable {

    /**
     * Android looks up this public static CREATOR to build Params from a parcel. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<Params> CREATOR = new Creator<Params>() {
        @Override
        public Params createFromParcel(Parcel source) {
            return new Params(source);
        }

        @Override
        public Params[] newArray(int size) {
            return new Params[size];
        }
    };
    private int currentPage;
    private MerchantFlag merchantFlag;

    private int agentAuditNo;
    private State state;

    private String storeCode;
    private String storeName;
    private String storeFullName;
    private String merchantCode;
    private String merchantName;
    private String merchantFullName;

    private Source source;

    private PassType passType;

    private String storeLoginName;
    private String merchantLoginName;
    private String LoginPassword;

    private Mode mode;
    private IncomingType incomingType;
    private WangShangMerchantType merchantType;

    private String salesmanId;
    private String salesmanName;

    /**
     * Leaves every enum and String field null and both ints at 0. These defaults round-trip
     * through the parcel unchanged.
     */
    public Params() {
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public MerchantFlag getMerchantFlag() {
        return merchantFlag;
    }

    public void setMerchantFlag(MerchantFlag merchantFlag) {
        this.merchantFlag = merchantFlag;
    }

    public int getAgentAuditNo() {
        return agentAuditNo;
    }

    public void setAgentAuditNo(int agentAuditNo) {
        this.agentAuditNo = agentAuditNo;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreFullName() {
        return storeFullName;
    }

    public void setStoreFullName(String storeFullName) {
        this.storeFullName = storeFullName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantFullName() {
        return merchantFullName;
    }

    public void setMerchantFullName(String merchantFullName) {
        this.merchantFullName = merchantFullName;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public PassType getPassType() {
        return passType;
    }

    public void setPassType(PassType passType) {
        this.passType = passType;
    }

    public String getLoginPassword() {
        return LoginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        LoginPassword = loginPassword;
    }

    public String getStoreLoginName() {
        return storeLoginName;
    }

    public void setStoreLoginName(String storeLoginName) {
        this.storeLoginName = storeLoginName;
    }

    public String getMerchantLoginName() {
        return merchantLoginName;
    }

    public void setMerchantLoginName(String merchantLoginName) {
        this.merchantLoginName = merchantLoginName;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public IncomingType getIncomingType() {
        return incomingType;
    }

    public void setIncomingType(IncomingType incomingType) {
        this.incomingType = incomingType;
    }

    public WangShangMerchantType getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(WangShangMerchantType merchantType) {
        this.merchantType = merchantType;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    /**
     * Lists every field in a fixed order, quoting strings and printing enums by name. A null field
     * prints as null.
     */
    @Override
    public String toString() {
        return "Params{" +
                "currentPage=" + currentPage +
                ", merchantFlag=" + merchantFlag +
                ", agentAuditNo=" + agentAuditNo +
                ", state=" + state +
                ", storeCode='" + storeCode + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeFullName='" + storeFullName + '\'' +
                ", merchantCode='" + merchantCode + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", merchantFullName='" + merchantFullName + '\'' +
                ", source=" + source +
                ", passType=" + passType +
                ", mode=" + mode +
                ", incomingType=" + incomingType +
                ", merchantType=" + merchantType +
                ", storeLoginName='" + storeLoginName + '\'' +
                ", merchantLoginName='" + merchantLoginName + '\'' +
                ", LoginPassword='" + LoginPassword + '\'' +
                ", salesmanId='" + salesmanId + '\'' +
                ", salesmanName='" + salesmanName + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel holds no special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel layout. It is four ints (currentPage, merchantFlag,
        // agentAuditNo, state), then six store and merchant strings, then five enum ints, then
        // five login and salesman strings. Adding, removing or moving a line here without the same
        // change in the Parcel constructor shifts every later field on read.
        dest.writeInt(this.currentPage);
        // Enums are written by ordinal with -1 as the null marker, so a state of ALREADY_SIGN
        // becomes 1 and a null state becomes -1. Reordering the constants of any of these enums
        // changes what a stored ordinal means.
        dest.writeInt(this.merchantFlag == null ? -1 : this.merchantFlag.ordinal());
        dest.writeInt(this.agentAuditNo);
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeString(this.storeCode);
        dest.writeString(this.storeName);
        dest.writeString(this.storeFullName);
        dest.writeString(this.merchantCode);
        dest.writeString(this.merchantName);
        dest.writeString(this.merchantFullName);
        dest.writeInt(this.source == null ? -1 : this.source.ordinal());
        dest.writeInt(this.passType == null ? -1 : this.passType.ordinal());
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
        dest.writeInt(this.incomingType == null ? -1 : this.incomingType.ordinal());
        dest.writeInt(this.merchantType == null ? -1 : this.merchantType.ordinal());
        dest.writeString(this.storeLoginName);
        dest.writeString(this.merchantLoginName);
        dest.writeString(this.LoginPassword);
        dest.writeString(this.salesmanId);
        dest.writeString(this.salesmanName);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. The constructor is
     * protected and is reached through CREATOR.
     */
    protected Params(Parcel in) {
        this.currentPage = in.readInt();
        int tmpMerchantFlag = in.readInt();
        // -1 maps back to null. Any other value indexes values(), so 1 read for State gives
        // ALREADY_SIGN, and a value outside the constant range throws
        // ArrayIndexOutOfBoundsException.
        this.merchantFlag = tmpMerchantFlag == -1 ? null : MerchantFlag.values()[tmpMerchantFlag];
        this.agentAuditNo = in.readInt();
        int tmpState = in.readInt();
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        // readString returns null where null was written, so unset strings stay null after the
        // round trip.
        this.storeCode = in.readString();
        this.storeName = in.readString();
        this.storeFullName = in.readString();
        this.merchantCode = in.readString();
        this.merchantName = in.readString();
        this.merchantFullName = in.readString();
        int tmpSource = in.readInt();
        this.source = tmpSource == -1 ? null : Source.values()[tmpSource];
        int tmpPassType = in.readInt();
        this.passType = tmpPassType == -1 ? null : PassType.values()[tmpPassType];
        int tmpMode = in.readInt();
        this.mode = tmpMode == -1 ? null : Mode.values()[tmpMode];
        int tmpIncomingType = in.readInt();
        this.incomingType = tmpIncomingType == -1 ? null : IncomingType.values()[tmpIncomingType];
        int tmpMerchantType = in.readInt();
        this.merchantType = tmpMerchantType == -1 ? null : WangShangMerchantType.values()[tmpMerchantType];
        this.storeLoginName = in.readString();
        this.merchantLoginName = in.readString();
        this.LoginPassword = in.readString();
        this.salesmanId = in.readString();
        this.salesmanName = in.readString();
    }

    /**
     * Its two constants have ordinals 0 and 1. The parcel stores those ordinals, not the names.
     */
    public enum State {
        REVIEW_RECORD, ALREADY_SIGN
    }
}
