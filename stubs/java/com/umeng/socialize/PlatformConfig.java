// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: it does no network work;
// keeps the platform keys that the app sets.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> CONFIGS = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        CONFIGS.put("weixin", appId);
    }

    public static void setWXFileProvider(String authority) {
        CONFIGS.put("weixin.provider", authority);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIGS.put("sina", appKey);
    }

    public static void setSinaFileProvider(String authority) {
        CONFIGS.put("sina.provider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIGS.put("qq", appId);
    }

    public static void setQQFileProvider(String authority) {
        CONFIGS.put("qq.provider", authority);
    }

    /** Whether the app gave the keys of the platform (WeChat's serve its moments and favourites, QQ's its zone). */
    static boolean has(SHARE_MEDIA platform) {
        String name = platform.name();
        return CONFIGS.containsKey(name.startsWith("WEIXIN") ? "weixin" : name.equals("SINA") ? "sina" : name.startsWith("Q") ? "qq" : name);
    }
}
