package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.news.FollowSubscribeWrapper;

import presenter.BasePresenter;

/**
 * Following a media account and cancelling the follow, for the topic screens' presenters; each
 * hands its replies here first and its errors to its view.
 */
public abstract class FollowSubscribePresenter<V extends IBaseView & FollowSubscribeWrapper.View> extends BasePresenter<V> implements FollowSubscribeWrapper.Presenter {

    public FollowSubscribePresenter(Context context, V view) {
        super(context, view);
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    /** Hands a follow or cancel reply to the view; false when the reply is another request's. */
    protected boolean handleFollowSubscribe(String tag, BaseResponse result, Parcelable params) {
        if (equalClass(tag, FollowMediaLogic.class)) {
            mView.handleAddFollowSubscribe((CommonResponse) result, (FollowMediaParams) params);
        } else if (equalClass(tag, DelFollowMediaLogic.class)) {
            mView.handleCancelFollowSubscribe((CommonResponse) result, (FollowMediaParams) params);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
