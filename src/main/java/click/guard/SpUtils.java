/*
 * Reads and writes values in one private SharedPreferences file, opened through AppContext's
 * context when it has one, else the caller's application context, so every caller reaches the same
 * file. The typed getters and setters pass values straight through, while put and get pick the
 * stored type at run time from the value or the default. Lists and maps are stored as JSON text
 * through one shared Gson, so they must be read back with getObject, getList or getMap. Every
 * write uses apply, which returns before the file is written to disk.
 */
package click.guard;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Values kept in the app's one SharedPreferences file; lists and maps are stored as JSON.
 */
public class SpUtils {

    public static final String FILE_NAME = "app_sp";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        // An activity reads it in attachBaseContext, before its own context is attached: the application's serves
        Context app = AppContext.getContext() != null ? AppContext.getContext() : context.getApplicationContext();
        return app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static boolean getBooleanWithDefault(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static boolean getFlag(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string here, unlike getObject and getMap, which give
        // null.
        return sp(context).getString(key, "");
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    /** Stores a Boolean, Integer, Long, Float or String under its own type; anything else as its text. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // The checks run in this order, so a Double or Short reaches the string branch and is
        // stored as text; 2.5 becomes "2.5".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value goes through putString with null, which the editor treats as removing
            // the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** Reads a value of the default's type; the default when the key is not stored. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T def) {
        SharedPreferences sp = sp(context);
        if (!sp.contains(key)) {
            return def;
        }
        // A missing key has already returned def, even a null def; a key stored under another type
        // makes the typed getter throw ClassCastException.
        if (def instanceof Boolean) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) def));
        } else if (def instanceof Integer) {
            return (T) Integer.valueOf(sp.getInt(key, (Integer) def));
        } else if (def instanceof Long) {
            return (T) Long.valueOf(sp.getLong(key, (Long) def));
        } else if (def instanceof Float) {
            return (T) Float.valueOf(sp.getFloat(key, (Float) def));
        }
        // A null or any other default reads the key as a string, and the unchecked cast passes
        // that string on as T.
        return (T) sp.getString(key, def == null ? null : def.toString());
    }

    public static <T> void putList(Context context, String key, List<T> list) {
        // A null list is stored as null, which removes the key, so later reads see nothing stored.
        putString(context, key, list == null ? null : GSON.toJson(list));
    }

    public static void putStringList(Context context, String key, List<String> list) {
        putList(context, key, list);
    }

    /** The stored string list; empty when nothing is stored. */
    public static List<String> getList(Context context, String key) {
        // Reads the JSON as a list of String and swaps null for a new empty list, so callers can
        // iterate without checking.
        List<String> list = getObject(context, key, String.class);
        return list == null ? new ArrayList<>() : list;
    }

    public static List<String> getStringList(Context context, String key) {
        return getList(context, key);
    }

    /** The stored list of {@code type}; null when nothing is stored. */
    public static <T> List<T> getObject(Context context, String key, Class<T> type) {
        String json = sp(context).getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Generic types are erased, so List<type> is built at run time; without it Gson would not
        // know the element type.
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        try {
            return GSON.fromJson(json, listType);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void putMap(Context context, String key, Map<String, String> map) {
        putString(context, key, map == null ? null : GSON.toJson(map));
    }

    /** The stored map, in stored order; null when nothing is stored. */
    public static Map<String, String> getMap(Context context, String key) {
        String json = sp(context).getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A LinkedHashMap keeps the JSON's key order, so {"b":"1","a":"2"} iterates b before
            // a.
            return GSON.fromJson(json, new TypeToken<java.util.LinkedHashMap<String, String>>() { }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
