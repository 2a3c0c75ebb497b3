/*
 * Maps business license types between the integer codes carried in requests and the display labels
 * shown in pickers, in both directions, with lookups by label or by code.
 */
package com.dormetia.lianfutong.bank.dictionary;

import java.util.HashMap;
import java.util.Map;

public enum BusinessLicenseType2 {

    BUSINESS_LICENSE(1, "营业执照"),
    BUSINESS_LICENSE_MULTIPLE(2, "营业执照（多证合一）"),
    INSTITUTIONAL_CERTIFICATE(3, "事业单位法人证书");

    private final int code;
    private final String label;

    BusinessLicenseType2(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Keyed by toString, which returns the label; it is filled once in the static block below,
     * which runs after every constant has been constructed.
     */
    private static final Map<String, BusinessLicenseType2> labelIndex = new HashMap<>();

    static {
        for (BusinessLicenseType2 v : values()) {
            labelIndex.put(v.toString(), v);
        }
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Needs the exact label text, and returns null for any other string.
     */
    public static BusinessLicenseType2 fromLabel(String labelName) {
        return labelIndex.get(labelName);
    }

    /**
     * Scans the constants in declaration order and returns null for a code no constant has, e.g.
     * 4.
     */
    public static BusinessLicenseType2 fromCode(int code) {
        for (BusinessLicenseType2 v : values()) {
            if (v.getCode() == code) {
                return v;
            }
        }
        return null;
    }
}
