// Stand-in for update_app (com.vector.update_app), not served by Maven Central: what the server says about the newest version.
package com.vector.update_app;

import java.io.Serializable;

/**
 * Holds the server's answer about the newest version. Most setters return the bean for chaining,
 * but setTargetPath does not. Nothing in this class sets onlyWifi, so a new bean reports false.
 */
public class UpdateAppBean implements Serializable {
    private boolean update;
    private boolean constraint;
    private boolean onlyWifi;
    private String newVersion;
    private String updateDefDialogTitle;
    private String updateLog;
    private String apkFileUrl;
    private String targetPath;
    /** The stand-in shows no download notification, so this only records the caller's wish. */
    private boolean dismissNotificationProgress;

    public boolean isUpdate() {
        return update;
    }

    public UpdateAppBean setUpdate(boolean update) {
        this.update = update;
        return this;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getUpdateDefDialogTitle() {
        return updateDefDialogTitle;
    }

    public UpdateAppBean setUpdateDefDialogTitle(String updateDefDialogTitle) {
        this.updateDefDialogTitle = updateDefDialogTitle;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public UpdateAppBean dismissNotificationProgress(boolean dismiss) {
        this.dismissNotificationProgress = dismiss;
        return this;
    }
}
