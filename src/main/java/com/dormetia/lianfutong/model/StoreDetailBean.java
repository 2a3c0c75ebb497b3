/*
 * Holds five string details of a store (email, clerk, version, aipayset and wechatwet), each with
 * a getter and setter. All of them stay null until set.
 */
package com.dormetia.lianfutong.model;

public class StoreDetailBean {
    /**
     * No field is validated, so the setters store whatever they are given, including null or empty
     * strings.
     */
    private String email;

    private String clerk;

    private String version;

    private String aipayset;

    private String wechatwet;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getClerk() {
        return clerk;
    }

    public void setClerk(String clerk) {
        this.clerk = clerk;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAipayset() {
        return aipayset;
    }

    public void setAipayset(String aipayset) {
        this.aipayset = aipayset;
    }

    public String getWechatwet() {
        return wechatwet;
    }

    public void setWechatwet(String wechatwet) {
        this.wechatwet = wechatwet;
    }
}
