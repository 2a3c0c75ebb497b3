package com.dormetia.lianfutong.utils.version;

/**
 * The reply of the version check: the latest version, where to download it and whether the
 * update is forced (force_update 1).
 */
public class Version {

    private String is_success;
    private String message;
    private String latestVersion;
    private String download_url;
    private int force_update;

    public String getIs_success() {
        return is_success;
    }

    public String getMessage() {
        return message;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getForce_update() {
        return force_update;
    }
}
