/*
 * Reads a newspaper through three requests: the latest period, a period's pages and a page's
 * article. Each result has its own empty default callback.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ReadNewsPaperPresenter.
 */
public interface ReadNewsPaperWrapper {

    interface View extends IBaseView<Presenter> {

        default void handlePaperLastPeriod(PaperLastPeriodResult data) {
        }

        default void handlePaperPeriod(com.dravator.basic.dao.model.response.paper.PaperPeriodResult data) {
        }

        default void handlePaperArticle(com.dravator.basic.dao.model.response.paper.PaperArticleResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        /**
         * requestPaperLastPeriod takes no input. The other two requests need a plain string id
         * rather than a params object.
         */
        void requestPaperLastPeriod();

        /** The period's pages (RequestPaperPeriodLogic). */
        void requestPaperPeriod(String periodId);

        /** A page's article (RequestPaperArticleLogic). */
        void requestPaperArticle(String articleId);
    }
}
