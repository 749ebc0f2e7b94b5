/*
 * Fills the routing arguments of a VideoDetailActivity. It first looks up a SerializationService
 * through RouterHelper, then casts the target and throws IllegalStateException for any other type.
 * It then copies the "contentId" and "contentType" intent extras into the activity, and each field
 * keeps its current value when that extra is absent.
 */
package com.dravator.basic.news.detail

import router.RouterHelper

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import androidx.annotation.Nullable

class `VideoDetailActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)

        val substitute = target as? VideoDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be VideoDetailActivity, please check your\n            code!")
        // The elvis fallback covers a missing intent or extras bundle, and the default argument of
        // getString covers a missing key.
        substitute.contentId = substitute.intent?.extras?.getString("contentId", substitute.contentId)
            ?: substitute.contentId
        substitute.contentType = substitute.intent?.extras?.getInt("contentType", substitute.contentType)
            ?: substitute.contentType
    }
}
