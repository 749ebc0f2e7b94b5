/*
 * Sets a SubscribeFragment's type from the "type" integer in its arguments during ARouter
 * injection. A target of any other type throws IllegalStateException.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `SubscribeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? SubscribeFragment
        substitute?:let {
            throw IllegalStateException("The target that needs to be injected must be SubscribeFragment, please check your\n            code!")
        }
        substitute.arguments?.let {
            // The default is the field's current value, so an absent key leaves type unchanged.
            substitute.type = it.getInt("type", substitute.type)
        }
    }
}
