/*
 * Copies the "channel" Parcelable from a ShortVideoFullscreenFragment's arguments into
 * initialChannel when ARouter injection runs; any other target throws IllegalStateException.
 */
package com.dravator.basic.main.shortvideo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean
import com.alibaba.android.arouter.launcher.ARouter

class `ShortVideoFullscreenFragment$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(`object`: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val target = `object` as? ShortVideoFullscreenFragment
				?: throw IllegalStateException("The target that needs to be injected must be ShortVideoFullscreenFragment, please check\n            your code!")
		val bundle = target.arguments
		if (bundle != null) {
			// With no arguments or no "channel" entry, initialChannel stays unset and the first
			// read of that lateinit field throws.
			var serializable: ChannelBean? = bundle.getParcelable("channel")
			if (serializable != null) {
				target.initialChannel = serializable
			}
		}
	}
}
