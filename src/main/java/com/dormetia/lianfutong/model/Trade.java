package com.dormetia.lianfutong.model;

import android.text.TextUtils;

/**
 * An industry of trade.json. Its name reads "first-second-third"; the trade picker splits it into
 * three levels, and only the leaf keeps the code. Two trades are equal when code and name are.
 */
public class Trade {

    private String code;
    private String name;

    public Trade(String name) {
        this.name = name;
    }

    public Trade(String code, String name) {
        this.code = code;
        this.name = name;
    }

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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Trade)) {
            return false;
        }
        Trade trade = (Trade) o;
        return TextUtils.equals(code, trade.code) && TextUtils.equals(name, trade.name);
    }

    @Override
    public int hashCode() {
        int result = code == null ? 0 : code.hashCode();
        return 31 * result + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        return name;
    }
}
