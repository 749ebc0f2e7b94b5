/*
 * Copies routing extras into a LoginByPhoneActivity. inject throws IllegalStateException for any
 * other target, then reads the "BIND_PHONE" and "ONE_LOGIN" booleans from the activity's intent
 * extras into bindPhone and oneLogin.
 */
package com.dravator.basic.me.activity

import router.RouterHelper
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import org.jetbrains.annotations.Nullable as Nullable2

class `LoginByPhoneActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable2
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable2 target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute: LoginByPhoneActivity? = if (target is LoginByPhoneActivity) {
            target
        } else {
            null
        }
        if (substitute == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be LoginByPhoneActivity, please check your\n            code!"
            )
        }
        val intent: Intent? = substitute.getIntent()
        if (intent != null) {
            val extras: Bundle? = intent.getExtras()
            if (extras != null) {
                // The field's current value is the default, so a null intent, null bundle or
                // missing key leaves the flag unchanged.
                substitute.bindPhone = extras.getBoolean("BIND_PHONE", substitute.bindPhone)
            }
        }
        val intent1: Intent? = substitute.getIntent()
        if (intent1 != null) {
            val extras: Bundle? = intent1.getExtras()
            if (extras != null) {
                substitute.oneLogin = extras.getBoolean("ONE_LOGIN", substitute.oneLogin)
            }
        }
    }
}
