/*
 * Fills a DrawTypeActivity's payConfig and drawType from its launch intent during router
 * injection. Each field keeps its current value when its extra is absent, and a target of any
 * other type raises IllegalStateException.
 */
package com.dravator.basic.me.activity.account

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `DrawTypeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        val t = target as? DrawTypeActivity
            ?: throw IllegalStateException("The target that needs to be injected must be DrawTypeActivity, please check your\n            code!")
        t.intent?.let {
            t.payConfig = it.getParcelableExtra("payConfig") ?: t.payConfig
        }
        // When the extra is absent, drawType stays 0.
        t.intent?.extras?.let {
            t.drawType = it.getInt("drawType", t.drawType)
        }
    }
}
