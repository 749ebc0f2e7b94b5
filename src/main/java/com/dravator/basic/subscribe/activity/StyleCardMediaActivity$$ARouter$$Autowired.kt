/*
 * Copies the "styleCardId" extra from the launch intent into StyleCardMediaActivity.styleCardId
 * when ARouter injects it. A missing extra keeps the field's current value. A target of any other
 * type throws IllegalStateException.
 */
package com.dravator.basic.subscribe.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `StyleCardMediaActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? StyleCardMediaActivity
        if (null == substitute) {
            throw IllegalStateException(
                "The target that needs to be injected must be StyleCardMediaActivity, please check your\n            code!"
            )
        }
        // With no intent or no extras, styleCardId is left untouched.
        val bundle = substitute.intent?.extras
        if (null != bundle) {
            substitute.styleCardId = bundle.getString(
                "styleCardId",
                substitute.styleCardId
            )
        }
    }
}
