/*
 * Holds app version information as serializable text fields. The version, info, download link and
 * status getters turn null or the text "null" into "", store it and return it. The hidden-modules
 * getter returns its field as is.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;

public class UserSettingAppVersionEntity implements Serializable {
    /**
     * onlineDownloadUrl
     */
    private  String onlineDownloadUrl =null;

    /**
     * onlineInfo
     */
    private  String onlineInfo =null;

    /**
     * onlineVersion
     */
    private  String onlineVersion =null;

    /**
     * versionStatus
     */
    private  String versionStatus  =null;

    /**
     * 隐藏的模块
     */
    private  String  hiddenModules   =null;

    /**
     * Not normalized: returns null when unset, and returns the text "null" if that was stored, so
     * callers must handle both before using the value.
     */
    public String getHiddenModules() {
        return hiddenModules;
    }

    public void setHiddenModules(String hiddenModules) {
        this.hiddenModules = hiddenModules;
    }

    /**
     * An empty result means no link was supplied; the value is not checked as a URL.
     */
    public String getOnlineDownloadUrl() {
        if(onlineDownloadUrl ==null || "null".equals(onlineDownloadUrl)) {
            this.onlineDownloadUrl ="";
        }
        return onlineDownloadUrl;
    }

    public void setOnlineDownloadUrl(String onlineDownloadUrl) {
        this.onlineDownloadUrl = onlineDownloadUrl;
    }

    public String getOnlineInfo() {
        if(onlineInfo ==null || "null".equals(onlineInfo)) {
            this.onlineInfo ="";
        }
        return onlineInfo;
    }

    public void setOnlineInfo(String onlineInfo) {
        this.onlineInfo = onlineInfo;
    }

    public String getOnlineVersion() {
        if(onlineVersion ==null || "null".equals(onlineVersion)) {
            this.onlineVersion ="";
        }
        return onlineVersion;
    }

    public void setOnlineVersion(String onlineVersion) {
        this.onlineVersion = onlineVersion;
    }

    /**
     * The status is kept as text with no check against allowed values; anything other than null or
     * "null" passes through unchanged.
     */
    public String getVersionStatus() {
        if(versionStatus ==null || "null".equals(versionStatus)) {
            this.versionStatus ="";
        }
        return versionStatus;
    }

    public void setVersionStatus(String versionStatus) {
        this.versionStatus = versionStatus;
    }
}
