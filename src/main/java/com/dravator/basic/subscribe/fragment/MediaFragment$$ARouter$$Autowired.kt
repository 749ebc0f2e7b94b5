/*
 * Copies route arguments into a MediaFragment: inject casts the target, reads its arguments
 * Bundle, and assigns the "type" int and the "channel" Parcelable ChannelBean to the fragment's
 * public fields.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `MediaFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? MediaFragment
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be MediaFragment, please check your code!")
        }
        val bundle = substitute.arguments
        if (bundle != null) {
            // Passing the field's current value as the default means a missing "type" key keeps it
            // unchanged.
            substitute.type = bundle.getInt("type", substitute.type)
        }
        val bundle2 = substitute.arguments
        if (bundle2 != null) {
            val parcelable = bundle2.getParcelable<ChannelBean>("channel")
            // A null or absent channel leaves mChannel as it was rather than clearing it.
            if (parcelable != null) {
                substitute.mChannel = parcelable
            }
        }
    }
}
