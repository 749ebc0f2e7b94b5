/*
 * Loads a channel list by code through ChannelUtil's callback and hands it to the view; errors
 * that arrive through handleError are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.news.SelectLocationActivityWrapper;

import advert.ChannelUtil;

import presenter.BasePresenter;

public class SelectLocationActivityPresenter extends BasePresenter<SelectLocationActivityWrapper.View> implements SelectLocationActivityWrapper.Presenter{

    public SelectLocationActivityPresenter(Context context, SelectLocationActivityWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        // This bypasses the inherited request, so the result comes only through the callback and
        // never as a success reply. mView is checked for null when the callback runs, since that
        // may happen after this method returns.
        ChannelUtil.loadChannelListWithCallback(context, params, new ChannelUtil.ChannelCallback() {
            @Override
            public void onChannelResult(ChannelListResult channelListResult) {
                if (mView != null) {
                    mView.handleChannelListByCode(channelListResult);
                }
            }
        });
    }

    @Override
    public void handleError(boolean tokenError, String tag,  int code, String message) {
        mView.handleError(tokenError, tag, code, message);
    }
}
