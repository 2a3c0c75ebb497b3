/*
 * Maps the int codes 0, 1 and 2 to ALL, MERCHANT and STORE. typeOf scans values() and returns null
 * for any other code.
 */
package com.dormetia.lianfutong.model;

public enum MerchantFlag {

    ALL(0), // 全部

    MERCHANT(1), // 商户

    STORE(2); // 门店

    private int type;

    MerchantFlag(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static MerchantFlag typeOf(int type) {
        for (MerchantFlag flag : values()) {
            if (flag.getType() == type) {
                return flag;
            }
        }
        return null;
    }

}
