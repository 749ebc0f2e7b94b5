// Stand-in for Anko's fragment intent helpers (org.jetbrains.anko.support.v4), not served by Maven Central.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import org.jetbrains.anko.fillIntentArguments

inline fun <reified T : Any> Fragment.intentFor(vararg params: Pair<String, Any?>): Intent =
    Intent(requireActivity(), T::class.java).also { fillIntentArguments(it, params) }

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(intentFor<T>(*params))
