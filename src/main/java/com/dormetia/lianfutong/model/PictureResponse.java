/*
 * Response bean extending Protocol with an out_trade_no and three image URL fields. ltUrlArray and
 * bankUrlArray are held as single Strings, and this class does not split them.
 */
package com.dormetia.lianfutong.model;

public class PictureResponse extends Protocol {

    private String out_trade_no;
    private String ltUrl;
    private String ltUrlArray;
    private String bankUrlArray;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getLtUrl() {
        return ltUrl;
    }

    public void setLtUrl(String ltUrl) {
        this.ltUrl = ltUrl;
    }

    public String getLtUrlArray() {
        return ltUrlArray;
    }

    public void setLtUrlArray(String ltUrlArray) {
        this.ltUrlArray = ltUrlArray;
    }

    public String getBankUrlArray() {
        return bankUrlArray;
    }

    public void setBankUrlArray(String bankUrlArray) {
        this.bankUrlArray = bankUrlArray;
    }
}
