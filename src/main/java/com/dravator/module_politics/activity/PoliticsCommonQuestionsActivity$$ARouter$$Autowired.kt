/*
 * Copies the "type" intent extra into PoliticsCommonQuestionsActivity.contentType when ARouter
 * injects it, and the field selects which list the activity shows.
 */
package com.dravator.module_politics.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PoliticsCommonQuestionsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any target other than PoliticsCommonQuestionsActivity fails at once with
        // IllegalStateException.
        val substitute = target as? PoliticsCommonQuestionsActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be PoliticsCommonQuestionsActivity, please\n            check your code!"
            )
        val intent = substitute.intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // The current contentType is the default, so a missing key keeps its initial value
                // of 1.
                substitute.contentType =
                    extras.getInt("type", substitute.contentType)
            }
        }
    }
}
