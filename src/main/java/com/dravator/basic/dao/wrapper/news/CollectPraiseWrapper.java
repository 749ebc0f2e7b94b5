/*
 * Declares collect and praise toggles as a mixin. Its View does not extend IBaseView, so contracts
 * such as DetailWrapper and BaseNewsListFragmentWrapper combine it with their own View. Each
 * action takes a bare Parcelable that the compiler does not check. The callbacks receive only the
 * bean, without the id of the item acted on.
 */
package com.dravator.basic.dao.wrapper.news;

import android.os.Parcelable;

import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;

/**
 * The user's collect and praise of a news content, which several screens' contracts share.
 */
public interface CollectPraiseWrapper {

    interface View {

        default void handleAddCollect(NewsCollectBean data) {
        }

        default void handleCancelCollect(NewsCollectBean data) {
        }

        default void handleAddPraise(NewsPraiseBean data) {
        }

        default void handleCancelPraise(NewsPraiseBean data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void addCollect(Parcelable params);

        void cancelCollect(Parcelable params);

        void addPraise(Parcelable params);

        void cancelPraise(Parcelable params);
    }
}
