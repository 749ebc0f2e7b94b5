/*
 * Registration happens once, on init or getInstance(Context); getInstance() alone does not
 * register. Until registration the count stays zero, so isForeground is false. Listeners receive
 * the activity whose start or stop changed the state.
 */
package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whether the app is in the foreground: it counts the started activities and tells its
 * listeners when the first one starts and when the last one stops.
 */
public final class AppStatusManager implements Application.ActivityLifecycleCallbacks {

    public interface OnAppStatusListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified; such a change
     * applies from the next transition.
     */
    private final List<OnAppStatusListener> listeners = new CopyOnWriteArrayList<>();
    private Application application;
    /**
     * Changed only by the start and stop callbacks below.
     */
    private int startedCount;

    private AppStatusManager() {
    }

    public static void init(Application application) {
        INSTANCE.register(application);
    }

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public static AppStatusManager getInstance(Context context) {
        INSTANCE.register((Application) context.getApplicationContext());
        return INSTANCE;
    }

    /**
     * Only the first non-null Application is kept, so the callbacks are never registered twice.
     */
    private synchronized void register(Application app) {
        if (application == null && app != null) {
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    public void addListener(OnAppStatusListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnAppStatusListener listener) {
        listeners.remove(listener);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public boolean isBackground() {
        return !isForeground();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Compares the old count, so only the start that takes it from 0 to 1 notifies.
        if (startedCount++ == 0) {
            for (OnAppStatusListener listener : listeners) {
                listener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count at zero or above when a stop arrives for an activity started
        // before registration; only the stop that brings the count to 0 notifies.
        if (startedCount > 0 && --startedCount == 0) {
            for (OnAppStatusListener listener : listeners) {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
