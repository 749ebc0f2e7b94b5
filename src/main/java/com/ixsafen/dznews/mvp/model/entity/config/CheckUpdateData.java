/*
 * Holds an update-check response (target app id, update text, update type, package URL and
 * version) and decides from it whether the app should skip the update or must install it.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.xinhuasdk.utils.DeviceUtils;

public class CheckUpdateData {

    /**
     * These are the update type codes compared against UpdateType. OPTION is never tested here, so
     * any type other than NONE or ENFORCE is neither skipped by type nor forced.
     */
    public static final int NONE = 1;
    public static final int OPTION = 2;
    public static final int ENFORCE = 4;

    private long AppId;
    private String UpdateContent;
    private int UpdateType;
    private String UrlPackage;
    private String Version;

    /**
     * Returns true, meaning no update is offered, as soon as one check holds: AppId differs from
     * the fixed 110083, UrlPackage is null or empty, Version equals the installed version name, or
     * the type is NONE. For example, AppId 110083 with a URL, Version "2.0" against an installed
     * "1.9" and type OPTION passes every check and gives false. A null or empty Version never
     * counts as a match.
     */
    public boolean isNoUpdate(Context context) {
        boolean ret = false;
        if (AppId != Long.parseLong("110083")) {
            ret = true;
        } else if (TextUtils.isEmpty(UrlPackage)) {
            ret = true;
        } else if (!TextUtils.isEmpty(Version)
                && Version.equals(DeviceUtils.getVersionName(context))) {
            ret = true;
        } else if (UpdateType == CheckUpdateData.NONE) {
            ret = true;
        }
        return ret;
    }

    /**
     * True only when UpdateType equals ENFORCE; it does not consult isNoUpdate.
     */
    public boolean isForceUpdate() {
        boolean isForce = false;
        if (UpdateType == CheckUpdateData.ENFORCE) {
            isForce = true;
        }
        return isForce;
    }

    public long getAppId() {
        return AppId;
    }

    public void setAppId(long appId) {
        AppId = appId;
    }

    public String getUpdateContent() {
        return UpdateContent;
    }

    public void setUpdateContent(String updateContent) {
        UpdateContent = updateContent;
    }

    public int getUpdateType() {
        return UpdateType;
    }

    public void setUpdateType(int updateType) {
        UpdateType = updateType;
    }

    public String getUrlPackage() {
        return UrlPackage;
    }

    public void setUrlPackage(String urlPackage) {
        UrlPackage = urlPackage;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
