/*
 * Fills LiveActivity's contentId, detailJsonPath, contentType, channelId and channelName from the
 * launching intent's extras when given that activity. Each field passes its current value as the
 * default, so a missing key, missing extras or missing intent leaves it unchanged.
 */
package com.dravator.basic.news.live

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterHelper

class `LiveActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as? LiveActivity ?: throw IllegalStateException("The target that needs to be injected must be LiveActivity, please check your code!")
    substitute.contentId = substitute.intent?.extras?.getString("contentId", substitute.contentId) ?: substitute.contentId
    substitute.detailJsonPath = substitute.intent?.extras?.getString("detailJsonPath", substitute.detailJsonPath) ?: substitute.detailJsonPath
    // contentType is read from the extra named liveState, not from one named contentType.
    substitute.contentType = substitute.intent?.extras?.getInt("liveState", substitute.contentType) ?: substitute.contentType
    substitute.channelId = substitute.intent?.extras?.getString("channelId", substitute.channelId) ?: substitute.channelId
    substitute.channelName = substitute.intent?.extras?.getString("channelName", substitute.channelName) ?: substitute.channelName
  }
}
