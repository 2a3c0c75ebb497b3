package com.dormetia.lianfutong.utils.source;

/**
 * The gateway's ebill reply: is_success S or F, a message, the payload as JSON text in details,
 * or file_url after an upload. content holds details once converted to the caller's type.
 */
public class BaseResponse {

    private String is_success;
    private String message;
    private String details;
    private String file_url;
    private transient Object content;

    public String getIs_success() {
        return is_success;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public String getFile_url() {
        return file_url;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
