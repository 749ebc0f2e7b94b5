/*
 * Holds the FollowMediaParams for notifying followed media units. Both constructors cast the
 * parameters from getCommonParams after BaseLogic is set up with either a Messenger or a
 * RemoteCallbackList.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;

import logic.BaseLogic;

/**
 * Description:  关注的单位发送消息通知<br>
 */
public class NotifyFollowMediaLogic extends BaseLogic {

    private FollowMediaParams params;

    public NotifyFollowMediaLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        // The cast fails with ClassCastException if parameters of another type were stored.
        params = (FollowMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

    }

    public NotifyFollowMediaLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (FollowMediaParams) getCommonParams();
    }
}
