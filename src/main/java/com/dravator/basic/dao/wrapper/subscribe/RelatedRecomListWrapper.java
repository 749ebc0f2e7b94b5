/*
 * Pairs one recommendation request with a View callback receiving NewsContentResult. The params
 * type comes from the com.dravator.module_uar package rather than this module's params packages.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and RelatedRecomListPresenter.
 */
public interface RelatedRecomListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleResult(NewsContentResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getRecommendList(GetRelatedRecomListParams params);
    }
}
