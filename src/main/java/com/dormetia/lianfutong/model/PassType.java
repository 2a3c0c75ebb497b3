/*
 * Lists payment channels, each with a numeric type code, a drawable resource id and, for all but
 * ALL, a display text. typeOf maps a code back to its constant.
 */
package com.dormetia.lianfutong.model;

import com.dormetia.lianfutong.R;

public enum PassType {
    ALL(0, 0),
    ALIPAY(1, R.drawable.alipay, "支付宝"),
    WECHAT(2, R.drawable.wechat, "微信"),
    GUANG_DA(3, R.drawable.guang_da, "光大"),
    ALIPAY_TWO(4, R.drawable.alipay, "支付宝"),
    WECHAT_TWO(5, R.drawable.wechat, "微信"),
    PU_FA(6, R.drawable.pufa, "浦发"),
    WANG_SHANG(7, R.drawable.wang_shang, "网商"),
    KE_SHANG(8, R.drawable.ke_shang, "客商")
    ;

    private final int type;
    private final int res;
    private String text;

    /**
     * Only ALL uses this constructor, so it keeps res 0 and a null text.
     */
    PassType(int type, int res) {
        this.type = type;
        this.res = res;
    }

    PassType(int type, int res, String text) {
        this.type = type;
        this.res = res;
        this.text = text;
    }

    /**
     * Scans the constants in declaration order and returns the first with a matching code. For
     * example, typeOf(4) gives ALIPAY_TWO, and an unknown code such as 9 gives null.
     */
    public static PassType typeOf(int type) {

        for (PassType passType : PassType.values()) {
            if (passType.type == type) {
                return passType;
            }
        }

        return null;
    }

    public int getRes() {
        return res;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
