/*
 * Gathers dp sizes, screen width, package and device facts, the process name, and soft-keyboard
 * control. The two-argument dp conversions use the passed context's metrics, and the one-argument
 * ones delegate to DensityUtil2. The keyboard methods go through one InputMethodManager lookup;
 * toggle picks show or hide from whether the view is the active input target. The keyboard aliases
 * at the end only forward.
 */
package click.guard;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Sizes, the soft keyboard, and facts about the installed app and device.
 */
public class DensityUtils {

    /**
     * Uses the given context's metrics, so it can differ from the one-argument overloads that rely
     * on DensityUtil2's shared context.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2px(float dp) {
        return DensityUtil2.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtil2.dp2px(dp);
    }

    public static int toPx(float dp) {
        return DensityUtil2.dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen width less the app's usual side margins of 15dp each. */
    public static int getUsableWidth(Context context) {
        // 30dp stands for two 15dp margins; a 1080px screen at density 3 leaves 1080 − 90 = 990px.
        return getScreenWidth(context) - dp2px(context, 30);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The int version code of this app; 0 if its own package lookup fails.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        return AppContext.getVersionName(context);
    }

    public static String getDeviceId(Context context) {
        // Settings gives null when ANDROID_ID is not set, which becomes the empty string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The name of the process that this code runs in. */
    public static String getProcessName(Context context) {
        // From API 28 the static Application.getProcessName answers directly.
        if (Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName();
        }
        // Earlier versions look for this pid among the running processes and fall back to the
        // package name when the list is null or has no match.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(Context context, View view) {
        if (view == null) {
            return;
        }
        // The keyboard only opens for a focused view, so the view is made focusable and asked for
        // focus first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Hides the keyboard for the view, or for the activity's focused view when view is null. */
    public static void hideSoftInput(Context context, View view) {
        // With no view given, an activity's focused view is used, or its decor view when nothing
        // has focus; any view of the window works, since hiding only needs its window token.
        if (view == null && context instanceof Activity) {
            view = ((Activity) context).getCurrentFocus();
            if (view == null) {
                view = ((Activity) context).getWindow().getDecorView();
            }
        }
        // A non-activity context with a null view does nothing.
        if (view != null) {
            imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(Context context, View view) {
        // isActive(view) is true when that view is the input method's current target, so the
        // keyboard is hidden; otherwise it is shown.
        if (imm(context).isActive(view)) {
            hideSoftInput(context, view);
        } else {
            showSoftInput(context, view);
        }
    }

    public static void showKeyboard(Context context, View view) { showSoftInput(context, view); }

    public static void showSoftKeyboard(Context context, View view) { showSoftInput(context, view); }

    public static void hideKeyboard(Context context, View view) { hideSoftInput(context, view); }

    public static void hideSoftKeyboard(Context context, View view) { hideSoftInput(context, view); }

    public static void toggleKeyboard(Context context, View view) { toggleSoftInput(context, view); }

    public static void handleSoftInput(Context context, View view) { toggleSoftInput(context, view); }
}
