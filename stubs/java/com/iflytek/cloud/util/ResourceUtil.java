// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), not served by Maven Central: the path of an engine resource.
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {
    public enum RESOURCE_TYPE {
        assets,
        res,
        path
    }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        switch (type) {
            case assets:
                return "fo|file:///android_asset/" + path;
            case path:
                return "fo|" + path;
            default:
                return "fo|" + context.getPackageResourcePath() + "|" + path;
        }
    }
}
