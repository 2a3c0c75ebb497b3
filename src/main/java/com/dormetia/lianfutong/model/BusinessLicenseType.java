/*
 * Maps the three license types between a server code and a Chinese display name. It offers lookups
 * in both directions, and each returns null when nothing matches.
 */
package com.dormetia.lianfutong.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public enum BusinessLicenseType {
    BUSINESS_LICENSE("NATIONAL_LEGAL", "营业执照"),
    BUSINESS_LICENSE_MULTIPLE("NATIONAL_LEGAL_MERGE", "营业执照（多证合一）"),
    INSTITUTIONAL_CERTIFICATE("INST_RGST_CTF", "事业单位法人证书");
    private final String code;
    private final String name;

    private BusinessLicenseType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Keyed by display name and filled once when the enum class loads, after the constants already
     * exist.
     */
    private static final Map<String, BusinessLicenseType> names = new HashMap<>();
    static {
        for (BusinessLicenseType type : BusinessLicenseType.values()) {
            names.put(type.toString(), type);
        }
    }
    public static BusinessLicenseType nameOf(String name) {
        return names.get(name);
    }

    public static BusinessLicenseType codeOf(String code) {
        for (BusinessLicenseType type : BusinessLicenseType.values()) {
            // TextUtils.equals is null-safe, so a null code matches no constant and the method
            // falls through to null.
            if (TextUtils.equals(code, type.code)) {
                return type;
            }
        }
        return null;
    }
}
