/*
 * Copies intent extras into UrlActivity's five injectable fields when ARouter inject is called on
 * it. Each field reads its own key from the constants in the companion, and a missing extra or
 * intent keeps the field's current value. Passing anything other than a UrlActivity throws
 * IllegalStateException.
 */
package com.dravator.basic.main.guide

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.module_uar.bean.param.PageInfoBean

// ARouter looks this class up by the name "<target>$$ARouter$$Autowired".
class `UrlActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? UrlActivity ?: throw IllegalStateException(
            """The target that needs to be injected must be UrlActivity, please check your code!"""
        )
        substitute.run {
            // getParcelable returns null when the key is absent, so the elvis keeps the existing
            // webBean.
            substitute.webBean = substitute.intent?.extras?.getParcelable<WebBean>(WEB_BEAN)
                ?: substitute.webBean
            substitute.webUrl =
                substitute.intent?.extras?.getString(WEB_URL, substitute.webUrl) ?: substitute.webUrl
            substitute.title =
                substitute.intent?.extras?.getString(TITLE, substitute.title) ?: substitute.title
            // A missing key returns the current value, so the field is unchanged.
            substitute.showHtmlTitle =
                substitute.intent?.extras?.getBoolean(HTML_TITLE, substitute.showHtmlTitle)
                    ?: substitute.showHtmlTitle
            substitute.pageInfo = substitute.intent?.extras?.getParcelable<PageInfoBean>(PAGE_INFO)
                ?: substitute.pageInfo

        }
    }

    companion object {
        /**
         * The key differs from the "web_bean" used by startAction. That is why UrlActivity also
         * reads "web_bean" itself.
         */
        const val WEB_BEAN = "webBean"
        const val WEB_URL = "web_url"
        const val TITLE = "title"
        /**
         * The extra key "getHtmlTitle" fills showHtmlTitle, which differs from the field's own
         * name.
         */
        const val HTML_TITLE = "getHtmlTitle"
        const val PAGE_INFO = "page_info"

    }
}
