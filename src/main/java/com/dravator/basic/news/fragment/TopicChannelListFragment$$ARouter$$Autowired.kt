/*
 * Copies routing arguments from a TopicChannelListFragment's arguments Bundle into its fields when
 * ARouter injection runs. Each key is read only when the Bundle exists. The parcelable topic bean
 * is assigned only when it is present. The two strings fall back to the field's current value, and
 * a target of any other type throws IllegalStateException.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.topic.NewsTopicBean

class `TopicChannelListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? TopicChannelListFragment ?: throw IllegalStateException("The target that needs to be injected must be TopicChannelListFragment, please check your\n            code!")
        var bundle = substitute.arguments
        if (null != bundle) {
            val result = bundle.getParcelable<NewsTopicBean>("topicBean")
            if (null != result) substitute.topicBean = result
        }
        bundle = substitute.arguments
        if (null != bundle) {
            // getString with a default keeps the existing channelId when the key is absent from
            // the Bundle.
            substitute.channelId = bundle.getString("channelId", substitute.channelId)
        }
        bundle = substitute.arguments
        if (null != bundle) {
            substitute.channelName = bundle.getString("channelName", substitute.channelName)
        }
    }
}
