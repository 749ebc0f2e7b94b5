/*
 * Reports the current connection from the active network. It returns NONE when there is no active
 * network or it is not connected, WIFI for the WiFi type, and MOBILE for every other connected
 * type, such as Ethernet. isConnected, isNetworkAvailable, isWifi and isWifiConnected each call
 * getNetType afresh, so every answer reflects the moment it is asked.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of network the device is on now. */
public final class NetWorkUtil {

    public enum NetType {
        NONE, WIFI, MOBILE
    }

    private NetWorkUtil() {
    }

    @SuppressWarnings("deprecation")
    public static NetType getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }

    public static boolean isConnected(Context context) {
        return getNetType(context) != NetType.NONE;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isWifi(Context context) {
        return getNetType(context) == NetType.WIFI;
    }

    public static boolean isWifiConnected(Context context) {
        return isWifi(context);
    }
}
