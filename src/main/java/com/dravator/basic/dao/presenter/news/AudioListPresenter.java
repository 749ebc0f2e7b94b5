/*
 * Serves an audio list screen with list loading, news and media detail lookups, and like and
 * unlike actions for both news and media content. Each request method pairs its params with one
 * logic class. The single handleReply callback receives both outcomes, routing first on the logic
 * class name and then on the reply's _success flag to either a view callback or handleError. Four
 * list requests share handleAudioListResult, and the two praise pairs share handleAddPraise and
 * handleCancelPraise, passing the item id taken from the request params.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.logic.news.GetAudioListLogic;
import com.dravator.basic.dao.logic.news.GetTopicAudioListLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.GetAudiosByAttentionLogic;
import com.dravator.basic.dao.logic.subscribe.GetSubscribeAudioAroundLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.news.AudioListWrapper;

import presenter.BasePresenter;

import app.dialog.ResponseData;

public class AudioListPresenter extends BasePresenter<AudioListWrapper.View> implements AudioListWrapper.Presenter {
    public AudioListPresenter(Context mContext, AudioListWrapper.View mView) {
        super(mContext, mView);
    }

    @Override
    public void handleError(boolean showError, String name, int responseCode, String response) {
        mView.handleError(showError, name, responseCode, response);
    }

    @Override
    public <T extends ResponseData, P extends Parcelable> void handleReply(String name, T reply, P params) {
        if (GetAudioListLogic.class.getName().equals(name)) {
            if (reply._success) {
                mView.handleAudioListResult((NewsContentResult) reply);
            } else {
                // Only the main audio list failure passes showError as true; every other branch
                // passes false.
                mView.handleError(true, name, reply._responseCode, reply._response);
            }
        } else if (RequestNewsDetailLogic.class.getName().equals(name)) {
            // The outer detail result carries _success, while the failure message is read from its
            // nested article detail result.
            NewsDetailResult detailResult = (NewsDetailResult) reply;
            if (detailResult._success) {
                mView.handleNewsDetailResult(detailResult, (NewsDetailParams) params);
            } else {
                // The skip type from the params goes in the response code slot, so handleError
                // receives that value here instead of a server code.
                mView.handleError(false, name, ((NewsDetailParams) params).getSkipType(), detailResult.getArticleDetailResult()._response);
            }
        } else if (NewsAddPraiseLogic.class.getName().equals(name)) {
            // The news and media praise branches differ only in where the item id comes from:
            // getId for news, getContentId for media. Both reach the same view callbacks.
            NewsAddPraiseParams newsAddPraiseParams = (NewsAddPraiseParams) params;
            if (reply._success) {
                mView.handleAddPraise((NewsPraiseBean) reply, newsAddPraiseParams.getId());
            } else {
                mView.handleError(false, name, reply._responseCode, reply._response);
            }
        } else if (NewsCancelPraiseLogic.class.getName().equals(name)) {
            NewsAddPraiseParams newsAddPraiseParams = (NewsAddPraiseParams) params;
            if (reply._success) {
                mView.handleCancelPraise((NewsPraiseBean) reply, newsAddPraiseParams.getId());
            } else {
                mView.handleError(false, name, reply._responseCode, reply._response);
            }
        } else if (TextUtils.equals(MediaAddPraiseLogic.class.getName(), name)) {
            AddPraiseParams addPraiseParams = (AddPraiseParams) params;
            if (reply._success) {
                mView.handleAddPraise((NewsPraiseBean) reply, addPraiseParams.getContentId());
            } else {
                mView.handleError(false, name, reply._responseCode, reply._response);
            }
        } else if (TextUtils.equals(MediaDelPraiseLogic.class.getName(), name)) {
            AddPraiseParams addPraiseParams = (AddPraiseParams) params;
            if (reply._success) {
                mView.handleCancelPraise((NewsPraiseBean) reply, addPraiseParams.getContentId());
            } else {
                mView.handleError(false, name, reply._responseCode, reply._response);
            }
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), name)) {
            // The params are cast before _success is checked because both outcomes use them: the
            // whole object on success, and its skip type on failure.
            MediaContentDetailParams detailParams = (MediaContentDetailParams) params;
            if (reply._success) {
                mView.handleMediaDetail((MediaBean) reply, detailParams);
            } else {
                mView.handleError(false, name, detailParams.getSkipType(), reply._response);
            }
        } else if (TextUtils.equals(GetTopicAudioListLogic.class.getName(), name)) {
            // Topic, attention-based and latest lists all end in handleAudioListResult, as the
            // main list does, so that call alone does not say which request produced the result.
            if (reply._success) {
                mView.handleAudioListResult((NewsContentResult) reply);
            } else {
                mView.handleError(false, name, reply._responseCode, reply._response);
            }
        } else if (TextUtils.equals(GetAudiosByAttentionLogic.class.getName(), name)) {
            if (reply._success) {
                mView.handleAudioListResult((NewsContentResult) reply);
            } else {
                mView.handleError(false, name, reply._responseCode, reply._response);
            }
        } else if (TextUtils.equals(GetSubscribeAudioAroundLogic.class.getName(), name)) {
            if (reply._success) {
                mView.handleAudioListResult((NewsContentResult) reply);
            } else {
                mView.handleError(false, name, reply._responseCode, reply._response);
            }
        }
    }

    @Override
    public void requestAddMediaPraise(AddPraiseParams params) {
        // Media likes use AddPraiseParams, and their result reaches the view through the same
        // handleAddPraise as news likes.
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void requestAudioList(GetAudioListParams params) {
        request(params, GetAudioListLogic.class);
    }

    @Override
    public void requestCancelMediaPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        // On success the same params object is handed back to handleNewsDetailResult with the
        // result, so the view has both the request and the reply.
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        // News likes carry NewsAddPraiseParams, whose getId supplies the id passed to
        // handleAddPraise.
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestTopicAudioList(GetTopicAudioAroundParams params) {
        // Takes GetTopicAudioAroundParams and sends them through GetTopicAudioListLogic, so the
        // reply lands in the topic branch of handleReply.
        request(params, GetTopicAudioListLogic.class);
    }

    @Override
    public void getAudiosByAttention(GetAudiosByAttentionParams params) {
        request(params, GetAudiosByAttentionLogic.class);
    }

    @Override
    public void getAudiosByLatest(GetSubscribeAudioAroundParams params) {
        // Sends GetSubscribeAudioAroundParams through GetSubscribeAudioAroundLogic, and a
        // successful result goes to handleAudioListResult.
        request(params, GetSubscribeAudioAroundLogic.class);
    }
}
