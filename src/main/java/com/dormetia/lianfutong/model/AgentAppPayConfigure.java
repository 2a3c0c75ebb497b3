/*
 * Describes a payment configuration choice by name, id, store flag and type, with a shared NONE
 * entry for the case where no configuration is set. toString returns only the name, so any text
 * rendering shows just that. equals and hashCode compare all four fields, so two instances built
 * from the same values match. Instances also travel through Android Parcels, written and read in
 * the same field order.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AgentAppPayConfigure implements Parcelable {
    /**
     * 无配置
     */
    public static final AgentAppPayConfigure NONE = new AgentAppPayConfigure("无");
    /**
     * 是否是门店配置
     */
    private Integer isStore;
    /**
     * 门店配置名称
     */
    private String configureName;
    /**
     * 门店配置Id
     */
    private String transitionId;
    /**
     * 配置类型
     */
    private Integer configType;

    public Integer getConfigType() {
        return configType;
    }

    public void setConfigType(Integer configType) {
        this.configType = configType;
    }

    public AgentAppPayConfigure() {
    }

    /**
     * Sets only the name and leaves the id, store flag and type null; NONE is built this way.
     */
    public AgentAppPayConfigure(String configureName) {
        this.configureName = configureName;
    }

    /**
     * This constructor does not set configType, which stays null until setConfigType is called.
     */
    public AgentAppPayConfigure(String configureName, String transitionId, Integer isStore) {
        this.configureName = configureName;
        this.transitionId = transitionId;
        this.isStore = isStore;
    }

    public String getConfigureName() {
        return configureName;
    }

    public void setConfigureName(String configureName) {
        this.configureName = configureName;
    }

    public String getTransitionId() {
        return transitionId;
    }

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
    }

    public Integer getIsStore() {
        return isStore;
    }

    public void setIsStore(Integer isStore) {
        this.isStore = isStore;
    }

    @Override
    public String toString() {
        // Returns null when no name was set.
        return configureName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isStore and configType go through writeValue so that null survives the round trip; the
        // read side must follow the same order: isStore, name, id, type.
        dest.writeValue(this.isStore);
        dest.writeString(this.configureName);
        dest.writeString(this.transitionId);
        dest.writeValue(this.configType);
    }

    protected AgentAppPayConfigure(Parcel in) {
        this.isStore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.configureName = in.readString();
        this.transitionId = in.readString();
        this.configType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<AgentAppPayConfigure> CREATOR = new Creator<AgentAppPayConfigure>() {
        @Override
        public AgentAppPayConfigure createFromParcel(Parcel source) {
            return new AgentAppPayConfigure(source);
        }

        @Override
        public AgentAppPayConfigure[] newArray(int size) {
            return new AgentAppPayConfigure[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AgentAppPayConfigure that = (AgentAppPayConfigure) o;

        // Each field is compared null-safely: two nulls match, but null against a value does not.
        // For example, new AgentAppPayConfigure("无") equals NONE, because the other three fields
        // are null in both.
        if (isStore != null ? !isStore.equals(that.isStore) : that.isStore != null) return false;
        if (configureName != null ? !configureName.equals(that.configureName) : that.configureName != null)
            return false;
        if (transitionId != null ? !transitionId.equals(that.transitionId) : that.transitionId != null)
            return false;
        return configType != null ? configType.equals(that.configType) : that.configType == null;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields with the usual multiplier of 31, counting a null field as
        // 0, so equal objects always have the same hash.
        int result = isStore != null ? isStore.hashCode() : 0;
        result = 31 * result + (configureName != null ? configureName.hashCode() : 0);
        result = 31 * result + (transitionId != null ? transitionId.hashCode() : 0);
        result = 31 * result + (configType != null ? configType.hashCode() : 0);
        return result;
    }
}
