/*
 * Reads searchKey from a VideoListFragment's arguments bundle. With no arguments or no such key
 * the field keeps its current value, and any other target throws IllegalStateException.
 */
package com.dravator.basic.news.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterHelper

class `VideoListFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as? VideoListFragment ?: throw IllegalStateException("The target that needs to be injected must be VideoListFragment, please check your\n            code!")
    substitute.searchKey = substitute.arguments?.getString("searchKey", substitute.searchKey) ?: substitute.searchKey
  }
}
