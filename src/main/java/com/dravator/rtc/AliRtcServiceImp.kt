/*
 * Registered under a routing path, this service parses a push message string as JSON into a
 * PushBean and hands it, with the activity, to PushNavigator.open. init does nothing.
 */
package com.dravator.rtc

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.dravator.basic.common.service.AliRtcService
import com.dravator.basic.dao.model.notification.PushBean
import push.PushNavigator

@Route(path = "/rtc_ali/service/AliRtcService")
class AliRtcServiceImp : AliRtcService {
    override fun init(context: Context?) {}

    override fun handlePushMessage(activity: Activity, message: String) {
        // An empty message is skipped without parsing.
        if (!TextUtils.isEmpty(message)) {
            // Malformed JSON gives null instead of throwing, and the let below then skips
            // navigation.
            val bean: PushBean? = try {
                Gson().fromJson(message, PushBean::class.java)
            } catch (e: JsonParseException) {
                null
            }
            bean?.let {
                PushNavigator.open(activity, bean)
            }
        }
    }
}
