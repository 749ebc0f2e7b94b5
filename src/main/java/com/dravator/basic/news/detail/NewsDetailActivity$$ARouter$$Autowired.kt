/*
 * Fills the four autowired fields of a NewsDetailActivity from the extras of the intent that
 * launched it. inject first looks up a SerializationService through RouterHelper. It then casts
 * the target and reads contentId, contentType, channelId and channelName in turn. For each field,
 * a missing intent, missing extras or absent key leaves the current value in place, because that
 * value is passed as the default.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterHelper

class `NewsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other target type, null included, fails here with IllegalStateException before any
        // field is touched.
        val substitute = target as? NewsDetailActivity
        if (substitute == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be NewsDetailActivity, please check your\n            code!"
            )
        }
        val intent: Intent? = substitute.intent
        if (intent != null) {
            val extras: BaseBundle? = intent.getExtras()
            if (extras != null) {
                substitute.contentId = extras.getString("contentId", substitute.contentId)
            }
        }
        val intent1: Intent? = substitute.intent
        if (intent1 != null) {
            val extras: BaseBundle? = intent1.getExtras()
            if (extras != null) {
                substitute.contentType = extras.getInt("contentType", substitute.contentType)
            }
        }
        val intent2: Intent? = substitute.intent
        if (intent2 != null) {
            val extras: BaseBundle? = intent2.getExtras()
            if (extras != null) {
                // channelId and channelName carry no name in their Autowired annotations, so their
                // extra keys are the field names themselves.
                substitute.channelId = extras.getString("channelId", substitute.channelId)
            }
        }
        val intent3: Intent? = substitute.intent
        if (intent3 != null) {
            val extras: BaseBundle? = intent3.getExtras()
            if (extras != null) {
                substitute.channelName = extras.getString("channelName", substitute.channelName)
            }
        }
    }
}
