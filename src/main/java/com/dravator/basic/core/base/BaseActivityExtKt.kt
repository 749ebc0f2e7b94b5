/*
 * Extension helpers that start an activity for a result from a base activity or fragment, and
 * route the result to a lambda the caller supplies.
 */
@file:JvmName("BaseActivityExtKt")

package com.dravator.basic.core.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat

fun BaseActivityKt.startActivityForResult(intent: Intent, granted: (ActivityResult) -> Unit) {
    // Only one callback is stored, so a second launch before the first result returns replaces it.
    startActivityBack = { granted(it) }
    startActivityLauncher.launch(intent)
}

fun BaseLazyFragment.startFragmentActivityForResult(intent: Intent, granted: (ActivityResult) -> Unit) {
    startActivityBack = { granted(it) }
    startActivityLauncher.launch(intent)
}

fun BaseLazyFragment.startFragmentActivityForResultWithOptions(
    intent: Intent,
    options: ActivityOptionsCompat,
    granted: (ActivityResult) -> Unit
) {
    startActivityBack = { granted(it) }
    startActivityLauncher.launch(intent, options)
}
