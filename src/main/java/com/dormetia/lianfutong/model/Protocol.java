/*
 * Holds, as plain strings with no checks or defaults, the header fields shared by gateway messages
 * and the two result fields of a reply; each getter returns exactly what its setter stored, and
 * null until it is set.
 */
package com.dormetia.lianfutong.model;

/**
 * Common part of every ebill message: the fields the client signs and sends, and the result the
 * gateway answers with. The field names are the XML element names.
 */
public class Protocol {

    private String service;
    private String partner_id;
    private String input_charset;
    private String version;
    /**
     * Nothing in this class computes or checks a signature; sign and sign_type only carry the
     * values they are given.
     */
    private String sign;
    private String sign_type;
    /**
     * is_success is kept as text rather than a boolean, so callers compare the string itself; it
     * stays null until set.
     */
    private String is_success;
    private String message;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getInput_charset() {
        return input_charset;
    }

    public void setInput_charset(String input_charset) {
        this.input_charset = input_charset;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
