package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An employee of the agent. Only status 1 (active) is listed; gmtCreated is in milliseconds.
 */
public class EmployeeInfoBean implements Parcelable {

    private String employeeId;
    private String employeeName;
    private String loginName;
    private String mobile;
    private String email;
    private int status;
    private long gmtCreated;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    @Override
    public String toString() {
        return employeeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employeeId);
        dest.writeString(this.employeeName);
        dest.writeString(this.loginName);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeInt(this.status);
        dest.writeLong(this.gmtCreated);
    }

    public EmployeeInfoBean() {
    }

    protected EmployeeInfoBean(Parcel in) {
        this.employeeId = in.readString();
        this.employeeName = in.readString();
        this.loginName = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.status = in.readInt();
        this.gmtCreated = in.readLong();
    }

    public static final Parcelable.Creator<EmployeeInfoBean> CREATOR = new Parcelable.Creator<EmployeeInfoBean>() {
        @Override
        public EmployeeInfoBean createFromParcel(Parcel source) {
            return new EmployeeInfoBean(source);
        }

        @Override
        public EmployeeInfoBean[] newArray(int size) {
            return new EmployeeInfoBean[size];
        }
    };
}
