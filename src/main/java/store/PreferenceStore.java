/*
 * Wraps one private SharedPreferences file. init opens it into a static field, so every
 * PreferenceStore instance reads and writes the same file.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store in SharedPreferences, opened once by the Application.
 */
public class PreferenceStore {

    public static final String FILE_NAME = "preference_store";

    private static SharedPreferences preferences;

    /**
     * Must run before any get or put: until then preferences is null and they throw
     * NullPointerException.
     */
    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
