// Stand-in for the QQ SDK (com.tencent.tauth), not served by Maven Central: sign-in and share through QQ are
// not available; only the privacy consent flag is kept.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
