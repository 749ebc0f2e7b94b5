// Stand-in for update_app (com.vector.update_app), not served by Maven Central:
// what a version check reports; by default a newer version shows the update dialog.
package com.vector.update_app;

public class UpdateCallback {
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void noNewApp(String error) {
    }
}
