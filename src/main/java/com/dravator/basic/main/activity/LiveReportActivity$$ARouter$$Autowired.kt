/*
 * Fills the title, mediaId, contentId and contentType fields of a LiveReportActivity from intent
 * extras with the same key names. Each field keeps its current value when its key is missing. A
 * target of any other type throws IllegalStateException.
 */
package com.dravator.basic.main.activity

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `LiveReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: LiveReportActivity = target as? LiveReportActivity ?: throw IllegalStateException(
            "The target that needs to be injected must be LiveReportActivity, please check your\n            code!"
        )
        substitute.getIntent()?.getExtras()?.let { substitute.title = it.getString("title", substitute.title) }
        substitute.getIntent()?.getExtras()?.let { substitute.mediaId = it.getString("mediaId", substitute.mediaId) }
        substitute.getIntent()?.getExtras()?.let { substitute.contentId = it.getString("contentId", substitute.contentId) }
        // The value is read with getInt, so an extra stored as some other type falls back to the
        // current contentType.
        substitute.getIntent()?.getExtras()?.let { substitute.contentType = it.getInt("contentType", substitute.contentType) }
    }
}
