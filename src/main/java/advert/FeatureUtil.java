package advert;

import android.content.Context;
import android.os.Build;

import app.build.BuildConfig;
import click.guard.AppContext;
import click.guard.SpUtils;

/**
 * Feature switches of this build and of the user's choices: the basic (news-only) mode, X5 after
 * privacy consent, the small-video switch, and the list layout numbers from BuildConfig.
 */
public class FeatureUtil {

    /** Set while the app runs in the basic, news-only mode that a declined privacy policy leads to. */
    public static final String KEY_FIRST_BASIC_FUNCTION = "FIRST_BASIC_FUNCTION";
    /** Stored inverted by the settings screen: true means small videos are off. */
    public static final String KEY_SMALL_VIDEO_SWITCH = "SMALL_VIDEO_SWITCH";
    /** How many sticky news items move to the head of a channel list. */
    public static final int MAX_TOP_NEWS = 3;

    public static boolean isFirstBasicFunction(Context context) {
        return SpUtils.getBoolean(context, KEY_FIRST_BASIC_FUNCTION);
    }

    public static void setFirstBasicFunction(Context context, boolean value) {
        SpUtils.putBoolean(context, KEY_FIRST_BASIC_FUNCTION, value);
    }

    public static boolean isBasicMode(Context context) {
        return isFirstBasicFunction(context);
    }

    /** X5 may start once the user accepted the privacy policy of this version. */
    public static boolean isX5Enabled(Context context) {
        return SpUtils.getBoolean(context, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(context));
    }

    public static boolean resetQbSdkIfNeeded(Context context) {
        return isX5Enabled(context);
    }

    public static boolean isSmallVideoEnabled() {
        return !SpUtils.getBoolean(AppContext.getContext(), KEY_SMALL_VIDEO_SWITCH);
    }

    public static int getDefaultSpan() {
        return BuildConfig.TARGET_SPAN_COUNT;
    }

    public static int getDefaultLimit() {
        return BuildConfig.SPLIT_COUNT;
    }

    public static int getRetryCount() {
        return MAX_TOP_NEWS;
    }

    /** The fixed channel alias of the basic mode; "" lets the theme's default channel be used. */
    public static String getBlankValue() {
        return "";
    }

    /** No channel alias of the plain edition opens as a special parent of child channels. */
    public static boolean isSpecialChannelType(String alias) {
        return false;
    }

    /** The channel home button shows on the exact full-screen small-video channel (type 0). */
    public static boolean shouldHideForType(int type) {
        return type == 0;
    }

    public static boolean isNotHonorDevice() {
        return !"HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isElderMode() {
        return SpUtils.getBoolean(AppContext.getContext(), "KEY_AGING_VERSION");
    }

    public static boolean isEnabledFeature() { return true; }

    public static boolean isAlwaysEnabled() { return true; }

    public static boolean isNotMainFlavor() { return false; }

    public static boolean hasExtendedFeatures() { return EditionChecks.isEditionWOrX(); }

    public static boolean hasSpecialFeatures() { return EditionChecks.isEditionWOrX(); }
}
