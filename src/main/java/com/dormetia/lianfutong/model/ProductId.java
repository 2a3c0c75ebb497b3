/*
 * Maps fixed string product ids to enum constants, each pairing an id with a display name. idOf
 * checks every constant in declaration order and returns the first one whose id matches, or null
 * if none does.
 */
package com.dormetia.lianfutong.model;

import android.text.TextUtils;

public enum ProductId {
    XU_CHANG_OFFLINE("496", "许昌"),
    XIN_YANG_OFFLINE("487", "信阳"),
    GENERAL_OFFLINE("456", "一般"),
    XU_CHANG_ONLINE("438", "许昌"),
    XIN_YANG_ONLINE("426", "信阳"),
    GENERAL_ONLINE("402", "一般");

    private final String id;
    private final String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    ProductId(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The comparison uses TextUtils.equals, so a null id matches no constant and gives null. For
     * example, "438" gives XU_CHANG_ONLINE and "999" gives null.
     */
    public static ProductId idOf(String id) {
        for (ProductId productId : ProductId.values()) {
            if (TextUtils.equals(id, productId.getId())) {
                return productId;
            }
        }
        return null;
    }
}
