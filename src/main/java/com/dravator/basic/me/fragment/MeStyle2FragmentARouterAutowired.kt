/*
 * Copies the FROM_ACTIVITY boolean from a MeStyle2Fragment's arguments into its fromActivity field
 * during ARouter injection. Missing arguments or a missing key leave the field at its current
 * value.
 */
package com.dravator.basic.me.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `MeStyle2Fragment$$ARouter$$Autowired` : ISyringe{

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target that is not a MeStyle2Fragment becomes null and throws IllegalStateException.
        val substitute: MeStyle2Fragment = if (target is MeStyle2Fragment) target else null
            ?: throw IllegalStateException(
                "The target that needs to be injected must be MeStyle2Fragment, please check your\n" +
                        "            code!"
            )

        val bundle =  substitute.arguments
        if (null != bundle) {
            substitute.fromActivity =  bundle.getBoolean("FROM_ACTIVITY",substitute.fromActivity)
        }
    }

}
