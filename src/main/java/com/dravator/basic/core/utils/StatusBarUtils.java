/*
 * Changes the status bar through the activity's window: colour, icon tone, a transparent bar with
 * content drawn beneath it, the full-screen flag, and a top padding that clears the bar. The class
 * stores nothing; all state lives in the window flags and the decor view's system UI flags, so
 * later calls add to or remove from what earlier ones set. The icon and layout methods change only
 * their own bits of the decor flags and keep the rest. The heights are read by name from the
 * platform's dimen resources at each call.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of the app's screens: its colour, light or dark icons, transparency, full screen,
 * and the top padding that a view under a transparent bar needs. The many names are the callers'
 * own; each comes down to one of the few operations below.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier gives 0 when no such resource exists, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getBottomBarHeight(Context context) {
        // The resource's size is returned as it is; the code does not check whether a navigation
        // bar is on screen.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarColor(Activity activity) {
        return activity.getWindow().getStatusBarColor();
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A colour set on the window only shows while the translucent flag is off and the window
        // draws the bar backgrounds itself, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /** Dark icons and text, for a light bar. */
    public static void setDarkIcons(Window window, boolean dark) {
        View decor = window.getDecorView();
        // Read, change, write: only the light-bar bit changes, so the layout bits set by
        // setTransparent stay on.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * "Light" here means the bar, so the icons turn dark; the names below that speak of dark font,
     * text or icons, of a light bar, of day or normal style come here.
     */
    public static void setLightMode(Activity activity) {
        setDarkIcons(activity.getWindow(), true);
    }

    /**
     * The bar is taken as dark, so the icons turn light; the names below that speak of light font,
     * text or icons, of a dark bar, of night or black style come here.
     */
    public static void setDarkMode(Activity activity) {
        setDarkIcons(activity.getWindow(), false);
    }

    public static void setStatusBarDarkFont(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarLightFont(Activity activity) {
        setDarkMode(activity);
    }

    public static void setDarkText(Activity activity) {
        setLightMode(activity);
    }

    public static void setLightText(Activity activity) {
        setDarkMode(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setDarkStatusBar(Activity activity) {
        setDarkMode(activity);
    }

    public static void setDarkStatusIcons(Activity activity) {
        setLightMode(activity);
    }

    public static void setLightStatusIcons(Activity activity) {
        setDarkMode(activity);
    }

    public static void useLightStatusBarIcons(Activity activity) {
        setDarkMode(activity);
    }

    public static void setDarkStatusBarText(Activity activity) {
        setLightMode(activity);
    }

    public static void setLightStatusBarText(Activity activity) {
        setDarkMode(activity);
    }

    public static void setDayStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setNightStatusBar(Activity activity) {
        setDarkMode(activity);
    }

    public static void setNormalStyle(Activity activity) {
        setLightMode(activity);
    }

    public static void setBlackStyle(Activity activity) {
        setDarkMode(activity);
    }

    /** Icons that suit the current day or night theme: dark by day, light by night. */
    public static void applyStatusBarStyle(Window window) {
        // Only the night bits of uiMode count: NIGHT_YES gives light icons, while NIGHT_NO and an
        // undefined mode both give dark icons.
        int night = window.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        setDarkIcons(window, night != Configuration.UI_MODE_NIGHT_YES);
    }

    public static void applyStatusBarStyle(Activity activity) {
        applyStatusBarStyle(activity.getWindow());
    }

    public static void applyDefaultTheme(Activity activity) {
        applyStatusBarStyle(activity);
    }

    public static void applyNightTheme(Activity activity) {
        // Follows the current configuration like the others, so in a day configuration it still
        // gives dark icons.
        applyStatusBarStyle(activity);
    }

    public static void applyStatusBar(Activity activity) {
        applyStatusBarStyle(activity);
    }

    public static void applyStatusBarMode(Activity activity) {
        applyStatusBarStyle(activity);
    }

    public static void setStatusBarMode(Activity activity) {
        applyStatusBarStyle(activity);
    }

    public static void setSystemStatusBar(Activity activity) {
        applyStatusBarStyle(activity);
    }

    public static void applyDefaultStatusBarStyle(Activity activity) {
        applyStatusBarStyle(activity);
    }

    public static void applyAlternateStatusBarStyle(Activity activity) {
        // Unlike the methods above, it ignores the configuration and always gives light icons.
        setDarkMode(activity);
    }

    /** A transparent bar with the content laid out under it. */
    public static void setTransparent(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content start at the top of the screen beneath the bar, and
        // LAYOUT_STABLE keeps the insets the same when the bar hides or shows; views that must
        // stay clear of it need fitStatusBar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTransparent(Activity activity) {
        setTransparent(activity.getWindow());
    }

    public static void transparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void setImmersive(Activity activity) {
        setTransparent(activity);
    }

    public static void initStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void prepareForAd(Activity activity) {
        setTransparent(activity);
    }

    /** Hides the status bar. */
    public static void setFullScreen(Activity activity) {
        // Only the window flag changes; the decor flags and bar colour stay, so
        // exitFullscreenStatusBar brings back the bar as it was set before.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void enterFullscreenStatusBar(Activity activity) {
        setFullScreen(activity);
    }

    public static void onAdContentShown(Activity activity) {
        setFullScreen(activity);
    }

    public static void exitFullscreenStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Undoes full screen and the transparent layout. */
    public static void restoreStatusBar(Activity activity) {
        // Colour and icon tone are left as they are, so a transparent bar stays transparent but
        // the content no longer lies beneath it.
        exitFullscreenStatusBar(activity);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
    }

    /** Moves the view's content below the status bar; a view of fixed height grows by as much. */
    public static void fitStatusBar(Context context, View view) {
        if (view == null) {
            return;
        }
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height grows; match_parent and wrap_content are negative constants
        // and 0 is skipped, so those views get the padding alone. Example: a 168 px bar with a 72
        // px status bar becomes 240 px, with 72 px more top padding.
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        // The padding adds to what is there, so a second call on the same view pushes its content
        // down again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void adaptStatusBar(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void applyTopPadding(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void applyStatusBarPadding(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void applyFullScreenPadding(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void setPaddingSmart(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void setToolbarPadding(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void adjustToolbar(Context context, View view) {
        fitStatusBar(context, view);
    }
}
