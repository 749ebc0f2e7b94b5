/*
 * Caches one lessee ID in memory and in preferences under a single key; saveLesseeId writes both,
 * while loadLesseeId refreshes the cache.
 */
package cloud.bravetia

import app.media.PrefsHelper
import click.guard.AppContext

object LesseeIdStore {
    var lesseeId: String = ""
        private set

    fun loadLesseeId() {
        lesseeId = PrefsHelper.getString(AppContext.getApp(), "KEY_CLOUD_EDIT_LESSEE_ID")
    }

    fun saveLesseeId(id: String) {
        lesseeId = id
        PrefsHelper.putString2(AppContext.getApp(), "KEY_CLOUD_EDIT_LESSEE_ID", lesseeId)
    }
}
