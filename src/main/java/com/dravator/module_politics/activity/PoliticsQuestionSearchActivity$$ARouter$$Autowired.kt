/*
 * Implements ARouter's ISyringe for PoliticsQuestionSearchActivity: inject casts the target, reads
 * its launching intent's extras and copies the integer extra "type" into contentType.
 */
package com.dravator.module_politics.activity

import android.content.Intent
import android.os.BaseBundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PoliticsQuestionSearchActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type, including null, fails here with IllegalStateException.
    val substitute = target as? PoliticsQuestionSearchActivity ?: throw IllegalStateException("The target that needs to be injected must be PoliticsQuestionSearchActivity, please\n            check your code!")
    var bundle: BaseBundle? = null
    val intent: Intent? = substitute.intent
    if (intent != null) {
      bundle = intent.extras
    }
    if (bundle != null) {
      // The current contentType is the default, so a missing "type" extra leaves it unchanged.
      substitute.contentType = bundle.getInt(
        "type", substitute.contentType)
    }
  }
}
