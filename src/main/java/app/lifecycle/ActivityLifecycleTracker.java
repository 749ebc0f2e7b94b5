package app.lifecycle;

import app.dialog.ActivityLifecycleManager;

/**
 * The name under which CoreApplication registers its activity tracker; the work is in
 * ActivityLifecycleManager.
 */
public class ActivityLifecycleTracker extends ActivityLifecycleManager {
}
