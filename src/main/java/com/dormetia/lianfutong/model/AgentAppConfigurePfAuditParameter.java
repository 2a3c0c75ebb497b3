/*
 * Carries the fields for configuring an audit and moves the whole object across Android Parcels,
 * on top of what its parent ConfigureCebAudit holds. writeToParcel first lets the superclass write
 * its part, then writes the twenty-one fields of its own in a fixed order. The Parcel constructor
 * reads the superclass part and then those fields in exactly that order, and CREATOR exposes that
 * constructor to the platform. The getters and setters store and return values without checks, so
 * any field may be null.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configure alipay/weixin audit parameters.
 */
public class AgentAppConfigurePfAuditParameter extends ConfigureCebAudit implements Parcelable {


    /**
     * 通道门店编号
     */
    private String pfStoreNo;
    /**
     * 配置类型
     */
    private Integer configureType;
    /**
     * 代理商编号
     */
    private String agentNo;
    /**
     * 配置展示名称
     */
    private String configureName;
    /**
     * 支付宝费率id
     */
    private Integer alipayRateId;
    /**
     * 微信费率id
     */
    private Integer wechatRateId;
    /**
     * 配置备注名称
     */
    private String configureRemark;
    /**
     * 经营类目
     */
    private String businessCategory;
    /**
     * 经营类目名称
     */
    private String businessCategoryName;
    /**
     * 联系人类型
     */
    private String contactType;
    /**
     * 法人信息
     */
    private String merchantCorporation;
    /**
     * 营业执照类型
     */
    private String businessLicenseType;
    /**
     * 营业执照
     */
    private String businessLicensePfUrl;
    /**
     * 身份证正面
     */
    private String identificationFrontPfUrl;
    /**
     * 身份证反面
     */
    private String identificationOppositePfUrl;
    /**
     * 开户许可证
     */
    private String openingPermitPfUrl;
    /**
     * 组织机构代码
     */
    private String organizationCodePfUrl;
    /**
     * 法人身份证
     */
    private String legalPersonPfUrl;
    /**
     * 补充材料
     */
    private String supplementaryMaterialPfUrl;
    /**
     * 门店简称
     */
    private String storeShortName;
    /**
     * 商户简称
     */
    private String merchantShortName;

    /**
     * The two short-name accessors come first here, but these fields are written and read last in
     * the Parcel; their position in the stream, not in the source, is what must stay in step.
     */
    public String getStoreShortName() {
        return storeShortName;
    }

    public void setStoreShortName(String storeShortName) {
        this.storeShortName = storeShortName;
    }

    public String getMerchantShortName() {
        return merchantShortName;
    }

    public void setMerchantShortName(String merchantShortName) {
        this.merchantShortName = merchantShortName;
    }

    public String getPfStoreNo() {
        return pfStoreNo;
    }

    public void setPfStoreNo(String pfStoreNo) {
        this.pfStoreNo = pfStoreNo;
    }

    /**
     * configureType is a boxed Integer, so an unset value stays null instead of 0; the same holds
     * for the two rate ids.
     */
    public Integer getConfigureType() {
        return configureType;
    }

