/*
 * String helpers that add, time-stamp and strip query parameters on a URL by text operations;
 * appendTimestamp builds on appendParams.
 */
package com.dravator.basic.core.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlParamUtils {

    /**
     * Joins each entry as key=value& in keySet order and cuts the trailing '&', so params needs at
     * least one entry and no null values. The block is appended after '&' if the URL already has a
     * '?', else after a new '?'.
     */
    public static String appendParams(String url, Map<String, Object> params) {
        StringBuffer pStr = new StringBuffer();
        Set<String> keySet = params.keySet();
        for (String key : keySet) {
            String value = params.get(key).toString();
            pStr.append(key + "=" + value + "&");
        }
        String p = pStr.toString();
        p = p.substring(0, p.length() - 1);
        if (url.indexOf("?") >= 0) {
            url = url + "&" + p;
        } else {
            url = url + "?" + p;
        }
        return url;
    }

    /**
     * 加时间戳（按10秒取整）
     */
    public static String appendTimestamp(String url) {
        if (url == null || url.length() == 0) {
            return url;
        }
        // Floors the current time to a multiple of ten seconds, so 1234567 ms becomes 123 and then
        // 1230000, and URLs built in the same window match.
        long time = System.currentTimeMillis() / (1000 * 10);
        time = time * (1000 * 10);

        String key = "t";
        // An existing t parameter is kept, and the URL is returned unchanged.
        if (url.contains("?" + key + "=") || url.contains("&" + key + "=")) {
            return url;
        }

        Map<String, Object> params = new HashMap<>();
        params.put(key, time);

        url = appendParams(url, params);
        return url;
    }

    public static String removeParams(String url, String... keys) {
        for (String key : keys) {
            // The key matches at the string start, right after '?', or after '&', which is removed
            // with it; for key t, "a?x=1&t=5" becomes "a?x=1".
            String regex = "(?:&|(?<=\\?)|^)" + key + "=[^&]*";
            url = url.replaceAll(regex, "");
        }
        return url;
    }
}
