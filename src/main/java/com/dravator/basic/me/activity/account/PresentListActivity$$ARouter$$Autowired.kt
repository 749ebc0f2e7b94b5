/*
 * Copies the Parcelable extra "detailBean" from a PresentListActivity's intent into its detailBean
 * field. Any other target makes inject throw IllegalStateException. If the intent or the extra is
 * missing, the field is left untouched, so the lateinit stays unset.
 */
package com.dravator.basic.me.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.user.CoinRewardBean
import router.RouterHelper

class `PresentListActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
            RouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? PresentListActivity
    substitute ?: throw IllegalStateException("The target that needs to be injected must be PresentListActivity, please check your\n            code!")
    substitute.intent?.run {
      getParcelableExtra<CoinRewardBean>("detailBean")?.let {
        substitute.detailBean = it
      }
    }
  }
}
