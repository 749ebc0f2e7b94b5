/*
 * Copies the "code" extra from the launch intent into SubsSearchActivity.code when ARouter injects
 * it. A missing extra or bundle leaves the field as it was. A target that is not a
 * SubsSearchActivity throws IllegalStateException.
 */
package com.dravator.basic.subscribe.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `SubsSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? SubsSearchActivity
        if (null == substitute) {
            throw IllegalStateException(
                "The target that needs to be injected must be SubsSearchActivity, please check your\n            code!"
            )
        }
        val bundle = substitute.intent?.extras
        if (null != bundle) {
            // Passing the current value as the default keeps it when the key is absent.
            substitute.code = bundle.getString("code", substitute.code)
        }
    }
}
