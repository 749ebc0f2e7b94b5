package theme;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

import com.dravator.basic.dao.model.events.NightModeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Switches the open screens to night or day mode: the app-wide mode changes, and NightModeEvent
 * tells the screens that redraw themselves (MeActivity recreates).
 */
public final class NightModeSwitcher {

    private NightModeSwitcher() {
    }

    public static void applyNightMode(Activity activity, boolean night) {
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        EventBus.getDefault().post(new NightModeEvent());
    }
}
