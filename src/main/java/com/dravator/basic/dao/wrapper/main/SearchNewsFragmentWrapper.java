/*
 * Searches news in two ways: all contents of a channel, or by a classify type. The View declares
 * only one callback, handleChannelAllContentsResult, which takes NewsContentResult. No callback
 * carries the name of requestNewsListByType.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and SearchNewsFragmentPresenter.
 */
public interface SearchNewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleChannelAllContentsResult(NewsContentResult result) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestChannelAllContents(GetChannelAllContentsParams params);

        void requestNewsListByType(ClassifySearchNewsParam param);
    }
}
