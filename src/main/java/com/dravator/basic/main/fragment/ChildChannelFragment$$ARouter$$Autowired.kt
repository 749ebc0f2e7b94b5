/*
 * Copies the "channel" argument of a ChildChannelFragment into its mChannel field when the router
 * calls inject with the fragment as target.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean
import router.RouterHelper

class `ChildChannelFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        // Anything other than a ChildChannelFragment becomes null here, and checkNotNull then
        // throws IllegalStateException.
        val substitute = `object` as? ChildChannelFragment
        checkNotNull(substitute) {
            "The target that needs to be injected must be ChildChannelFragment, please check your\n            code!"
        }
        val bundle: Bundle? = substitute.arguments
        if (null != bundle) {
            // If the arguments are null or hold no "channel" entry, mChannel is left unassigned
            // and stays uninitialized.
            bundle.getParcelable<ChannelBean>("channel")?.let { substitute.mChannel = it }
        }
    }
}
