/*
 * Maps identity document types, an ID card or a passport, between integer codes and display
 * labels; toString and getLabel return the same text, and lookups work by label or by code.
 */
package com.dormetia.lianfutong.bank.dictionary;

import java.util.HashMap;
import java.util.Map;

public enum IdType {

    ID_CARD(1,"身份证"),
    PASSPORT(2,"护照");

    IdType(int code,String label){
        this.code = code;
        this.label = label;
    }

    /**
     * Enum constants are built before this static initializer runs, so the loop sees both
     * constants with their labels already set.
     */
    private static final Map<String, IdType> labelIndex = new HashMap<String, IdType>();

    static {
        for (IdType v : IdType.values()) {
            labelIndex.put(v.toString(), v);
        }
    }

    private int code;
    private String label;

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }

    public static IdType fromLabel(String labelName) {

        return labelIndex.get(labelName);
    }

    /**
     * Returns null for a code no constant has, e.g. 3.
     */
    public static IdType fromCode(int code){
        for (IdType v : values()) {
            if (v.getCode() == code) {
                return v;
            }
        }
        return null;
    }
}
