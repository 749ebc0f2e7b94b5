/*
 * Copies contentId, contentType and webUrl from the activity's intent extras into its fields. Each
 * read falls back to the field's current value, so an absent key, or a null intent or extras,
 * leaves that field unchanged.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterHelper

class `VoteDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws IllegalStateException.
        val substitute = target as? VoteDetailActivity
                ?: throw IllegalStateException("The target that needs to be injected must be VoteDetailActivity, please check your\n            code!")
        substitute.intent?.extras?.let { substitute.contentId = it.getString("contentId", substitute.contentId) }
        substitute.intent?.extras?.let { substitute.contentType = it.getInt("contentType", substitute.contentType) }
        substitute.intent?.extras?.let { substitute.webUrl = it.getString("webUrl", substitute.webUrl) }
    }

}
