package shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

/** What a shortcut request may hand back to its caller, to act on its result later. */
interface ShortcutExecutor

/** The outcome of a request to pin a shortcut on the launcher. */
interface ShortcutCallback {
    /** onOrOff tells whether the launcher took the request; status is one of ShortcutHelper's. */
    fun onCreateResult(onOrOff: Boolean, status: Int, executor: ShortcutExecutor)

    /** A shortcut with the same id was pinned already and has been updated. */
    fun onUpdateResult(isPinIcon: Boolean)

    /** The launcher can't pin shortcuts for this app until the user allows it in settings. */
    fun onShowPermissionDialog(context: Context, status: Int, executor: ShortcutExecutor)
}

/** Gives the shortcut the intent that it opens, with the given action. */
fun setShortcutIntent(builder: ShortcutInfoCompat.Builder, intent: Intent, action: String) {
    intent.action = action
    builder.setIntent(intent)
}

/**
 * Pins shortcuts on the home screen: an existing pinned shortcut with the same id is updated,
 * otherwise the launcher is asked to pin a new one.
 */
class ShortcutHelper private constructor() : ShortcutExecutor {

    fun requestPinShortcut(context: Context, shortcutInfo: ShortcutInfoCompat, callback: ShortcutCallback) {
        val pinned = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        if (pinned.any { it.id == shortcutInfo.id }) {
            callback.onUpdateResult(ShortcutManagerCompat.updateShortcuts(context, listOf(shortcutInfo)))
            return
        }
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            callback.onShowPermissionDialog(context, STATUS_DENIED, this)
            return
        }
        val requested = ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, null)
        callback.onCreateResult(requested, if (requested) STATUS_ON else STATUS_DENIED, this)
    }

    /** Opens this app's page in the system settings, where the shortcut permission is given. */
    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        const val STATUS_ON = 0
        const val STATUS_DENIED = -1

        private val INSTANCE = ShortcutHelper()

        @JvmStatic
        fun getInstance(): ShortcutHelper = INSTANCE
    }
}
