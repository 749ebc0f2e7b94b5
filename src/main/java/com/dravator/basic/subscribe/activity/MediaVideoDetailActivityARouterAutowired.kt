/*
 * Copies intent extras into a MediaVideoDetailActivity when inject is called. The parcelable under
 * "live_media_bean" replaces mediaBean only when present. "cId" is read from the extras bundle
 * with the current cId as default, so a missing key keeps the old value.
 */
package com.dravator.basic.subscribe.activity

import org.jetbrains.annotations.Nullable as Nullable2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.subscribe.MediaBean

class `MediaVideoDetailActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable2
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable2 target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type, including null, throws IllegalStateException instead of being
        // ignored.
        val substitute = target as? MediaVideoDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be MediaVideoDetailActivity, please check your\n            code!")
        if (substitute.intent != null) {
            val savedValue: MediaBean? =
                substitute.intent.getParcelableExtra<MediaBean>("live_media_bean")
            if (savedValue != null) {
                substitute.mediaBean = savedValue
            }
        }
        if (substitute.intent != null) {
            val bundle = substitute.intent.extras
            if (bundle != null) {
                substitute.cId = bundle.getString(
                    "cId",
                    substitute.cId
                )
            }
        }
    }
}
