/*
 * Carries the fields of one request on top of the Protocol base class: merchant number, key,
 * payment id, pay channel, trade number and a list of picture entries. MchPayInfo pairs a picture
 * type with a file value and gives them value equality, so collections compare and deduplicate
 * entries by content rather than by identity.
 */
package com.dormetia.lianfutong.model;

import java.util.List;

public class Request extends Protocol {

    private String core_merchant_no;
    private String key;
    private String paymentId;
    private List<MchPayInfo> mchPays;
    private String pay_channel;
    private String out_trade_no;

    public String getCore_merchant_no() {
        return core_merchant_no;
    }

    public void setCore_merchant_no(String core_merchant_no) {
        this.core_merchant_no = core_merchant_no;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public List<MchPayInfo> getMchPays() {
        return mchPays;
    }

    public void setMchPays(List<MchPayInfo> mchPays) {
        this.mchPays = mchPays;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    /**
     * Only the merchant number, key, payment id and picture list appear in this output;
     * pay_channel and out_trade_no are not included.
     */
    @Override
    public String toString() {
        return "Request{" +
                "core_merchant_no='" + core_merchant_no + '\'' +
                ", key='" + key + '\'' +
                ", paymentId='" + paymentId + '\'' +
                ", mchPays=" + mchPays +
                '}';
    }

    public static class MchPayInfo {

        public String picType;

        public String picFile;

        /**
         * Two entries are equal when both picType and picFile match, where null equals only null.
         * The getClass check also treats an instance of a subclass as unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MchPayInfo that = (MchPayInfo) o;

            if (picType != null ? !picType.equals(that.picType) : that.picType != null) return false;
            return picFile != null ? picFile.equals(that.picFile) : that.picFile == null;
        }

        /**
         * Computes 31 * hash(picType) + hash(picFile), counting a null field as 0, so entries that
         * are equal under equals share a hash. An entry with both fields null hashes to 0.
         */
        @Override
        public int hashCode() {
            int result = picType != null ? picType.hashCode() : 0;
            result = 31 * result + (picFile != null ? picFile.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "MchPayInfo{" +
                    "picType=" + picType +
                    ", picFile='" + picFile + '\'' +
                    '}';
        }
    }
}
