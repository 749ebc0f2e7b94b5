/*
 * Fills four fields of a TopicBChannelFragment from its arguments Bundle: the Parcelables
 * "topicDetail" and "topicDetailJsonResponse" and the strings "channelId" and "channelName". It
 * first looks up a SerializationService through RouterHelper, and throws IllegalStateException for
 * any target that is not a TopicBChannelFragment. A null Bundle leaves all four fields as they
 * were.
 */
package com.dravator.basic.news.fragment

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import org.jetbrains.annotations.Nullable

class `TopicBChannelFragment$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? TopicBChannelFragment
        if (substitute == null) {
            throw IllegalStateException(
                    "The target that needs to be injected must be TopicBChannelFragment, please check your\n" +
                            "            code!")
        }
        val bundleExtras = substitute.arguments
        if (bundleExtras != null) {
            val parcelable = bundleExtras.getParcelable<TopicDetailResult>("topicDetail")
            // A missing Parcelable entry leaves its field unchanged.
            if (parcelable != null) {
                substitute.topicDetail = parcelable
            }
        }
        val bundleExtras2 = substitute.arguments
        if (bundleExtras2 != null) {
            val parcelable = bundleExtras2.getParcelable<TopicDetailJsonResponse>("topicDetailJsonResponse")
            if (parcelable != null) {
                substitute.topicDetailJsonResponse = parcelable
            }
        }
        val bundleExtras3 = substitute.arguments
        if (bundleExtras3 != null) {
            // The field's current value is passed as the default, so a missing key, or one mapped
            // to null, keeps what the field already held.
            substitute.channelId = bundleExtras3.getString("channelId", substitute.channelId)
        }
        val bundleExtras4 = substitute.arguments
        if (bundleExtras4 != null) {
            substitute.channelName = bundleExtras4.getString("channelName", substitute.channelName)
        }
    }
}
