/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is called, where a
 * factory-producing function is expected.
 */
package net.dravator.live_train.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
