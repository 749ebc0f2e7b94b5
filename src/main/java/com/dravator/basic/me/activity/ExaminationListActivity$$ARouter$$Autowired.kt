/*
 * Copies the "type" extra from the launching intent into ExaminationListActivity.examType. It
 * throws if handed any other object.
 */
package com.dravator.basic.me.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `ExaminationListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as? ExaminationListActivity
        if (substitute == null) throw IllegalStateException(
            """The target that needs to be injected must be ExaminationListActivity, please check your
            code!"""
        )
        // With a null intent or no extras, nothing is injected.
        val bundle = substitute.intent?.extras
        if (null != bundle) {
            // The current examType is the fallback, so it stays 0 when "type" is absent.
            substitute.examType = bundle.getInt("type", substitute.examType)
        }
    }
}
