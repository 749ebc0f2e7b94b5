/*
 * Copies the launching intent's Parcelable "bundle" extra into ShortVideoCommitActivity.bundle
 * when ARouter's inject runs on that activity. Any other target throws IllegalStateException.
 */
package com.dravator.basic.subscribe.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShortVideoCommitActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as? ShortVideoCommitActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ShortVideoCommitActivity, please check your\n            code!")
        val intent = target.intent
        if (intent != null) {
            // A missing extra leaves the field null, and loadFileArguments later dereferences it
            // with !!.
            val bundle = intent.getParcelableExtra<Bundle>("bundle")
            if (null != bundle) {
                target.bundle = bundle
            }
        }
    }
}
