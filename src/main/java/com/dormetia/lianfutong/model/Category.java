package com.dormetia.lianfutong.model;

/**
 * An industry category of the category picker. p_id is the c_id of the category above it, empty
 * at the first level.
 */
public class Category {

    private String c_id;
    private String name;
    private String p_id;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    @Override
    public String toString() {
        return name;
    }

}
