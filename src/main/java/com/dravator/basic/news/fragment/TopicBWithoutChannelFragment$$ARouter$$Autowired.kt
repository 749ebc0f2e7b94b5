/*
 * Copies a fragment's argument Bundle into its annotated fields for the router. inject casts the
 * target and then reads each key from the fragment's arguments in turn. The two Parcelable values
 * replace a field only when they are present. The two strings use the field's current value as
 * their default, so a missing key leaves that field unchanged.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult

import router.RouterHelper

class `TopicBWithoutChannelFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        // Any other target type, including null, fails with IllegalStateException before any field
        // is written.
        val substitute = target as? TopicBWithoutChannelFragment
                ?: throw IllegalStateException("The target that needs to be injected must be TopicBWithoutChannelFragment, please check\n            your code!")
        val topicDetailArgs =
            substitute.arguments
        if (null != topicDetailArgs) {
            val topicDetail =
                topicDetailArgs.getParcelable<TopicDetailResult>("topicDetail")
            if (null != topicDetail) { substitute.topicDetail = topicDetail }
        }
        val topicDetailJsonArgs =
            substitute.arguments
        if (null != topicDetailJsonArgs) {
            val topicDetailJson =
                topicDetailJsonArgs.getParcelable<TopicDetailJsonResponse>("topicDetailJsonResponse")
            if (null != topicDetailJson) { substitute.topicDetailJsonResponse = topicDetailJson }
        }
        val channelIdArgs =
            substitute.arguments
        // Using the current channelId as the default keeps an existing value instead of writing
        // null when the key is absent.
        if (null != channelIdArgs) { substitute.channelId = channelIdArgs.getString("channelId", substitute.channelId) }
        val channelNameArgs =
            substitute.arguments
        if (null != channelNameArgs) { substitute.channelName = channelNameArgs.getString("channelName", substitute.channelName) }
    }
}
