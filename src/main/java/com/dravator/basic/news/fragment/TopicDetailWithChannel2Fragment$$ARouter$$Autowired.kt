/*
 * Fills a TopicDetailWithChannel2Fragment's routed fields from its arguments Bundle when ARouter
 * injection runs. The two parcelables are assigned only when present, so an absent key keeps the
 * field's current value. channelId and channelName use getString with the field as the default. A
 * target of any other type throws IllegalStateException.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult

class `TopicDetailWithChannel2Fragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? TopicDetailWithChannel2Fragment ?: throw IllegalStateException("The target that needs to be injected must be TopicDetailWithChannel2Fragment, please\n            check your code!")
        var bundle = substitute.arguments
        if (null != bundle) {
            val result = bundle.getParcelable<TopicDetailResult>("topicDetail")
            if (null != result) substitute.topicDetail = result
        }
        bundle = substitute.arguments
        if (null != bundle) {
            // The Bundle key topicDetailJsonResponse fills the field named topicDetailJson.
            val result = bundle.getParcelable<TopicDetailJsonResponse>("topicDetailJsonResponse")
            if (null != result) substitute.topicDetailJson = result
        }
        bundle = substitute.arguments
        if (null != bundle) {
            substitute.channelId = bundle.getString("channelId", substitute.channelId)
        }
        bundle = substitute.arguments
        if (null != bundle) {
            substitute.channelName = bundle.getString("channelName", substitute.channelName)
        }
    }
}
