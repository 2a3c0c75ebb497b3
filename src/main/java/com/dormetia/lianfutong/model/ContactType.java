/*
 * Lists the contact roles, each with a code and a Chinese display name, and finds a constant by
 * either. nameOf matches the display name through a map filled once at class load, while codeOf
 * scans values() comparing codes.
 */
package com.dormetia.lianfutong.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public enum ContactType {
    LEGAL_PERSON("LEGAL_PERSON", "法人"),
    REAL_CONTROL_PERSON("CONTROLLER", "实际控制人"),
    PROXY_PERSON("AGENT", "代理人"),
    OTHER("OTHER", "其他");

    /**
     * Keyed by toString(), which returns the display name, so nameOf("法人") gives LEGAL_PERSON but
     * nameOf("LEGAL_PERSON") gives null.
     */
    private static final Map<String, ContactType> names = new HashMap<String, ContactType>();

    static {
        for (ContactType s : ContactType.values()) {
            names.put(s.toString(), s);
        }
    }

    ContactType(String type, String name) {
        this.code = type;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    private final String code;
    private final String name;

    @Override
    public String toString() {
        return this.name;
    }

    public static ContactType nameOf(String name) {
        return names.get(name);
    }

    /**
     * Compares with TextUtils.equals, so a null code matches no constant and returns null;
     * codeOf("CONTROLLER") gives REAL_CONTROL_PERSON, while the constant name
     * "REAL_CONTROL_PERSON" gives null.
     */
    public static ContactType codeOf(String code) {
        for (ContactType value : values()) {
            if (TextUtils.equals(value.code, code)) {
                return value;
            }
        }
        return null;
    }
}
