/*
 * Declares the calls other modules make into the meeting module: join a meeting by id, set an
 * integer state, and handle a push given as JSON.
 */
package com.dravator.basic.common.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The collaborative (video meeting) module, path /collaborative/CollaborativeService. */
public interface CollaborativeService extends IProvider {

    void joinMeeting(Context context, String meetingId);

    void setState(int state);

    void handlePush(Activity activity, String pushBeanJson);
}
