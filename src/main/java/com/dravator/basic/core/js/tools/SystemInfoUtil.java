package com.dravator.basic.core.js.tools;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device description that a web page asks for (getDeviceInfo): a JSON object with the system,
 * model, screen, app version and the location the caller passes ("0" when none is known).
 */
public class SystemInfoUtil {

    public static String getDeviceInfo(Context context, String latitude, String longitude, String altitude) {
        JSONObject info = new JSONObject();
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            info.put("system", "android");
            info.put("systemVersion", Build.VERSION.RELEASE);
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("screenWidth", metrics.widthPixels);
            info.put("screenHeight", metrics.heightPixels);
            info.put("appVersion", AppUtils.getAppVersionName());
            info.put("latitude", latitude);
            info.put("longitude", longitude);
            info.put("altitude", altitude);
        } catch (JSONException ignored) {
            // plain values: put does not fail
        }
        return info.toString();
    }
}
