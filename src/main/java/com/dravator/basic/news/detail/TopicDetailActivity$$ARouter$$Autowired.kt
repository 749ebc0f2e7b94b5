/*
 * Copies up to eight string and int extras from a TopicDetailActivity's launch intent into its
 * autowired fields. Each read passes the field's current value as the default, so an absent key
 * leaves that field unchanged.
 */
package com.dravator.basic.news.detail

import router.RouterHelper
import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by its class name.
class `TopicDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? TopicDetailActivity
                ?: throw IllegalStateException("The target that needs to be injected must be TopicDetailActivity, please check your\n            code!")
        // An intent without extras leaves every field at its declared default, for example isChild
        // at -1.
        val extras: BaseBundle? = substitute.intent?.extras
        if (extras != null) {
            // Bundle.getString returns the default when the key is missing or holds null.
            substitute.contentId = extras.getString("contentId", substitute.contentId)
            substitute.detailJsonPath = extras.getString("detailJsonPath", substitute.detailJsonPath)
            // getInt falls back to the current value when the key is missing or holds another
            // type. For example, "isChild" sent as the string "1" leaves -1.
            substitute.isChild = extras.getInt("isChild", substitute.isChild)
            substitute.title = extras.getString("title", substitute.title)
            substitute.longTitle = extras.getString("longTitle", substitute.longTitle)
            substitute.url = extras.getString("url", substitute.url)
            substitute.channelId = extras.getString("channelId", substitute.channelId)
            substitute.channelName = extras.getString("channelName", substitute.channelName)
        }
    }
}
