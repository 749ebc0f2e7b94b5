package com.dravator.client;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the O2O client platform's helpers (the merchant and points-mall web client and its
 * exchange codes). That platform cannot be had here: no address is one of its pages, a scan holds
 * no exchange code, and an exchange only tells the user that the service is not available.
 */
public final class ClientUtils {

    private ClientUtils() {
    }

    public static boolean isClientUrl(String url) {
        return false;
    }

    public static boolean isClientO2OUrl(String url) {
        return false;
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
