/*
 * Copies the "topicBean" parcelable from a TopicChannelListActivity's launch intent into its
 * topicBean field. It runs when the activity calls inject on the router helper.
 */
package com.dravator.basic.news.detail

import router.RouterHelper
import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.topic.NewsTopicBean

// ARouter finds this injector by its class name.
class `TopicChannelListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        // Any other target type, or null, fails here with IllegalStateException before the intent
        // is read.
        val substitute = target as? TopicChannelListActivity
                ?: throw IllegalStateException("The target that needs to be injected must be TopicChannelListActivity, please check your\n            code!")
        val intent: Intent? = substitute.intent
        if (intent != null) {
            // If the extra is absent, the elvis keeps the field's current value, which is null
            // unless something set it earlier.
            substitute.topicBean = intent.getParcelableExtra<NewsTopicBean>("topicBean") ?: substitute.topicBean
        }
    }
}
