/*
 * Injects the route's extras into O2OClientActivity. It rejects any other target with an
 * IllegalStateException, copies the "KEY_O2O_URL" string into url, and sets pageInfo from the
 * "page_info" parcelable.
 */
package com.dravator.basic.core.o2o

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.module_uar.bean.param.PageInfoBean

class `O2OClientActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? O2OClientActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be O2OClientActivity, please check your\n            code!"
            )
        substitute.intent?.extras?.let {
            // The current url is the default, so a missing key keeps the existing value.
            substitute.url = it.getString("KEY_O2O_URL", substitute.url)
        }
        // pageInfo is replaced only when the extra is present.
        substitute.intent?.getParcelableExtra<PageInfoBean>("page_info")?.let {
            substitute.pageInfo = it
        }
    }
}
