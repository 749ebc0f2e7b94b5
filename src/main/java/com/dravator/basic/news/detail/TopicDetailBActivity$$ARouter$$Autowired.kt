/*
 * Copies launch extras from the activity's intent into TopicDetailBActivity's autowired fields
 * when ARouter injects it. The target type is checked first. Each key is then read with the
 * field's current value as the default, so a missing key or missing extras leaves that field
 * unchanged. TopicDetailBActivity.initData triggers this before it reads any of these fields.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.launcher.ARouter

class `TopicDetailBActivity$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: TopicDetailBActivity? = if (target is TopicDetailBActivity) target else null
    // Any other type, and null, fails at once with IllegalStateException instead of being skipped.
    if (null == substitute) {
      throw IllegalStateException("The target that needs to be injected must be TopicDetailBActivity, please check your\n            code!")
    }
    substitute.contentId = substitute.intent?.extras?.getString("contentId", substitute.contentId) ?: substitute.contentId
    substitute.detailJsonPath = substitute.intent?.extras?.getString("detailJsonPath", substitute.detailJsonPath) ?: substitute.detailJsonPath
    // isChild is read as an Int. For example, an intent without the key keeps the default -1, and
    // showChildFragment then shows no fragment.
    substitute.isChild = substitute.intent?.extras?.getInt("isChild", substitute.isChild) ?: substitute.isChild
    substitute.title = substitute.intent?.extras?.getString("title", substitute.title) ?: substitute.title
    substitute.longTitle = substitute.intent?.extras?.getString("longTitle", substitute.longTitle) ?: substitute.longTitle
    substitute.url = substitute.intent?.extras?.getString("url", substitute.url) ?: substitute.url
    substitute.channelId = substitute.intent?.extras?.getString("channelId", substitute.channelId) ?: substitute.channelId
    substitute.channelName = substitute.intent?.extras?.getString("channelName", substitute.channelName) ?: substitute.channelName
  }
}
