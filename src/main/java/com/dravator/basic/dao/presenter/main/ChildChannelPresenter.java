/*
 * Passes a channel-list request to ChannelUtil and hands whatever result it calls back with to the
 * view; errors go straight to the view too.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper;

import advert.ChannelUtil;
import presenter.BasePresenter;

/**
 * Loads the sub-channels of a channel for ChildChannelFragment.
 */
public class ChildChannelPresenter extends BasePresenter<ChildChannelWrapper.View> implements ChildChannelWrapper.Presenter {

    public ChildChannelPresenter(Context context, ChildChannelWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        // The callback runs after the loading finishes, so mView is checked at that point, and a
        // null view drops the result.
        ChannelUtil.loadChannelListWithCallback(context, params, result -> {
            if (mView != null) {
                mView.handleChannelListByCode(result);
            }
        });
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
