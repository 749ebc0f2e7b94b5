/*
 * Copies the Parcelable AccountDetailResponse extra "userAccount" from a RewardCashListActivity's
 * intent into its userAccount field. Any other target makes inject throw IllegalStateException. If
 * the intent or the extra is missing, userAccount keeps its default of null.
 */
package com.dravator.basic.me.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterHelper

class `RewardCashListActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
            RouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? RewardCashListActivity
    substitute ?: throw IllegalStateException("The target that needs to be injected must be RewardCashListActivity, please check your\n            code!")
    substitute.intent?.run {
      getParcelableExtra<com.dravator.basic.dao.model.response.user.AccountDetailResponse>("userAccount")?.let {
        substitute.userAccount = it
      }
    }
  }
}
