/*
 * Pairs a View callback for another site's information with a Presenter request taking
 * OtherSiteParams.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and OtherSitePersenter.
 */
public interface OtherSiteWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * A no-op unless overridden, so OtherSiteResult is dropped by screens that ignore it.
         */
        default void handleOtherSiteInfo(OtherSiteResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestOtherSiteInfo(OtherSiteParams params);
    }
}
