/*
 * Pairs a single request typed to ReadAuditParams with one View callback receiving
 * ReadAuditResponse. The callback is an empty default, so a screen overrides it to act on the
 * result.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ReadAuditPresenter.
 */
public interface ReadAuditWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleReadAudit(ReadAuditResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestReadAudit(ReadAuditParams params);
    }
}
