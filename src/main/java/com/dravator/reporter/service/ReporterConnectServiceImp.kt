/*
 * Exposes the RTC room join to other modules as an ARouter service. init does nothing, and
 * joinConnection passes every argument unchanged to RtcJoinHelper.joinRoom.
 */
package com.dravator.reporter.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.service.ReporterConnectService
import app.rtc.RtcJoinHelper

/**
 * ARouter finds this implementation by this path, so callers must request exactly the same string.
 */
@Route(path = "/reporter_connect/service/ReporterConnectService")
class ReporterConnectServiceImp : ReporterConnectService {

    override fun init(context: Context?) {

    }

    override fun joinConnection(
        context: Context?,
        roomId: String?,
        userId: String?,
        token: String?,
        name: String?,
        isStartCallActivity: Boolean
    ) {
        RtcJoinHelper.joinRoom(context, roomId, userId, token, name, isStartCallActivity)
    }
}
