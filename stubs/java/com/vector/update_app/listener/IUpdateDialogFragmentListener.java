// Stand-in for update_app (com.vector.update_app), not served by Maven Central: the update dialog's cancel.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
