/*
 * Gives a presenter four request methods, add and cancel for collect and for praise, each sent
 * through BasePresenter.request with its own logic class as the tag. A subclass's reply handling
 * calls handleCollectPraise, passing its view as a CollectPraiseWrapper.View. That method matches
 * the tag, casts the result and calls the view's handler. It returns whether it consumed the
 * reply, so the subclass can go on to its own tags. Errors go to the view whenever one is
 * attached.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.news.CollectPraiseWrapper;

import presenter.BasePresenter;

/**
 * The user's collect and praise of a news content, for the presenters whose screens offer them;
 * a presenter whose view takes the replies as CollectPraiseWrapper.View hands them here first.
 */
public abstract class CollectPraisePresenter<V extends IBaseView> extends BasePresenter<V> implements CollectPraiseWrapper.Presenter {

    public CollectPraisePresenter(Context context, V view) {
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

    /** Hands a collect or praise reply to the view; false when the reply is another request's. */
    protected boolean handleCollectPraise(CollectPraiseWrapper.View view, String tag, BaseResponse result) {
        // The view is passed in because V is only bound to IBaseView, so mView cannot be used for
        // these callbacks.
        if (equalClass(tag, AddCollectLogic.class)) {
            view.handleAddCollect((NewsCollectBean) result);
        } else if (equalClass(tag, CancelCollectLogic.class)) {
            // Only the cancel-collect reply is type-checked: a result of another type reaches the
            // view as null. The other three are cast directly and must be of the expected bean.
            view.handleCancelCollect(result instanceof NewsCollectBean ? (NewsCollectBean) result : null);
        } else if (equalClass(tag, NewsAddPraiseLogic.class)) {
            view.handleAddPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, NewsCancelPraiseLogic.class)) {
            view.handleCancelPraise((NewsPraiseBean) result);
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
