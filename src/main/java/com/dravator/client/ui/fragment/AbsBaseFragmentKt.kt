package com.dravator.client.ui.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * A fragment that starts a page for its result: the launcher hands each result to the callback
 * set last; a result that arrives with no callback set is dropped.
 */
abstract class AbsBaseFragmentKt : Fragment() {

    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { startActivityBack?.invoke(it) }

    var startActivityBack: ((ActivityResult) -> Unit)? = null
}
