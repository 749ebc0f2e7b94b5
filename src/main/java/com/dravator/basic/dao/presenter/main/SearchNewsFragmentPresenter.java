/*
 * Loads search and channel content lists. A channel-wide request picks between two Logic classes
 * depending on whether a channel id is given, and a classify search uses a third. Replies for all
 * three end in the same view callback.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.ClassifySearchNewsLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsV2Logic;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import presenter.BasePresenter;

public class SearchNewsFragmentPresenter extends BasePresenter<SearchNewsFragmentWrapper.View> implements SearchNewsFragmentWrapper.Presenter{

    public SearchNewsFragmentPresenter(Context context, SearchNewsFragmentWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams params) {
        // A null or empty channel id selects the V2 logic, while a channel id such as 12 selects
        // GetChannelAllContentsLogic.
        if(TextUtils.isEmpty(params.getChannelId())){
            request(params, GetChannelAllContentsV2Logic.class);
        }else {
            request(params, GetChannelAllContentsLogic.class);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag,  int code, String message) {
        mView.handleError(tokenError, tag, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // Tags are compared ignoring case. All three Logic classes yield a NewsContentResult sent
        // to handleChannelAllContentsResult, so the view cannot tell which request answered; other
        // tags are ignored.
        if(GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(tag) || GetChannelAllContentsV2Logic.class.getName().equalsIgnoreCase(tag)){
            mView.handleChannelAllContentsResult((NewsContentResult) result);
        }else if(ClassifySearchNewsLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleChannelAllContentsResult((NewsContentResult) result);
        }
    }

    @Override
    public void requestNewsListByType(ClassifySearchNewsParam param) {
        // Its reply reaches the view through the same callback as the channel requests.
        request(param, ClassifySearchNewsLogic.class);
    }
}
