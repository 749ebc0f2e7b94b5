package com.dravator.basic.common.ghost

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Starts a page for its result from anywhere that has the activity: a fragment with no view is
 * added for the one request, hands an OK result's data to the callback and removes itself.
 */
class Ghost : Fragment() {

    private var intent: Intent? = null
    private var callback: ((Intent) -> Unit)? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val start = intent
        if (start == null) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        @Suppress("DEPRECATION")
        startActivityForResult(start, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            callback?.invoke(data ?: Intent())
        }
        callback = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_CODE = 0x6770
        private const val TAG = "ghost_fragment"

        fun startForResult(activity: FragmentActivity, intent: Intent, callback: (Intent) -> Unit) {
            val ghost = Ghost()
            ghost.intent = intent
            ghost.callback = callback
            activity.supportFragmentManager.beginTransaction().add(ghost, TAG).commitAllowingStateLoss()
        }
    }
}
