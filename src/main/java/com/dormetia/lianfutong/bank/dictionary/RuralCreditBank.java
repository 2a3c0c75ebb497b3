/*
 * Holds one bank constant, pairing a display name with a string code; toString gives the name and
 * getCode gives the code.
 */
package com.dormetia.lianfutong.bank.dictionary;

import java.util.HashMap;
import java.util.Map;

public enum RuralCreditBank {

    HENAN_NCXYSLHS("河南省农村信用社联合社", "402491000026");

    RuralCreditBank(String displayName, String code){
        this.displayName = displayName;
        this.code = code;
    }

    /**
     * Keyed by toString, so by display name, and filled once in the static block that follows.
     */
    private static final Map<String, RuralCreditBank> nameIndex =
            new HashMap<String, RuralCreditBank>();
    static {
        for (RuralCreditBank branch : RuralCreditBank.values()) {
            nameIndex.put(branch.toString(), branch);
        }
    }

    private String displayName;
    private String code;

    public String getCode(){
        return code;
    }

    @Override
    public String toString(){
        return displayName;
    }
}
