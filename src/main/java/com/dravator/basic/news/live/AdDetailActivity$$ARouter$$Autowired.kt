/*
 * Copies the ADDetailResponse parcelable from an AdDetailActivity's launching intent into its
 * adDetailResponse property when given that activity to inject.
 */
package com.dravator.basic.news.live

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.live.ADDetailResponse
import router.RouterHelper

class `AdDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    // Any other object, null included, throws IllegalStateException before any property is
    // touched.
    val substitute = `object` as? AdDetailActivity ?: throw IllegalStateException("The target that needs to be injected must be AdDetailActivity, please check your\n            code!")
    // With no intent or no such extra, the lateinit property stays unassigned, so a later read of
    // it throws.
    substitute.intent?.getParcelableExtra<ADDetailResponse>("ADDetailResponse")?.let {
      substitute.adDetailResponse = it
    }
  }
}
