/*
 * Fills VideoSingleActivity's videoUrl, videoImg and showSmall from its intent extras when ARouter
 * injects the activity. Each field keeps its current value when its key or the extras are absent.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.launcher.ARouter

class `VideoSingleActivity$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: VideoSingleActivity? = if (target is VideoSingleActivity) target else null
    // A target of any other type, or null, throws IllegalStateException.
    if (null == substitute) {
      throw IllegalStateException("The target that needs to be injected must be VideoSingleActivity, please check your\n            code!")
    }
    substitute.videoUrl = substitute.intent?.extras?.getString("videoUrl", substitute.videoUrl) ?: substitute.videoUrl
    substitute.videoImg = substitute.intent?.extras?.getString("videoImg", substitute.videoImg) ?: substitute.videoImg
    // showSmall is read as a Boolean, so it stays false unless the launcher passes the key.
    substitute.showSmall = substitute.intent?.extras?.getBoolean("showSmall", substitute.showSmall) ?: substitute.showSmall
  }
}
