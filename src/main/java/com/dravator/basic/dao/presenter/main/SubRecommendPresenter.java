/*
 * Sends follow and unfollow requests for a media item and, instead of updating a view, broadcasts
 * the outcome on the default EventBus as a MediaFollowEvent. Both request methods go through the
 * inherited request call with a logic class. A successful reply comes back to handleSuccessReply
 * and is matched on that class's name, while a failure only raises a toast.
 */
package com.dravator.basic.dao.presenter.main;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.main.SubRecommendWrapper;

import click.guard.ToastUtils2;

import presenter.BasePresenter;

public class SubRecommendPresenter extends BasePresenter<IBaseView> implements SubRecommendWrapper.Presenter{

    public SubRecommendPresenter(Context mContext) {
        // No view is attached, so results reach other screens only through the posted events.
        super(mContext, null);
    }

    @Override
    public void handleError(boolean showError, String name, int responseCode, String response) {
        // The showError flag is ignored, and every failure is shown as a toast of the raw response
        // text.
        ToastUtils2.show(response);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String name, T reply, P params) {
        // The cast runs before the name check, so every successful reply routed here must carry
        // FollowMediaParams.
        FollowMediaParams mediaParams = (FollowMediaParams) params;
        if (FollowMediaLogic.class.getName().equals(name)) {
            // 1 marks the media as followed; the unfollow branch posts 0 for the same media id.
            EventBus.getDefault().post(new MediaFollowEvent(mediaParams.getMediaId(), 1));
        } else if (DelFollowMediaLogic.class.getName().equals(name)) {
            EventBus.getDefault().post(new MediaFollowEvent(mediaParams.getMediaId(), 0));
        }
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }
}
