package base;

import app.dialog.ActivityLifecycleManager;

/**
 * The name under which BaseApplication registers its activity tracker; the work is in
 * ActivityLifecycleManager.
 */
public class ActivityTracker extends ActivityLifecycleManager {
}
