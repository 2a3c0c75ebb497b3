/*
 * Maps two-digit account type codes to enum constants with Chinese labels. typeOf finds the
 * constant for a code, and toString returns the label.
 */
package com.dormetia.lianfutong.model;

import android.text.TextUtils;

public enum  WangShangAccountType {
    PERSONAL("01", "个人"),
    COMPANY("02", "企业");

    private final String code;
    private final String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    WangShangAccountType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Matching is exact and null-safe through TextUtils.equals, so only "01" and "02" match, while
     * "1" or null give null.
     */
    public static WangShangAccountType typeOf (String type) {
        for (WangShangAccountType accountType : values()) {
            if (TextUtils.equals(accountType.code, type)) {
                return accountType;
            }
        }
        return null;
    }

    /**
     * Returning the label means string concatenation and any view built on toString show the label
     * instead of the constant name.
     */
    @Override
    public String toString() {
        return name;
    }
}
