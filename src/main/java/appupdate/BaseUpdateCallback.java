/*
 * Default update callback: the download lifecycle hooks do nothing, and handleUpdate only opens
 * the manager's update dialog, so subclasses override just the steps they need.
 */
package appupdate;

import com.vector.update_app.UpdateAppBean;

public class BaseUpdateCallback {

    public void onDownloadStart() {

    }

    public void onDownloadComplete() {

    }

    public void onDownloadCancel() {

    }

    public void onDownloadError(String message) {

    }

    /**
     * @param message   更新实体
     */
    public void handleUpdate(final UpdateAppBean message, com.vector.update_app.UpdateAppManager updateApp) {
        // Hands control straight to updateApp.showDialogFragment().
        updateApp.showDialogFragment();
    }
}
