/*
 * Copies the "channel" Parcelable from a PaiFragment's arguments into its mChannel field during
 * ARouter injection. A target of any other type throws IllegalStateException, and a missing bundle
 * or channel leaves mChannel unchanged.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean

class `PaiFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target or one that is not a PaiFragment becomes null here, so the check below
        // throws.
        val substitute = target as? PaiFragment
        substitute?:let {
            throw IllegalStateException("The target that needs to be injected must be PaiFragment, please check your code!")
        }
        substitute.arguments?.let {
            it.getParcelable<ChannelBean>("channel")?.let { substitute.mChannel = it }
        }
    }
}
