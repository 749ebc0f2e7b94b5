/*
 * Fills otherSite and type from the fragment's arguments, with each read defaulting to the field's
 * current value. A missing key or null arguments leave the fields as they were. A target that is
 * not a NonPublicFragment throws IllegalStateException.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterHelper

class `NonPublicFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(
            SerializationService::class.java)

        val substitute = target as? NonPublicFragment
                ?: throw IllegalStateException("The target that needs to be injected must be NonPublicFragment, please check your\n            code!")
        with(substitute) {
            arguments?.let { otherSite = it.getString("otherSite", otherSite) }
            arguments?.let { type = it.getInt("type", type) }

        }
    }
}
