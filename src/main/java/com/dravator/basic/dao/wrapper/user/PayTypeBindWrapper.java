/*
 * Declares three requests. requestBindWxStatus is typed to AccountSettingParams and answers with a
 * BindWxStatusResponse, while requestMediaPaySet and requestSendAuthCode accept any Parcelable and
 * answer only with a CommonResponse. Each view callback is empty by default.
 */
package com.dravator.basic.dao.wrapper.user;

import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and PayTypeBindPresenter.
 */
public interface PayTypeBindWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleBindWxStatus(BindWxStatusResponse data) {
        }

        default void handleMediaPaySet(CommonResponse data) {
        }

        default void handleSendAuthCode(CommonResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestBindWxStatus(AccountSettingParams params);

        void requestMediaPaySet(Parcelable params);

        void requestSendAuthCode(Parcelable params);
    }
}
