/*
 * Declares a one-request contract: the presenter loads a list from XcLiveListParams, and the view
 * receives an XcLiveBean through a callback whose empty default lets a screen ignore it.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and XcListPresenter.
 */
public interface XcWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleXcList(XcLiveBean data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestXcList(XcLiveListParams params);
    }
}
