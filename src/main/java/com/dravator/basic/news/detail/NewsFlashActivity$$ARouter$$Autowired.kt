/*
 * Copies route extras into a NewsFlashActivity. inject looks up the SerializationService, checks
 * that the target is that activity, then fills contentId and styleCardBean from the intent.
 */
package com.dravator.basic.news.detail

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.news.StyleCardBean

class `NewsFlashActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? NewsFlashActivity
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be NewsFlashActivity, please check your\n            code!")
        }

        // A missing intent, extras bundle or key leaves each field at its current value rather
        // than clearing it.
        substitute.contentId = substitute.intent?.extras?.getString("contentId", substitute.contentId) ?: substitute.contentId
        substitute.styleCardBean = substitute.intent?.getParcelableExtra<StyleCardBean>("styleCardBean") ?: substitute.styleCardBean
    }
}
