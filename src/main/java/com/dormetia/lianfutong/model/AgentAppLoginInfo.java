/*
 * Holds the details of a logged-in agent employee as plain mutable fields with paired getters and
 * setters, and renders them all as text through toString. It has no constructor of its own and no
 * validation, so a new instance has every String null and isAdmin false until set.
 */
package com.dormetia.lianfutong.model;

public class AgentAppLoginInfo {
  /**
   * No setter checks or derives another field, so each value is exactly what the caller last set.
   */
  private String loginName;
  private String employeeId;
  private String employeeName;
  private String employeeCodeName;
  private String agentId;
  private String agentNo;
  private String agentFullName;
  private String agentName;
  private String platformNo;
  private String platformName;
  private String agentProfitAccount;
  /** 接口请求签名partnerId */
  private String merchantInnerPartnerId;
  /** 接口请求签名key */
  private String merchantInnerPartnerKey;
  /** 是否是管理员 */
  private boolean isAdmin;
  /** 当前产品Id */
  private String productId;
  /** 权限 */
  private String authority;

  public void setLoginName(String loginName) {
    this.loginName = loginName;
  }

  public String getLoginName() {
    return loginName;
  }

  public void setEmployeeName(String employeeName) {
    this.employeeName = employeeName;
  }

  public String getEmployeeName() {
    return employeeName;
  }

  public void setAgentId(String agentId) {
    this.agentId = agentId;
  }

  public String getAgentId() {
    return agentId;
  }

  public void setAgentNo(String agentNo) {
    this.agentNo = agentNo;
  }

  public String getAgentNo() {
    return agentNo;
  }

  public void setAgentFullName(String agentFullName) {
    this.agentFullName = agentFullName;
  }

  public String getAgentFullName() {
    return agentFullName;
  }

  public void setAgentName(String agentName) {
    this.agentName = agentName;
  }

  public String getAgentName() {
    return agentName;
  }

  public void setPlatformNo(String platformNo) {
    this.platformNo = platformNo;
  }

  public String getPlatformNo() {
    return platformNo;
  }

  public void setPlatformName(String platformName) {
    this.platformName = platformName;
  }

  public String getPlatformName() {
    return platformName;
  }

  public void setAgentProfitAccount(String agentProfitAccount) {
    this.agentProfitAccount = agentProfitAccount;
  }

  public String getAgentProfitAccount() {
    return agentProfitAccount;
  }

  /**
   * The partner id and key are stored as given and are not used anywhere inside this class.
   */
  public void setMerchantInnerPartnerId(String merchantInnerPartnerId) {
    this.merchantInnerPartnerId = merchantInnerPartnerId;
  }

  public String getMerchantInnerPartnerId() {
    return merchantInnerPartnerId;
  }

  public void setMerchantInnerPartnerKey(String merchantInnerPartnerKey) {
    this.merchantInnerPartnerKey = merchantInnerPartnerKey;
  }

  public String getMerchantInnerPartnerKey() {
    return merchantInnerPartnerKey;
  }

  public String getEmployeeId() {
    return employeeId;
  }

  public void setEmployeeId(String employeeId) {
    this.employeeId = employeeId;
  }

  public String getEmployeeCodeName() {
    return employeeCodeName;
  }

  public void setEmployeeCodeName(String employeeCodeName) {
    this.employeeCodeName = employeeCodeName;
  }

  /**
   * The field is named isAdmin but the accessors are isAdmin and setAdmin, so by JavaBean naming
   * the property is admin.
   */
  public boolean isAdmin() {
    return isAdmin;
  }

  /**
   * The parameter is named admin, so the field can be assigned without this.
   */
  public void setAdmin(boolean admin) {
    isAdmin = admin;
  }

  /**
   * productId and authority are free-form Strings that nothing here parses.
   */
  public String getProductId() {
    return productId;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public String getAuthority() {
    return authority;
  }

  public void setAuthority(String authority) {
    this.authority = authority;
  }

  @Override
  public String toString() {
    // Lists all sixteen fields in declaration order; String fields are quoted, so a null one
    // prints as 'null' inside quotes, while isAdmin prints bare, for example isAdmin=false.
    return "AgentAppLoginInfo{" +
           "loginName='" + loginName + '\'' +
           ", employeeId='" + employeeId + '\'' +
           ", employeeName='" + employeeName + '\'' +
           ", employeeCodeName='" + employeeCodeName + '\'' +
           ", agentId='" + agentId + '\'' +
           ", agentNo='" + agentNo + '\'' +
           ", agentFullName='" + agentFullName + '\'' +
           ", agentName='" + agentName + '\'' +
           ", platformNo='" + platformNo + '\'' +
           ", platformName='" + platformName + '\'' +
           ", agentProfitAccount='" + agentProfitAccount + '\'' +
           ", merchantInnerPartnerId='" + merchantInnerPartnerId + '\'' +
           ", merchantInnerPartnerKey='" + merchantInnerPartnerKey + '\'' +
           ", isAdmin=" + isAdmin +
           ", productId='" + productId + '\'' +
           ", authority='" + authority + '\'' +
           '}';
  }
}
