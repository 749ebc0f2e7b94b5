/*
 * Sends praise, collect and follow requests for items in a news list, each tagged by its logic
 * class, and routes success replies to the view. The superclass's handleCollectPraise gets each
 * reply first; only when it returns false does the chain here match the tag, so a reply it claims
 * never reaches these branches. This class overrides no error handler, so errors take the
 * superclass's handling.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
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
import com.dravator.basic.dao.presenter.news.CollectPraisePresenter;

/**
 * The user's collect, praise and follow of the items in a news list.
 */
public class BaseNewsListFragmentPresenter extends CollectPraisePresenter<BaseNewsListFragmentWrapper.View> implements BaseNewsListFragmentWrapper.Presenter {

    public BaseNewsListFragmentPresenter(Context context, BaseNewsListFragmentWrapper.View view) {
        super(context, view);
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
        // Unlike the other requests, follow requests take FollowMediaParams, and the success
        // branches cast params back to that type.
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A null view or a reply already consumed by the superclass ends the handling here.
        if (mView == null || handleCollectPraise(mView, tag, result)) {
            return;
        }
        if (equalClass(tag, MediaAddPraiseLogic.class)) {
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, MediaDelPraiseLogic.class)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, MediaAddCollectLogic.class)) {
            mView.handleAddCollect((NewsCollectBean) result);
        } else if (equalClass(tag, MediaDelCollectLogic.class)) {
            // A cancelled collect whose reply is not a NewsCollectBean still reaches the view, as
            // null, instead of failing the cast.
            mView.handleCancelCollect(result instanceof NewsCollectBean ? (NewsCollectBean) result : null);
        } else if (equalClass(tag, FollowMediaLogic.class)) {
            // The follow and unfollow branches hand the view the request's params alongside the
            // result.
            mView.handleAddSubscribe((CommonResponse) result, (FollowMediaParams) params);
        } else if (equalClass(tag, DelFollowMediaLogic.class)) {
            mView.handleDelSubscribe((CommonResponse) result, (FollowMediaParams) params);
        }
    }
}
