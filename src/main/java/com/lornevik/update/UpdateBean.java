/*
 * A Serializable holder, with getters and setters, for one release's version code, name, apk url,
 * release notes and force flag. UpdateManager compares the highest versionCode in the list with
 * the installed one. The force flag hides the skip button, makes the dialog non-cancelable, keeps
 * it open after the installer opens and bypasses a remembered skip.
 */
package com.lornevik.update;

import java.io.Serializable;

/**
 * One released version of the app, as the version list of the backend
 * (app/getAppVersionListByCode) gives it.
 */
public class UpdateBean implements Serializable {
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String updateContent;
    private boolean forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
