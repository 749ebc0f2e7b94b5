/*
 * Sets MyAccountActivity.displayBottom from the launch extras during router injection. A missing
 * extra keeps the current value, which is false by default, and a target of the wrong type raises
 * IllegalStateException.
 */
package com.dravator.basic.me.activity.account

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `MyAccountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        val t = target as? MyAccountActivity
                ?: throw IllegalStateException("The target that needs to be injected must be MyAccountActivity, please check your\n            code!")
        t.intent?.extras?.let {
            t.displayBottom = it.getBoolean("displayBottom", t.displayBottom)
        }
    }
}
