/*
 * Copies the KEY_NEWS_LABEL extra from the launching intent into the newsLabel field of a
 * LabelNewsActivity, keeping the current value when the key is missing. A target of any other type
 * throws IllegalStateException.
 */
package com.dravator.basic.main.activity

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `LabelNewsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: LabelNewsActivity = target as? LabelNewsActivity ?: throw IllegalStateException(
            "The target that needs to be injected must be LabelNewsActivity, please check your\n            code!"
        )
        // If the intent has no extras at all, newsLabel is left as it was.
        substitute.getIntent()?.getExtras()?.let { substitute.newsLabel = it.getString("KEY_NEWS_LABEL", substitute.newsLabel) }
    }
}
