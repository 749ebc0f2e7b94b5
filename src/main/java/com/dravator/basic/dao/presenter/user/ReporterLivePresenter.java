/*
 * Requests the data behind a live media view through the base presenter, each call keyed by a
 * logic class. The calls cover the content detail, a comment list passed to handleDanmukuList,
 * adding and removing praise and collect marks, and posting a comment. The seven request methods
 * map one-to-one to seven tag branches in handleSuccessReply, which casts each reply to the type
 * its view callback takes. Errors from any of them go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.AddReporterLiveCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.logic.user.RequestReporterLiveCommentListLogic;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams;
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.wrapper.user.ReporterLiveWrapper;

import presenter.BasePresenter;

public class ReporterLivePresenter extends BasePresenter<ReporterLiveWrapper.View> implements ReporterLiveWrapper.Presenter {


    public ReporterLivePresenter(Context context, ReporterLiveWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int status, String message) {
        mView.handleError(tokenError, tag, status, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T reply, P requestParam) {
        // TextUtils.equals is null-safe on both sides, so a null tag matches nothing, and a tag
        // outside these seven classes is ignored without a callback.
        if (TextUtils.equals(tag, RequestMediaContentDetailLogic.class.getName())) {
            mView.handleLiveDetail((MediaBean) reply);
        } else if (TextUtils.equals(tag, RequestReporterLiveCommentListLogic.class.getName())) {
            mView.handleDanmukuList((ReporterLiveCommentListResponse) reply);
        } else if (TextUtils.equals(tag, MediaAddPraiseLogic.class.getName())) {
            // Adding and removing praise both reply with NewsPraiseBean, so only the tag tells
            // them apart and the two logic classes must differ.
            mView.handleAddPrise((NewsPraiseBean) reply);
        } else if (TextUtils.equals(tag, MediaDelPraiseLogic.class.getName())) {
            mView.handleDelPrise((NewsPraiseBean) reply);
        } else if (TextUtils.equals(tag, MediaAddCollectLogic.class.getName())) {
            // Adding and removing a collect mark follow the same pattern with NewsCollectBean.
            mView.handleAddCollect((NewsCollectBean) reply);
        } else if (TextUtils.equals(tag, MediaDelCollectLogic.class.getName())) {
            mView.handleDelCollect((NewsCollectBean) reply);
        } else if (TextUtils.equals(tag, AddReporterLiveCommentLogic.class.getName())) {
            mView.handleAddComment((CommonResponse) reply);
        }
    }

    @Override
    public void requestLiveDetail(MediaContentDetailParams params) {
        // The detail reply is cast to MediaBean, so this logic class must yield that type.
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestDanmakuList(ReporterLiveCommentListParams params) {
        request(params, RequestReporterLiveCommentListLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    /**
     * This method shares AddPraiseParams with mediaAddPraise; whether praise is added or removed
     * depends only on the logic class chosen.
     */
    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        request(params, MediaAddCollectLogic.class);
    }

    /**
     * This method shares MediaAddCollectParams with mediaAddCollect; only the logic class differs.
     */
    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void addReporterLiveComment(AddReporterCommentParams params) {
        request(params, AddReporterLiveCommentLogic.class);
    }
}
