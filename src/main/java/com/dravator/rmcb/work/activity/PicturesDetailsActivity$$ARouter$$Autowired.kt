/*
 * Fills the itemData field of a PicturesDetailsActivity from its launch intent when ARouter
 * injects it.
 */
package com.dravator.rmcb.work.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.launcher.ARouter

class `PicturesDetailsActivity$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable target: Any?) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target, or null, throws instead of being injected.
    val substitute: PicturesDetailsActivity? = if (target is PicturesDetailsActivity) target else null
    if (null == substitute) {
      throw IllegalStateException("The target that needs to be injected must be PicturesDetailsActivity, please check your\n            code!")
    }
    // A missing "item_data" bundle leaves the field as it was.
    substitute.itemData = substitute.intent?.extras?.getBundle("item_data") ?: substitute.itemData
  }
}
