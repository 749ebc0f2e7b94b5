/*
 * Declares a single call that joins a connection room with a room id, user id, token and name,
 * plus a flag named isStartCallActivity.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The reporter-connection module, found through ARouter (ReporterConnectServiceImp). */
public interface ReporterConnectService extends IProvider {

    void joinConnection(Context context, String roomId, String userId, String token, String name,
                        boolean isStartCallActivity);
}
