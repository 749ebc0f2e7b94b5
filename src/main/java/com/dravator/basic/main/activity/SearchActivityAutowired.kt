/*
 * Copies the route extras of a SearchActivity intent into its @Autowired fields under the same key
 * names. Each read passes the field's current value as the default, so a missing extra, or a
 * string extra set to null, leaves that field unchanged. A target that is not a SearchActivity
 * throws IllegalStateException before any field is touched.
 */
package com.dravator.basic.main.activity

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import org.jetbrains.annotations.Nullable

class `SearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(@Nullable target: Any?) {
        serializationService =
            RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? SearchActivity
            ?: throw IllegalStateException("The target that needs to be injected must be SearchActivity, please check your code!")
        val intent = substitute.intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                substitute.toolType = extras.getString("toolType", substitute.toolType)
                substitute.channelId = extras.getString("channelId", substitute.channelId)
                substitute.type = extras.getInt("type", substitute.type)
                substitute.isHomeNews = extras.getBoolean("is_home_news", substitute.isHomeNews)
                substitute.searchKey = extras.getString("search_key", substitute.searchKey)
            }
        }
    }
}
