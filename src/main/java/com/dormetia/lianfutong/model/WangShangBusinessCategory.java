/*
 * Pairs a category code with a name; toString returns the name alone, so a list built on it shows
 * names while the code stays reachable through getCode.
 */
package com.dormetia.lianfutong.model;

/**
 * A WangShang business category, read from the wang_shang_business_category asset.
 */
public class WangShangBusinessCategory {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

}
