/*
 * Pairs each change kind, add or update, with an integer code and a display label; fromCode scans
 * the constants in order and returns null for an unknown code such as 0.
 */
package com.dormetia.lianfutong.bank.dictionary;

public enum ChangeType {

    ADD(1, "新增"),
    UPDATE(2, "变更");

    private final int code;
    private final String label;

    ChangeType(int code, String label){
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public static ChangeType fromCode(int code){
        for (ChangeType v : values()) {
            if (v.getCode() == code) {
                return v;
            }
        }
        return null;
    }
}
