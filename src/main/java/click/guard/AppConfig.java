package click.guard;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Third-party keys and the channel, read from the manifest's application meta-data.
 * A key that the manifest does not give is an empty string.
 */
public class AppConfig {

    public static String getMetaData(String key) {
        Context context = AppContext.getContext();
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String get(String key) {
        return getMetaData(key);
    }

    public static String getValue(String key) {
        return getMetaData(key);
    }

    public static String getConfig(String key) {
        return getMetaData(key);
    }
}
