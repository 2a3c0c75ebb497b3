/*
 * Bundles one audit response for passing between Android components. It holds Alipay and WeChat
 * settlement audit parameters, a ConfigureCebAuditParamsOut stored as configureCommonAudit, and
 * the agent number and merchant name. writeToParcel writes the two settlement objects with Java
 * serialization, nests the audit object through its own Parcelable support, and then writes the
 * two strings. The protected Parcel constructor reads the same five values back in that order, so
 * any change to one side must be made to the other.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigureCommonAuditResponse implements Parcelable {
    private static final long serialVersionUID = 1L;
    private ConfigureAlipaySettlementAuditParameter configureAlipaySettlementAudit;
    private ConfigureWechatSettlementAuditParameter configureWechatSettlementAudit;
    /**
     * writeParcelable embeds this object's own parcel layout, including its ConfigureCebAudit
     * part, inside this response's parcel.
     */
    private ConfigureCebAuditParamsOut configureCommonAudit;
    private String agentNo;
    private String agentMerchantName;


    public ConfigureCommonAuditResponse() {
    }

    public ConfigureCebAuditParamsOut getConfigureCommonAudit() {
        return configureCommonAudit;
    }

    public void setConfigureCommonAudit(ConfigureCebAuditParamsOut configureCommonAudit) {
        this.configureCommonAudit = configureCommonAudit;
    }

    public ConfigureAlipaySettlementAuditParameter getConfigureAlipaySettlementAudit() {
        return configureAlipaySettlementAudit;
    }

    public void setConfigureAlipaySettlementAudit(ConfigureAlipaySettlementAuditParameter configureAlipaySettlementAudit) {
        this.configureAlipaySettlementAudit = configureAlipaySettlementAudit;
    }

    public ConfigureWechatSettlementAuditParameter getConfigureWechatSettlementAudit() {
        return configureWechatSettlementAudit;
    }

    public void setConfigureWechatSettlementAudit(ConfigureWechatSettlementAuditParameter configureWechatSettlementAudit) {
        this.configureWechatSettlementAudit = configureWechatSettlementAudit;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getAgentMerchantName() {
        return agentMerchantName;
    }

    public void setAgentMerchantName(String agentMerchantName) {
        this.agentMerchantName = agentMerchantName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable runs Java serialization, which requires both settlement parameter
        // types to be Serializable. These two objects travel as serialized bytes rather than as
        // Parcel fields, so their classes must match on both ends.
        dest.writeSerializable(this.configureAlipaySettlementAudit);
        dest.writeSerializable(this.configureWechatSettlementAudit);
        // Passes the caller's flags on to the nested write, and writeParcelable also records the
        // class name so the reader can locate the matching CREATOR.
        dest.writeParcelable(this.configureCommonAudit, flags);
        dest.writeString(this.agentNo);
        dest.writeString(this.agentMerchantName);
    }

    protected ConfigureCommonAuditResponse(Parcel in) {
        // readSerializable returns Serializable, so each result is cast to the type written at the
        // same position.
        this.configureAlipaySettlementAudit = (ConfigureAlipaySettlementAuditParameter) in.readSerializable();
        this.configureWechatSettlementAudit = (ConfigureWechatSettlementAuditParameter) in.readSerializable();
        // Passes the ConfigureCebAuditParamsOut class loader so the recorded class name can be
        // resolved and its CREATOR used. The return type is inferred from the field.
        this.configureCommonAudit = in.readParcelable(ConfigureCebAuditParamsOut.class.getClassLoader());
        this.agentNo = in.readString();
        this.agentMerchantName = in.readString();
    }

    /**
     * Android requires this public static CREATOR field to rebuild the response from a Parcel.
     */
    public static final Parcelable.Creator<ConfigureCommonAuditResponse> CREATOR = new Parcelable.Creator<ConfigureCommonAuditResponse>() {
        @Override
        public ConfigureCommonAuditResponse createFromParcel(Parcel source) {
            return new ConfigureCommonAuditResponse(source);
        }

        @Override
        public ConfigureCommonAuditResponse[] newArray(int size) {
            return new ConfigureCommonAuditResponse[size];
        }
    };
}
