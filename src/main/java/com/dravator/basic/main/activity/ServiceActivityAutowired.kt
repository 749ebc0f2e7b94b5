/*
 * Copies a NewsItemBean parcelable extra named newsItemBean from a ServiceActivity intent into its
 * field. A missing extra leaves the field unchanged, and a target of any other type throws
 * IllegalStateException.
 */
package com.dravator.basic.main.activity

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.news.NewsItemBean
import org.jetbrains.annotations.Nullable

class `ServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(@Nullable target: Any?) {
        serializationService =
            RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? ServiceActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ServiceActivity, please check your code!")
        val intent = substitute.intent
        if (intent != null) {
            val newsItemBean = intent.getParcelableExtra<NewsItemBean>("newsItemBean")
            if (newsItemBean != null) {
                substitute.newsItemBean = newsItemBean
            }
        }
    }
}
