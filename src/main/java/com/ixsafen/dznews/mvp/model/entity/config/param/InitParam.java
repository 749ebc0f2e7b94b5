/*
 * Builds the request body sent when a client app is initialised. The constructor fills every field
 * in one pass from fixed literals, the app's package details, Build values, device state, and
 * stored token and location data, and the getters and setters expose each field. All values are
 * held as strings, numbers included. Callers can override a field after construction, as
 * AreaCenterPresenter does with the app id.
 */
package com.ixsafen.dznews.mvp.model.entity.config.param;

import android.content.Context;
import android.os.Build;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.tools.PackageUtil;

public class InitParam {

    private String projectId;
    private String appId;
    private String clientLable;
    private String clientBundleID;
    private String clientType;
    private String appVersion;
    private String clientMarket;
    private String clientOS;
    private String clientModel;
    private String clientNet;
    private String clientToken;

    private String clientDev;
    private String clientPrison;
    private String clientWidth;
    private String clientHeight;

    /**
     * The constructor always replaces these defaults; province and address take whatever the
     * stored location info returns.
     */
    private String clientStartLongitude = "";
    private String clientStartLatitude = "";
    private String clientStartProvince = "";
    private String clientStartAddress = "";
    private String getuiClientId;

    /**
     * The Context is needed for the package, device, token and location lookups below.
     */
    public InitParam(Context context) {

        // projectId, appId, clientType, clientMarket and clientDev are fixed literals and are not
        // read from the device; setAppId lets a caller send a different app id.
        projectId = "4";
        appId = "110083";

        // clientLable comes from DUtils.getIMEI, while clientBundleID and appVersion come from the
        // app's own package through PackageUtil.
        clientLable = DUtils.getIMEI(context);
        clientBundleID = PackageUtil.getPackageName(context);
        clientType = "2";
        appVersion = PackageUtil.getVersionName(context);
        clientMarket = "337";
        clientOS = Build.VERSION.RELEASE;
        clientModel = Build.MODEL;
        // The network type is lower-cased before it is stored.
        clientNet = DeviceUtils.getCurrentNetType(context).toLowerCase();

        clientToken = DUtils.getClientToken(context);
        clientDev = "0";
        // clientPrison is "1" on a rooted device and "0" otherwise.
        clientPrison = DeviceUtils.isDeviceRooted() ? "1" : "0";
        // Screen sizes become strings by concatenation with an empty string, so a width of 1080 is
        // stored as "1080".
        clientWidth = DeviceUtils.getScreenWidth(context) + "";
        clientHeight = DeviceUtils.getScreenHeight(context) + "";

        // getuiClientId is filled from DUtils.getClientToken as well, the same source as
        // clientToken.
        getuiClientId = DUtils.getClientToken(context);

        // Longitude and latitude become strings by concatenation, so a longitude of 120.15 is
        // stored as "120.15"; province and address are stored as returned.
        clientStartLongitude = DUtils.getLocationInfo(context).getLongitude() + "";
        clientStartLatitude = DUtils.getLocationInfo(context).getLatitude() + "";
        clientStartProvince = DUtils.getLocationInfo(context).getProvince();
        clientStartAddress = DUtils.getLocationInfo(context).getAddrStr();

    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClientLable() {
        return clientLable;
    }

    public void setClientLable(String clientLable) {
        this.clientLable = clientLable;
    }

    public String getClientBundleID() {
        return clientBundleID;
    }

    public void setClientBundleID(String clientBundleID) {
        this.clientBundleID = clientBundleID;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getClientMarket() {
        return clientMarket;
    }

    public void setClientMarket(String clientMarket) {
        this.clientMarket = clientMarket;
    }

    public String getClientOS() {
        return clientOS;
    }

    public void setClientOS(String clientOS) {
        this.clientOS = clientOS;
    }

    public String getClientModel() {
        return clientModel;
    }

    public void setClientModel(String clientModel) {
        this.clientModel = clientModel;
    }

    public String getClientNet() {
        return clientNet;
    }

    public void setClientNet(String clientNet) {
        this.clientNet = clientNet;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public String getClientDev() {
        return clientDev;
    }

    public void setClientDev(String clientDev) {
        this.clientDev = clientDev;
    }

    public String getClientPrison() {
        return clientPrison;
    }

    public void setClientPrison(String clientPrison) {
        this.clientPrison = clientPrison;
    }

    public String getClientWidth() {
        return clientWidth;
    }

    public void setClientWidth(String clientWidth) {
        this.clientWidth = clientWidth;
    }

    public String getClientHeight() {
        return clientHeight;
    }

    public void setClientHeight(String clientHeight) {
        this.clientHeight = clientHeight;
    }

    public String getClientStartLongitude() {
        return clientStartLongitude;
    }

    public void setClientStartLongitude(String clientStartLongitude) {
        this.clientStartLongitude = clientStartLongitude;
    }

    public String getClientStartLatitude() {
        return clientStartLatitude;
    }

    public void setClientStartLatitude(String clientStartLatitude) {
        this.clientStartLatitude = clientStartLatitude;
    }

    public String getClientStartProvince() {
        return clientStartProvince;
    }

    public void setClientStartProvince(String clientStartProvince) {
        this.clientStartProvince = clientStartProvince;
    }

    public String getClientStartAddress() {
        return clientStartAddress;
    }

    public void setClientStartAddress(String clientStartAddress) {
        this.clientStartAddress = clientStartAddress;
    }

    public String getGetuiClientId() {
        return getuiClientId;
    }

    public void setGetuiClientId(String getuiClientId) {
        this.getuiClientId = getuiClientId;
    }
}
