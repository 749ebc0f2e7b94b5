/*
 * Copies intent extras into a TbsReaderActivity's injectable field when ARouter inject is called
 * on it. The only field handled is officeUrl, read from the "officeUrl" extra. Any target that is
 * not a TbsReaderActivity makes the cast fail, and an IllegalStateException is thrown.
 */
package com.dravator.basic.main.guide

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter looks this class up by the name "<target>$$ARouter$$Autowired".
class `TbsReaderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? TbsReaderActivity ?: throw IllegalStateException(
            """The target that needs to be injected must be TbsReaderActivity, please check your
            code!"""
        )

        substitute.run {
            substitute.intent?.extras?.let { extras ->
                substitute.officeUrl = extras.getString("officeUrl", substitute.officeUrl)
            }

        }
    }
}
