/*
 * Enumerates account types, each with a numeric code and a display name that toString returns.
 */
package com.dormetia.lianfutong.model;

/**
 * 账户类型
 */
public enum AccountType {
    /**
     * PERSONAL 个人 1
     */
    PERSONAL(1, "个人"),
    /**
     * COMPANY 企业 2
     */
    COMPANY(2, "企业");

    private final int code;
    private final String name;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    AccountType(final int code, final String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans the values in order; a code that matches neither, such as 3, yields null rather than
     * an exception.
     */
    public static AccountType typeOf(int code) {
        AccountType[] values = values();
        for (AccountType value : values) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
