/*
 * Declares three requests about a media registration: its audit status, its media detail and its
 * apply records, each typed to its own params class. Three View callbacks, empty by default,
 * receive AuditStatusBean, MediaDetailBean and ApplyRecordListBean. Request names start with get
 * and callbacks with handle, so each request pairs with the callback that shares its suffix.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.GetApplyRecordParams;
import com.dravator.basic.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and RCGetAuditStatusPresenter.
 */
public interface RCGetAuditStatusWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleApplyRecord(ApplyRecordListBean data) {
        }

        default void handleGetAuditStatus(AuditStatusBean data) {
        }

        default void handleMediaDetail(MediaDetailBean data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getAuditStatus(CommonParams params);

        void getMediaDetail(RegisterMediaDetailParams params);

        void getApplyRecord(GetApplyRecordParams params);
    }
}
