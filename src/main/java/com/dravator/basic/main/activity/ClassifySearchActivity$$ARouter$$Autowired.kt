/*
 * Copies the launching intent's toolType and search_key extras into ClassifySearchActivity's
 * fields when ARouter injects it, and throws IllegalStateException for any other target.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ClassifySearchActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    if (target is ClassifySearchActivity) {
      target.let {
        // When the intent, its extras or the key is missing, the fallback keeps the field's
        // current value, so a null field stays null.
        it.toolType = it.intent?.extras?.getString("toolType", it.toolType) ?: it.toolType
      }
      target.let {
        it.searchKey = it.intent?.extras?.getString("search_key", it.searchKey) ?: it.searchKey
      }
    } else {
      throw IllegalStateException("The target that needs to be injected must be ClassifySearchActivity, please check your\n            code!")
    }
  }
}
