/*
 * Fills the @Autowired fields of a NewsActivity from its launch Intent when the router's inject is
 * called. The parcelable channel is assigned only when present, while each string field is read
 * from the extras with its current value as the default, so absent keys leave existing values
 * untouched.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean
import router.RouterHelper

class `NewsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            RouterHelper.getInstance().navigation(SerializationService::class.java)
        // Any target other than a NewsActivity is rejected with IllegalStateException rather than
        // skipped.
        val target = `object` as? NewsActivity
            ?: throw IllegalStateException("The target that needs to be injected must be NewsActivity, please check your code!")
        var param = target.intent?.getParcelableExtra<ChannelBean>(NewsActivity.KEY_CHANNEL)
        if (null != param) {
            target.channel = param
        }
        target.intent?.extras?.let {
            target.channelId = it.getString(NewsActivity.KEY_CHANNEL_ID, target.channelId)
        }
        target.intent?.extras?.let {
            target.channelCode = it.getString(NewsActivity.KEY_CHANNEL_CODE, target.channelCode)
        }
        target.intent?.extras?.let {
            target.channelName = it.getString(NewsActivity.KEY_CHANNEL_NAME, target.channelName)
        }
    }
}
