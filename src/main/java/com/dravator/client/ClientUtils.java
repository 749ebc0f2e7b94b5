package com.dravator.client;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The O2O client platform's helpers (the merchant and points-mall web client and its exchange codes). A client
 * address is a page of the platform's host, where its user H5 stands (O2OWebFragment's blank page names it); the
 * platform's exchange service cannot be had here: a scan holds no exchange code, and an exchange only tells the user
 * that the service is not available.
 */
public final class ClientUtils {

    /** The platform's user H5, the O2O client's own pages. */
    public static final String O2O_USER_H5 = "https://market.example/statics/cloud-application-o2o-user-h5";

    private ClientUtils() {
    }

    public static boolean isClientUrl(String url) {
        return !TextUtils.isEmpty(url) && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(O2O_USER_H5).getHost());
    }

    public static boolean isClientO2OUrl(String url) {
        return url != null && url.startsWith(O2O_USER_H5);
    }

    /** The exchange code that a scanned text carries; always empty here. */
    public static String handleO2OClientScanResult(String scanText) {
        return "";
    }

    public static boolean isClientExchangeUrl(String code) {
        return false;
    }

    public static boolean isIntegralExchangeUrl(String code) {
        return false;
    }

    public static boolean isEntryExchangeUrl(String code) {
        return false;
    }

    public static void exchangeLottery(Activity activity, String code, String phone) {
        notAvailable(activity);
    }

    public static void exchangeIntegralGoods(Activity activity, String code, String phone, String supplierCode, String supplierId) {
        notAvailable(activity);
    }

    public static void exchangeEntry(Activity activity, String code, String phone, String supplierCode, String supplierId) {
        notAvailable(activity);
    }

    private static void notAvailable(Activity activity) {
        Toast.makeText(activity, com.dravator.basic.core.R.string.core_client_not_available, Toast.LENGTH_SHORT).show();
    }
}
