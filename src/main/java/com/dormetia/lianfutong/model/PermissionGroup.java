/*
 * Plain bean describing one permission group: its ids, name, comment, status and type, who created
 * it and last changed it and when, its employee count, and the paging fields offset, currentPage
 * and pageSize. It has only getters and setters and keeps no rule between fields.
 */
package com.dormetia.lianfutong.model;

public class PermissionGroup {
    /**
     * Numeric fields are boxed Integers, so an unset value stays null. A getter such as
     * getPageSize then returns null, which throws NullPointerException if unboxed into an int.
     */
    private Integer offset;
    private Integer permissionGroupId;
    private Integer employeeCount;

    private Integer merchantId;

    private String createPeople;

    /**
     * The timestamps are primitive longs, unlike the other numbers. They default to 0 rather than
     * null and cannot show that no value was set.
     */
    private long createDatetime;

    private String groupName;

    private String groupComment;

    private String modifyPeople;

    private long modifyDatetime;

    /**
     * currentPage, pageSize and offset are held independently. Nothing here derives offset from
     * the other two.
     */
    private Integer currentPage;

    private Integer groupStatus;

    /**
     * The employee id is a String, while the other ids are Integers.
     */
    private String employeeId;

    private Integer pageSize;

    private Integer groupType;

    private Integer productId;

    public Integer getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(Integer employeeCount) {
        this.employeeCount = employeeCount;
    }

    public long getCreateDatetime() {
        return this.createDatetime;
    }

    public String getCreatePeople() {
        return this.createPeople;
    }

    public Integer getCurrentPage() {
        return this.currentPage;
    }

    public String getEmployeeId() {
        return this.employeeId;
    }

    public String getGroupComment() {
        return this.groupComment;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public Integer getGroupStatus() {
        return this.groupStatus;
    }

    public Integer getGroupType() {
        return this.groupType;
    }

    public Integer getMerchantId() {
        return this.merchantId;
    }

    public long getModifyDatetime() {
        return this.modifyDatetime;
    }

    public String getModifyPeople() {
        return this.modifyPeople;
    }

    public Integer getOffset() {
        return this.offset;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public Integer getPermissionGroupId() {
        return this.permissionGroupId;
    }

    public Integer getProductId() {
        return this.productId;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setCreatePeople(String createPeople) {
        this.createPeople = createPeople;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setGroupComment(String groupComment) {
        this.groupComment = groupComment;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupStatus(Integer groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setModifyDatetime(long modifyDatetime) {
        this.modifyDatetime = modifyDatetime;
    }

    public void setModifyPeople(String modifyPeople) {
        this.modifyPeople = modifyPeople;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPermissionGroupId(Integer permissionGroupId) {
        this.permissionGroupId = permissionGroupId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
