/*
 * Pairs the merchant type codes "1" and "2" with display names. typeOf finds a constant by its
 * code, and toString yields the display name.
 */
package com.dormetia.lianfutong.model;

import android.text.TextUtils;

public enum MerchantType {

    PERSONAL("1", "个人"), // 个人

    COMPANY("2", "企业"); // 企业

    private final String code;

    private final String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    MerchantType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * TextUtils.equals is null-safe, so a null code returns null. Matching is by exact text, so
     * "01" finds nothing.
     */
    public static MerchantType typeOf(String code) {
        for (MerchantType type : values()) {
            if (TextUtils.equals(type.code, code)) {
                return type;
            }
        }
        return null;
    }

    /**
     * String concatenation and String.valueOf show the display name here. name() still returns
     * PERSONAL or COMPANY, and getCode gives the lookup code.
     */
    @Override
    public String toString() {
        return name;
    }

}
