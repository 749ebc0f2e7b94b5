/*
 * Copies route extras from the intent into HotSearchActivity's @Autowired fields when inject is
 * called with that activity. Each key matches the field's annotation name. A target of any other
 * type throws IllegalStateException.
 */
package com.dravator.basic.main.activity

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `HotSearchActivity$$ARouter$$Autowired` : ISyringe {
    
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute =  target as? HotSearchActivity ?: (target as? HotSearchActivity)
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be HotSearchActivity, please check your\n            code!")
        }
        // Each field's current value is the default. Example: if the intent has no "type" extra,
        // getInt returns substitute.type and type stays 0. A null intent or null extras also
        // leaves the field unchanged.
        substitute.toolType = substitute.intent?.extras?.getString("toolType", substitute.toolType) ?: substitute.toolType
        substitute.channelId = substitute.intent?.extras?.getString("channelId", substitute.channelId) ?: substitute.channelId
        substitute.type = substitute.intent?.extras?.getInt("type", substitute.type) ?: substitute.type
        substitute.isHomeNews = substitute.intent?.extras?.getBoolean("is_home_news", substitute.isHomeNews) ?: substitute.isHomeNews
        substitute.searchKey = substitute.intent?.extras?.getString("search_key", substitute.searchKey) ?: substitute.searchKey
    }
}
