/*
 * Maps numeric store state codes to display text and two ARGB colors, one for the background and
 * one for a button's text. codeOf parses a string code and returns the matching constant.
 */
package com.dormetia.lianfutong.model;

import android.text.TextUtils;

/**
 * 门店状态
 */
public enum StoreState {
    /**
     * The colors are ARGB ints with a fully opaque 0xFF alpha byte, so they can be used directly
     * as Android color values.
     */
    ENABLED(0, "启用", 0xFF34C811, 0xFF3092FF),
    // 停用-代理商
    DISABLED_AGENT(1, "停用", 0xFFFF5252, 0xFFCCCCCC),
    /**
     * Shares its text and both colors with DISABLED_AGENT, so only the state code tells the two
     * apart.
     */
    DISABLED_PLATFORM(2, "停用", 0xFFFF5252, 0xFFCCCCCC),
    // 注销
    LOGOUT(4, "注销", 0xFF929292, 0xFFCCCCCC),
    // 停用-门店
    DISABLED_STORE(5, "停用", 0xFF929292, 0xFFCCCCCC),
    ;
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

    StoreState(int state, String text, int backgroundColor, int buttonTextColor) {
        this.state = state;
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.buttonTextColor = buttonTextColor;
    }

    /**
     * Returns null in three cases: null or empty input, non-numeric text (after printing the stack
     * trace), and numbers no constant uses. For example, "4" gives LOGOUT, while "3" gives null
     * because no constant has state 3.
     */
    public static StoreState codeOf(String code) {
        if (!TextUtils.isEmpty(code)) {
            int state;
            try {
                state = Integer.parseInt(code);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
            for (StoreState storeState : values()) {
                if (storeState.state == state) {
                    return storeState;
                }
            }
        }
        return null;
    }
}
