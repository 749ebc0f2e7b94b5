/*
 * Extensions for activities and lazy fragments that open the login screen and route its result.
 * Each one stores a result handler in startActivityBack before launching through
 * startActivityLauncher, so the handler is in place when the result arrives. A later call replaces
 * the stored handler.
 */
package com.dravator.basic.core.js.tools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.core.base.BaseLazyFragment
import com.dravator.basic.core.utils.AppNavigator

fun BaseActivityKt.goLogin(loginSuccess: () -> Unit) {
    this.goLoginWithCallbacks(loginSuccess,{}, {})
}

fun BaseActivityKt.goLoginWithCallbacks(loginSuccess: () -> Unit, loginFailure: () -> Unit, loginCancel: () -> Unit,bundle: Bundle?=null) {
    // RESULT_OK goes to success, -2 goes to failure and RESULT_CANCELED goes to cancel; any other
    // result code calls nothing.
    this.startActivityBack = {
        if (it.resultCode == Activity.RESULT_OK) {
            loginSuccess.invoke()
        } else if (it.resultCode == -2) {
            loginFailure.invoke()
        } else if (it.resultCode == Activity.RESULT_CANCELED) {
            loginCancel.invoke()
        }
    }
    // Targets the activity class registered for the login route; an optional bundle adds extras,
    // and null adds none.
    val intent = Intent(this, AppNavigator.getLoginPostcard().destination)
    if(bundle!=null){
        intent.putExtras(bundle)
    }
    this.startActivityLauncher.launch(
        intent
    )
}


fun BaseLazyFragment.goLoginBase(loginSuccess: () -> Unit) {
    this.goLoginBaseWithCallbacks(loginSuccess,{}, {})
}

fun BaseLazyFragment.goLoginBaseWithCallbacks(loginSuccess: () -> Unit, loginFailure: () -> Unit, loginCancel: () -> Unit,bundle: Bundle?=null) {
    this.startActivityBack = {
        if (it.resultCode == Activity.RESULT_OK) {
            loginSuccess.invoke()
        } else if (it.resultCode == -2) {
            loginFailure.invoke()
        } else if (it.resultCode == Activity.RESULT_CANCELED) {
            loginCancel.invoke()
        }
    }
    // Same flow as the activity version, except that the intent is built from the fragment's
    // context.
    val intent = Intent(this.context, AppNavigator.getLoginPostcard().destination)
    if(bundle!=null){
        intent.putExtras(bundle)
    }
    this.startActivityLauncher.launch(
        intent
    )
}
