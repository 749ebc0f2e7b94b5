/*
 * Exposes AppNavigator.checkLoginBound as a singleton no-argument function value.
 */
package com.dravator.basic.core.js

import com.dravator.basic.core.utils.AppNavigator

object GoBindPhoneNumCallback : () -> Unit {

    override fun invoke() {
        AppNavigator.checkLoginBound()
    }

}
