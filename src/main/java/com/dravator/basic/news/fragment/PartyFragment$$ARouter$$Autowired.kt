/*
 * Copies the "channel" Parcelable from a PartyFragment's arguments Bundle into its channel field.
 * It first looks up a SerializationService through RouterHelper, and throws IllegalStateException
 * for any target that is not a PartyFragment.
 */
package com.dravator.basic.news.fragment

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean
import org.jetbrains.annotations.Nullable

class `PartyFragment$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? PartyFragment
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be PartyFragment, please check your code!")
        }
        val bundleExtras = substitute.arguments
        if (bundleExtras != null) {
            val parcelable = bundleExtras.getParcelable<ChannelBean>("channel")
            // If the arguments are null or hold no "channel" entry, the field keeps the value it
            // already had.
            if (parcelable != null) {
                substitute.channel = parcelable
            }
        }
    }
}
