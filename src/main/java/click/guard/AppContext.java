package click.guard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

/**
 * Holds the Application for code that has no Context at hand, and reads the app's own package info.
 */
public class AppContext {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static Application get() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    public static Context getAppContext() {
        return app;
    }

    public static String getString(int resId) {
        return app.getString(resId);
    }

    /** The Activity that a view lives in, unwrapping ContextWrappers; null when it has none. */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The version string that the privacy flag is keyed with; the same value as getVersionName. */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * Compares this app's version name with {@code version}, part by part as numbers:
     * -1 when this app is older, 0 when equal, 1 when newer.
     */
    public static int compareVersion(String version) {
        String[] mine = getVersionName(app).split("\\.");
        String[] other = (version == null ? "" : version).split("\\.");
        int n = Math.max(mine.length, other.length);
        for (int i = 0; i < n; i++) {
            int a = i < mine.length ? toInt(mine[i]) : 0;
            int b = i < other.length ? toInt(other[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
