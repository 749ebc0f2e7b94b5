/*
 * Fills LiveTrainDetailActivity's fields from its launch Intent extras. inject fetches a
 * SerializationService through RouterHelper, casts the target to the activity or throws, and then
 * copies five extras by key. Each extra falls back to the field's current value when its key is
 * absent.
 */
package net.dravator.live_train.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterHelper

class `LiveTrainDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other target, null included, fails here before any field is touched.
        val substitute = target as? LiveTrainDetailActivity
            ?: throw IllegalStateException(
                """The target that needs to be injected must be LiveTrainDetailActivity, please check your
            code!"""
            )
        val extra = substitute.intent?.extras
        // With no Intent or no extras, every field keeps its existing value.
        if (extra != null) {
            substitute.contentId = extra.getString("contentId", substitute.contentId)
            substitute.detailJsonPath = extra.getString("detailJsonPath", substitute.detailJsonPath)
            substitute.liveState = extra.getInt("liveState", substitute.liveState)
            substitute.channelId = extra.getString("channelId", substitute.channelId)
            substitute.channelName = extra.getString("channelName", substitute.channelName)
        }
    }
}
