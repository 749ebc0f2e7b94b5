/*
 * Injects the routed arguments into TopicDetailWithoutChannelFragment: two parcelable topic
 * objects and the channel id and name. The fragment's initData reads them later.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult

class `TopicDetailWithoutChannelFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The serialization service is looked up from ARouter on each injection.
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails at once with IllegalStateException, before any field is
        // written.
        val substitute = target as? TopicDetailWithoutChannelFragment
            ?: throw IllegalStateException("The target that needs to be injected must be TopicDetailWithoutChannelFragment, please\n            check your code!")
        // The parcelables are assigned only when present, so a missing key leaves the field's
        // current value in place.
        substitute.arguments?.getParcelable<TopicDetailResult>("topicDetail")?.let {
            substitute.topicDetail = it
        }
        substitute.arguments?.getParcelable<TopicDetailJsonResponse>("topicDetailJsonResponse")
            ?.let {
                substitute.topicDetailJsonResponse = it
            }
        // Bundle.getString with a default returns the field's current value when the key is absent
        // or null, so defaults survive.
        substitute.arguments?.let {
            substitute.channelId =
                it.getString("channelId", substitute.channelId)
        }
        substitute.arguments?.let {
            substitute.channelName =
                it.getString("channelName", substitute.channelName)
        }
    }
}
