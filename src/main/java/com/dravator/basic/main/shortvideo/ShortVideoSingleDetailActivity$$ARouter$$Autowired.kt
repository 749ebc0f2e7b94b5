/*
 * Fills a ShortVideoSingleDetailActivity's contentId and contentType from its intent extras.
 * inject also fetches the serialization service first, and keeps each field's current value as the
 * default when its key is absent.
 */
package com.dravator.basic.main.shortvideo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShortVideoSingleDetailActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(interceptor: Any?) {
		serializationService = ARouter.getInstance().navigation(
			SerializationService::class.java)
		// Any other target type fails at once with IllegalStateException rather than injecting
		// nothing.
		val substitute = interceptor as? ShortVideoSingleDetailActivity
			?: throw IllegalStateException(
				"The target that needs to be injected must be ShortVideoSingleDetailActivity, please\n            check your code!")
		substitute.let {
			it.intent?.extras?.let { ibundle ->
				it.contentId =
					ibundle.getString("contentId", it.contentId)
			}
		}
		substitute.let {
			it.intent?.extras?.let { ibundle ->
				it.contentType =
					ibundle.getInt("contentType", it.contentType)
			}
		}
	}
}
