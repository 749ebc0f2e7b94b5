/*
 * Wraps the default SharedPreferences in static getters and setters, with Gson storing lists as
 * JSON text. The shared prefs field is loaded lazily from AppContext on first use; a Context
 * argument only triggers that load and is not read itself. Writes use apply(), so they are saved
 * asynchronously. Missing keys yield false, 0, an empty string or an empty list, except getInt,
 * which returns the caller's default.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import click.guard.AppContext;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PrefsHelper {

    /**
     * Loaded once and shared by every method except getDefaultPrefs, which reads the given
     * context's defaults directly.
     */
    public static SharedPreferences prefs;

    public static <T> List<T> getList(Class<T> type, Context context, String key) {
        List<T> list = new ArrayList<T>();
        if (prefs == null) {
            initPrefs(context);
        }
        String versionManager = prefs.getString(key, null);
        if (versionManager != null) {

            // 反序列化：
            Gson gson = new Gson();
            // TypeToken keeps the element type; a plain List.class would make Gson return maps
            // instead of objects of type T.
            list = gson.fromJson(versionManager,
                    com.google.gson.reflect.TypeToken.getParameterized(List.class, type).getType());// 参数1：保存的键值字符串

            return list;
        }
        return list;

    }


    public static boolean getBoolean(Context context, String key) {
        if (prefs == null) {
            initPrefs(context);
        }
        return prefs.getBoolean(key, false);
    }

    public static Float getFloat(Context context, String key) {
        if (prefs == null) {
            initPrefs(context);
        }
        return prefs.getFloat(key, 0f);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (prefs == null) {
            initPrefs(context);
        }
        return prefs.getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key) {
        if (prefs == null) {
            initPrefs(context);
        }
        return prefs.getLong(key, 0);
    }

    public static SharedPreferences getDefaultPrefs(@NonNull Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key) {
        if (prefs == null) {
            initPrefs(context);
        }
        return prefs.getString(key, "");
    }


    public static void initPrefs(Context context) {
        if (prefs == null) {
            // The context parameter is ignored; the preferences always come from AppContext.
            prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
        }
    }

    public static <T> void putList(Context context, String key, List<T> list) {
        if (prefs == null) {
            initPrefs(context);
        }

        // A null or empty list removes the key, so getList later returns a fresh empty list.
        if (list == null || list.size() <= 0) {
            prefs.edit().remove(key).apply();
            return;
        }
        // 序列化方法，然后把返回值保存字符串的方式即可.
        Gson gson = new Gson();
        String userAccountsList = gson.toJson(list);
        prefs.edit().putString(key, userAccountsList).apply();
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        if (prefs == null) {
            initPrefs(context);
        }
        prefs.edit().putBoolean(key, value).apply();

    }

    public static void putFloat2(Context context, String key, float value) {
        if (prefs == null) {
            initPrefs(context);
        }
        prefs.edit().putFloat(key, value).apply();

    }

    public static void putInt2(Context context, String key, int value) {
        if (prefs == null) {
            initPrefs(context);
        }
        prefs.edit().putInt(key, value).apply();

    }

    public static void putLong2(Context context, String key, long value) {
        if (prefs == null) {
            initPrefs(context);
        }
        prefs.edit().putLong(key, value).apply();
    }

    public static void putString2(Context context, String key, String values) {
        if (prefs == null) {
            initPrefs(context);
        }
        prefs.edit().putString(key, values).apply();
    }

    /**
     * Instance method, unlike the rest. A missing key gives "", which splits into one empty
     * string. Stored "a#b#" reads back as [a, b] because split drops trailing empty strings.
     */
    public String[] getStringArray(Context context, String key) {
        if (prefs == null) {
            initPrefs(context);
        }
        String values = prefs.getString(key, "");
        return values.split("#");
    }

    public void putStringArray(Context context, String key, String[] values) {
        if (prefs == null) {
            initPrefs(context);
        }
        // A null or empty array leaves any stored value unchanged. Values containing # split into
        // extra entries when read.
        if (values == null || values.length <= 0) {
            return;
        }
        String str = "";
        for (String v : values) {
            str = str + v;
            str = str + "#";//用#隔开
        }
        prefs.edit().putString(key, str).apply();
    }
}
