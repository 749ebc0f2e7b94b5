/*
 * Returns the activity's ViewModelStore on each call, where a store-producing function is
 * expected.
 */
package net.dravator.live_train.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
