/*
 * Holds the fields of one SMS send response as plain strings, each with a getter and setter. They
 * include several code and message pairs, identifiers such as paymentId and outTradeNo, and a
 * nested RespInfo with its own status, code and message. No method here interprets the values;
 * they are only stored and returned.
 */
package com.dormetia.lianfutong.model;

public class SmsSendResult {

    private String zf_head;
    /**
     * code/msg, sub_code/sub_msg, return_code/return_msg, result_code/result_msg and
     * err_code/err_code_des each pair a code with its text. Each field stays null until its setter
     * is called.
     */
    private String code;
    private String msg;
    private String sub_code;
    private String sub_msg;
    private String return_code;
    private String return_msg;
    private String result_code;
    private String result_msg;
    private String err_code;
    private String err_code_des;
    private String sub_appid;
    private String device_info;
    private String paymentId;
    private String outTradeNo;
    /**
     * Null until setRespInfo is called, so callers must check it before reading the nested status.
     */
    private RespInfo respInfo;

    public void setZf_head(String zf_head) {
        this.zf_head = zf_head;
    }

    public String getZf_head() {
        return zf_head;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setSub_code(String sub_code) {
        this.sub_code = sub_code;
    }

    public String getSub_code() {
        return sub_code;
    }

    public void setSub_msg(String sub_msg) {
        this.sub_msg = sub_msg;
    }

    public String getSub_msg() {
        return sub_msg;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public String getErr_code() {
        return err_code;
    }

    public void setErr_code_des(String err_code_des) {
        this.err_code_des = err_code_des;
    }

    public String getErr_code_des() {
        return err_code_des;
    }

    public void setSub_appid(String sub_appid) {
        this.sub_appid = sub_appid;
    }

    public String getSub_appid() {
        return sub_appid;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public String getDevice_info() {
        return device_info;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setRespInfo(RespInfo respInfo) {
        this.respInfo = respInfo;
    }

    public RespInfo getRespInfo() {
        return respInfo;
    }

    /**
     * RespInfo is a non-static inner class, so each instance is tied to an enclosing
     * SmsSendResult. It can only be created through one, as outer.new RespInfo().
     */
    public class RespInfo {

        /**
         * Unlike the outer class, these field names start with capital letters, and the setter and
         * getter names follow them.
         */
        private String ResultStatus;
        private String ResultCode;
        private String ResultMsg;

        public void setResultStatus(String ResultStatus) {
            this.ResultStatus = ResultStatus;
        }

        public String getResultStatus() {
            return ResultStatus;
        }

        public void setResultCode(String ResultCode) {
            this.ResultCode = ResultCode;
        }

        public String getResultCode() {
            return ResultCode;
        }

        public void setResultMsg(String ResultMsg) {
            this.ResultMsg = ResultMsg;
        }

        public String getResultMsg() {
            return ResultMsg;
        }
    }
}
