/*
 * Static checks for an Android API level of Q or later, plus two feature switches that always
 * return true.
 */
package com.dravator.basic.main.utils;

import android.os.Build;

public class SdkVersionUtils {
    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isFeatureEnabledB() {
        return true;
    }

    public static boolean isFeatureEnabledC() {
        return true;
    }
}
