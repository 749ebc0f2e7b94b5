/*
 * Copies routing extras from a DrawSuccessActivity's launch intent into its @Autowired fields when
 * ARouter injection runs on it. Each key is read with the field's current value as the fallback,
 * so a missing extra leaves the field's initializer in place.
 */
package com.dravator.basic.me.activity.account

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `DrawSuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        // A target of any other type fails at once with IllegalStateException, so no field is
        // injected.
        val t = target as? DrawSuccessActivity
                ?: throw IllegalStateException("The target that needs to be injected must be DrawSuccessActivity, please check your\n            code!")
        t.intent?.let {
            t.payConfig = it.getParcelableExtra("payConfig") ?: t.payConfig
        }
        t.intent?.extras?.let {
            t.drawTarget = it.getInt("drawTarget", t.drawTarget)
        }
        t.intent?.extras?.let {
            t.drawCount = it.getDouble("drawCount", t.drawCount)
        }
        t.intent?.extras?.let {
            t.drawType = it.getInt("drawType", t.drawType)
        }
        t.intent?.extras?.let {
            t.drawRadio = it.getInt("drawRadio", t.drawRadio)
        }
    }
}
