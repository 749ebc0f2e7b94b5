/*
 * Fills JiaXiuGuiYangHotDetailActivity's styleCardBean from the Parcelable extra "styleCardBean"
 * of its launching intent when ARouter injects it. A missing extra keeps the field's current value
 * instead of clearing it. A target of any other type raises IllegalStateException with the message
 * below.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `JiaXiuGuiYangHotDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val t: JiaXiuGuiYangHotDetailActivity? = target as? JiaXiuGuiYangHotDetailActivity
        t?.apply {
            intent?.run {
                t!!.styleCardBean =
                    getParcelableExtra<com.dravator.basic.dao.model.response.news.StyleCardBean>("styleCardBean")
                        ?: t!!.styleCardBean
            }
        } ?: throw IllegalStateException(
            "The target that needs to be injected must be JiaXiuGuiYangHotDetailActivity, please\n            check your code!"
        )

    }
}
