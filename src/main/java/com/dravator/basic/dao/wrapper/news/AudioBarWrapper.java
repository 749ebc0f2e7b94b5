/*
 * Feeds an audio bar with an article's text info and a channel's program guide. handleEPGResult
 * carries the channel id next to the EPGResult, so a screen that asks about several channels can
 * match each result. The text info callback has no such key.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and AudioBarPresenter.
 */
public interface AudioBarWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleArticlesTxtInfoResult(GetArticlesTxtInfoResponse result) {
        }

        default void handleEPGResult(String channelId, EPGResult result) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);

        void requestEPG(EPGParams params);
    }
}
