/*
 * Copies the mediaId and sourceType intent extras into a MediaDetailActivity's fields. inject
 * first looks up a SerializationService through ARouter, throws IllegalStateException for any
 * other target type, and skips a field when the intent or its extras bundle is null.
 */
package com.dravator.basic.subscribe.activity

import org.jetbrains.annotations.Nullable as Nullable2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MediaDetailActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable2
private var serializationService: SerializationService? = null

    override fun inject(@Nullable2 target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? MediaDetailActivity
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be MediaDetailActivity, please check your\n            code!")
        }
        val intent = substitute.intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // Passing the current field as the default keeps its value when the key is absent;
                // getInt does the same for sourceType below.
                substitute.mediaId = extras.getString("mediaId", substitute.mediaId)
            }
        }
        val intent1 = substitute.intent
        if (intent1 != null) {
            val extras = intent1.extras
            if (extras != null) {
                substitute.sourceType = extras.getInt("sourceType", substitute.sourceType)
            }
        }
    }
}
