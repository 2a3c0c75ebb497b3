/*
 * Maps merchant status codes 0, 1, 2 and 4 to a display label and two color ints, which are read
 * through getters. DISABLED_AGENT and DISABLED_PLATFORM share the same label and colors and differ
 * only in their code. codeOf turns a status code received as a String into a constant.
 */
package com.dormetia.lianfutong.model;

import android.text.TextUtils;

public enum MerchantState {

    // 商户状态：启用
    ENABLED(0,
            "启用",
            0xFF34C811,
            0xFF3092FF),

    // 停用：上级
    DISABLED_AGENT(1,
            "停用",
            0xFFFF5252,
            0xFFCCCCCC),

    // 停用：平台
    DISABLED_PLATFORM(2,
            "停用",
            0xFFFF5252,
            0xFFCCCCCC),

    // 注销
    LOGOUT(4,
            "注销",
            0xFF929292,
            0xFFCCCCCC);

    /**
     * Read only inside codeOf; there is no getter for it.
     */
    private int state;

    private String text;

    private int backgroundColor;

    private int buttonTextColor;

    public String getText() {
        return text;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    MerchantState(int state, String text, int backgroundColor, int buttonTextColor) {
        this.state = state;
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.buttonTextColor = buttonTextColor;
    }

    /**
     * Returns null for null or empty input and for text that parseInt rejects, such as "1.0" or "
     * 1". It also returns null for numbers with no constant, such as 3. For example, "4" parses to
     * 4 and returns LOGOUT. A parse failure prints its stack trace before null is returned.
     */
    public static MerchantState codeOf(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        int value;
        try {
            value = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
        for (MerchantState state : values()) {
            if (state.state == value) {
                return state;
            }
        }
        return null;
    }

}
