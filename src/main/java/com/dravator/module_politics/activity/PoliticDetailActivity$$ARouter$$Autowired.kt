/*
 * Copies the "contentId" intent extra into a PoliticDetailActivity when ARouter injects it, so the
 * activity knows which item to load.
 */
package com.dravator.module_politics.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PoliticDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any target other than PoliticDetailActivity fails at once with IllegalStateException.
        val substitute = target as? PoliticDetailActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be PoliticDetailActivity, please check your\n            code!"
            )
        val intent = substitute.intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // The current contentId is passed as the default, so a missing key leaves the
                // field unchanged.
                substitute.contentId = extras.getString("contentId", substitute.contentId)
            }
        }
    }
}
