/*
 * Copies five routed extras from the activity's intent into its fields by key. A missing key
 * leaves the field as it was, because the field's current value is passed as the default to each
 * getter.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterHelper

class `EerDuoSiSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // The serialization service is looked up again on every inject call.
        serializationService = RouterHelper.getInstance()
            .navigation(SerializationService::class.java)
        // Any target other than the search activity causes an IllegalStateException.
        val substitute = target as? EerDuoSiSearchActivity
            ?: throw IllegalStateException("The target that needs to be injected must be EerDuoSiSearchActivity, please check your\n            code!")
        // When the intent or its extras are null, the field is left unchanged.
        var extras = substitute.intent?.extras
        if (extras != null) {
            substitute.toolType =
                extras.getString("toolType", substitute.toolType)
        }
        extras = substitute.intent?.extras
        if (extras != null) {
            substitute.channelId =
                extras.getString("channelId", substitute.channelId)
        }
        extras = substitute.intent?.extras
        if (extras != null) {
            substitute.type = extras.getInt("type", substitute.type)
        }
        extras = substitute.intent?.extras
        if (extras != null) {
            substitute.isHomeNews =
                extras.getBoolean("is_home_news", substitute.isHomeNews)
        }
        extras = substitute.intent?.extras
        if (extras != null) {
            substitute.searchKey =
                extras.getString("search_key", substitute.searchKey)
        }
    }
}
