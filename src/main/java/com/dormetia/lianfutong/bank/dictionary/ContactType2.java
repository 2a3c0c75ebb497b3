/*
 * Maps contact roles between integer codes and display labels; toString returns the label, so the
 * same text serves both the pickers and the lookups by label.
 */
package com.dormetia.lianfutong.bank.dictionary;

import java.util.HashMap;
import java.util.Map;

public enum ContactType2 {

    LEGAL_PERSON(1, "法人"),
    REAL_CONTROL_PERSON(2, "实际控制人"),
    PROXY_PERSON(3, "代理人"),
    OTHER(4, "其他");

    private final int code;
    private final String label;

    ContactType2(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Filled in the static block through toString, so the keys are the labels; fromLabel returns
     * null for any text that is not exactly one of them.
     */
    private static final Map<String, ContactType2> labelIndex = new HashMap<String, ContactType2>();

    static {
        for (ContactType2 v : values()) {
            labelIndex.put(v.toString(), v);
        }
    }

    public int getCode(){
        return code;
    }

    @Override
    public String toString() {
        return label;
    }

    public static ContactType2 fromLabel(String labelName) {
        return labelIndex.get(labelName);
    }

    /**
     * Compares the code field directly, so code 4 yields OTHER and code 0 yields null.
     */
    public static ContactType2 fromCode(int code) {
        for (ContactType2 v : ContactType2.values()) {
            if (v.code == code) {
                return v;
            }
        }
        return null;
    }

}
