/*
 * Lists merchant onboarding kinds, each with an int type and a Chinese display name. A constant is
 * found by name through a map built at class load, or by type through a scan of values().
 */
package com.dormetia.lianfutong.model;

import java.util.HashMap;
import java.util.Map;

public enum IncomingType {
    /**
     * 个体、小微
     */
    SMALL(1, "小微商户"),

    /**
     * 个人
     */
    PERSONAL(2, "个人商户"),

    /**
     * 企业
     */
    COMPANY(3, "企业商户");

    /**
     * Keyed by the display name from toString(), so nameOf("企业商户") gives COMPANY and an unknown
     * name gives null.
     */
    private static final Map<String, IncomingType> names = new HashMap<>();

    static {
        for (IncomingType t : IncomingType.values()) {
            names.put(t.toString(), t);
        }
    }

    IncomingType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    private final int type;
    private final String name;

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public static IncomingType nameOf(String name) {
        return names.get(name);
    }

    /**
     * Linear scan over the constants; typeOf(2) gives PERSONAL, and a value outside 1 to 3, such
     * as 0, gives null.
     */
    public static IncomingType typeOf(int type) {
        for (IncomingType value : values()) {
            if (value.getType() == type) {
                return value;
            }
        }
        return null;
    }
}