    public void setConfigureType(Integer configureType) {
        this.configureType = configureType;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getConfigureName() {
        return configureName;
    }

    public void setConfigureName(String configureName) {
        this.configureName = configureName;
    }

    /**
     * The two rate ids are independent: setting one leaves the other unchanged and possibly null.
     */
    public Integer getAlipayRateId() {
        return alipayRateId;
    }

    public void setAlipayRateId(Integer alipayRateId) {
        this.alipayRateId = alipayRateId;
    }

    public Integer getWechatRateId() {
        return wechatRateId;
    }

    public void setWechatRateId(Integer wechatRateId) {
        this.wechatRateId = wechatRateId;
    }

    public String getConfigureRemark() {
        return configureRemark;
    }

    public void setConfigureRemark(String configureRemark) {
        this.configureRemark = configureRemark;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public String getBusinessCategoryName() {
        return businessCategoryName;
    }

    public void setBusinessCategoryName(String businessCategoryName) {
        this.businessCategoryName = businessCategoryName;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getMerchantCorporation() {
        return merchantCorporation;
    }

    public void setMerchantCorporation(String merchantCorporation) {
        this.merchantCorporation = merchantCorporation;
    }

    public String getBusinessLicenseType() {
        return businessLicenseType;
    }

    public void setBusinessLicenseType(String businessLicenseType) {
        this.businessLicenseType = businessLicenseType;
    }

    /**
     * The PfUrl accessors hold one string per document, such as the business license or either
     * side of the ID card; the setters accept any string without checking its form.
     */
    public String getOrganizationCodePfUrl() {
        return organizationCodePfUrl;
    }

    public void setOrganizationCodePfUrl(String organizationCodePfUrl) {
        this.organizationCodePfUrl = organizationCodePfUrl;
    }

    public String getLegalPersonPfUrl() {
        return legalPersonPfUrl;
    }

    public void setLegalPersonPfUrl(String legalPersonPfUrl) {
        this.legalPersonPfUrl = legalPersonPfUrl;
    }

    public String getBusinessLicensePfUrl() {
        return businessLicensePfUrl;
    }

    public void setBusinessLicensePfUrl(String businessLicensePfUrl) {
        this.businessLicensePfUrl = businessLicensePfUrl;
    }

    public String getIdentificationFrontPfUrl() {
        return identificationFrontPfUrl;
    }

    public void setIdentificationFrontPfUrl(String identificationFrontPfUrl) {
        this.identificationFrontPfUrl = identificationFrontPfUrl;
    }

    public String getIdentificationOppositePfUrl() {
        return identificationOppositePfUrl;
    }

    public void setIdentificationOppositePfUrl(String identificationOppositePfUrl) {
        this.identificationOppositePfUrl = identificationOppositePfUrl;
    }

    public String getOpeningPermitPfUrl() {
        return openingPermitPfUrl;
    }

    public void setOpeningPermitPfUrl(String openingPermitPfUrl) {
        this.openingPermitPfUrl = openingPermitPfUrl;
    }

    public String getSupplementaryMaterialPfUrl() {
        return supplementaryMaterialPfUrl;
    }

    public void setSupplementaryMaterialPfUrl(String supplementaryMaterialPfUrl) {
        this.supplementaryMaterialPfUrl = supplementaryMaterialPfUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must come first, to match the super(in) call at the start of the
        // Parcel constructor; writing this class's own fields before it would shift every read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pfStoreNo);
        // writeValue is used for the Integer fields because it records a type tag and so can carry
        // null, whereas writeInt needs an unboxed value and would fail on null.
        dest.writeValue(this.configureType);
        dest.writeString(this.agentNo);
        dest.writeString(this.configureName);
        dest.writeValue(this.alipayRateId);
        dest.writeValue(this.wechatRateId);
        // Each writeString here pairs with a readString at the same position in the Parcel
        // constructor, so adding, removing or reordering a field means changing both lists
        // together.
        dest.writeString(this.configureRemark);
        dest.writeString(this.businessCategory);
        dest.writeString(this.businessCategoryName);
        dest.writeString(this.contactType);
        dest.writeString(this.merchantCorporation);
        dest.writeString(this.businessLicenseType);
        dest.writeString(this.businessLicensePfUrl);
        dest.writeString(this.identificationFrontPfUrl);
        dest.writeString(this.identificationOppositePfUrl);
        dest.writeString(this.openingPermitPfUrl);
        dest.writeString(this.organizationCodePfUrl);
        dest.writeString(this.legalPersonPfUrl);
        dest.writeString(this.supplementaryMaterialPfUrl);
        dest.writeString(this.storeShortName);
        dest.writeString(this.merchantShortName);
    }

    /**
     * The no-arg constructor leaves every own field null, for callers that fill the object through
     * setters.
     */
    public AgentAppConfigurePfAuditParameter() {
    }

    /**
     * Protected, so instances are built from a Parcel only by CREATOR, subclasses or the package;
     * in must be positioned at the start of this object's data.
     */
    protected AgentAppConfigurePfAuditParameter(Parcel in) {
        super(in);
        this.pfStoreNo = in.readString();
        // readValue with the Integer class loader returns the boxed value or null, mirroring
        // writeValue; the cast fails if the stream is out of step and holds another type at this
        // position.
        this.configureType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.agentNo = in.readString();
        this.configureName = in.readString();
        this.alipayRateId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wechatRateId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.configureRemark = in.readString();
        this.businessCategory = in.readString();
        this.businessCategoryName = in.readString();
        this.contactType = in.readString();
        this.merchantCorporation = in.readString();
        this.businessLicenseType = in.readString();
        this.businessLicensePfUrl = in.readString();
        this.identificationFrontPfUrl = in.readString();
        this.identificationOppositePfUrl = in.readString();
        this.openingPermitPfUrl = in.readString();
        this.organizationCodePfUrl = in.readString();
        this.legalPersonPfUrl = in.readString();
        this.supplementaryMaterialPfUrl = in.readString();
        this.storeShortName = in.readString();
        this.merchantShortName = in.readString();
    }

    /**
     * The Android framework finds this static CREATOR field by name to rebuild objects, for
     * example from a Bundle; newArray only allocates an array of nulls.
     */
    public static final Creator<AgentAppConfigurePfAuditParameter> CREATOR = new Creator<AgentAppConfigurePfAuditParameter>() {
        @Override
        public AgentAppConfigurePfAuditParameter createFromParcel(Parcel source) {
            // createFromParcel delegates to the Parcel constructor, so the read order lives in one
            // place.
            return new AgentAppConfigurePfAuditParameter(source);
        }

        @Override
        public AgentAppConfigurePfAuditParameter[] newArray(int size) {
            return new AgentAppConfigurePfAuditParameter[size];
        }
    };
}
