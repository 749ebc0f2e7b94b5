package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;
import presenter.BasePresenter;

/**
 * The user's collect, praise and follow of the items in a news list.
 */
public class BaseNewsListFragmentPresenter extends BasePresenter<BaseNewsListFragmentWrapper.View> implements BaseNewsListFragmentWrapper.Presenter {

    public BaseNewsListFragmentPresenter(Context context, BaseNewsListFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void addCollect(Parcelable params) {
        request(params, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(Parcelable params) {
        request(params, CancelCollectLogic.class);
    }

    @Override
    public void addPraise(Parcelable params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(Parcelable params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void mediaAddPraise(Parcelable params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(Parcelable params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestMediaAddCollect(Parcelable params) {
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void requestMediaDelCollect(Parcelable params) {
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        if (equalClass(tag, AddCollectLogic.class)) {
            mView.handleAddCollect((NewsCollectBean) result);
        } else if (equalClass(tag, CancelCollectLogic.class)) {
            mView.handleCancelCollect(result instanceof NewsCollectBean ? (NewsCollectBean) result : null);
        } else if (equalClass(tag, NewsAddPraiseLogic.class)) {
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, NewsCancelPraiseLogic.class)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, MediaAddPraiseLogic.class)) {
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, MediaDelPraiseLogic.class)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, MediaAddCollectLogic.class)) {
            mView.handleAddCollect((NewsCollectBean) result);
        } else if (equalClass(tag, MediaDelCollectLogic.class)) {
            mView.handleCancelCollect(result instanceof NewsCollectBean ? (NewsCollectBean) result : null);
        } else if (equalClass(tag, FollowMediaLogic.class)) {
            mView.handleAddSubscribe((CommonResponse) result, (FollowMediaParams) params);
        } else if (equalClass(tag, DelFollowMediaLogic.class)) {
            mView.handleDelSubscribe((CommonResponse) result, (FollowMediaParams) params);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
