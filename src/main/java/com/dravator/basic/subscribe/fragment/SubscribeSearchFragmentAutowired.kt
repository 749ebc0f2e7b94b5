/*
 * Copies the "searchKey" string argument into SubscribeSearchFragment.searchKey when ARouter
 * injects that fragment. It throws for any other target type, and leaves the field untouched when
 * the fragment has no arguments bundle.
 */
package com.dravator.basic.subscribe.fragment

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubscribeSearchFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? SubscribeSearchFragment
        ?: throw IllegalStateException("The target that needs to be injected must be SubscribeSearchFragment, please check your\n            code!")
    val bundle: BaseBundle? = substitute.arguments
    if (bundle != null) {
      // A missing key falls back to the field's current value, so injection never clears a value
      // already set.
      substitute.searchKey = bundle.getString("searchKey", substitute.searchKey)
    }
  }
}
