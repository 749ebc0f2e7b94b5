/*
 * Splits a query string on '&', then splits each pair at its first '=' and URL-decodes both the
 * key and the value into a new map.
 */
package com.dravator.basic.core.js.tools;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

/** The parameters of a query string "a=1&b=2", decoded; an empty map for an empty string. */
public final class UrlParams {

    private UrlParams() {
    }

    public static HashMap<String, String> parseQuery(String query) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        for (String pair : query.split("&")) {
            // Skips the empty pieces that "&&" or a trailing '&' leave behind.
            if (pair.isEmpty()) {
                continue;
            }
            // Only the first '=' splits, so "a=1=2" gives a -> "1=2". A pair with no '=' maps to
            // an empty value, and a later duplicate key overwrites the earlier one.
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(Uri.decode(key), Uri.decode(value));
        }
        return map;
    }
}
