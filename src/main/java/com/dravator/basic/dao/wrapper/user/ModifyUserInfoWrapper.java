/*
 * Declares the contract for editing the user's profile, uploading a head image, sending a code and
 * logging out. uploadHeadImg and sendCode accept any Parcelable, and requestLoginOut takes
 * nothing. Only the profile edit hands its ModifyUserInfoParams back to the view with the
 * response.
 */
package com.dravator.basic.dao.wrapper.user;

import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ModifyUserInfoPresenter.
 */
public interface ModifyUserInfoWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleUploadHeadImgResult(UploadHeadImgResult data) {
        }

        default void handleSendCodeResult(CommonResponse data) {
        }

        default void handleLoginOutResult(CommonResponse data) {
        }

        default void handleModifyUserInfoResult(CommonResponse data, ModifyUserInfoParams params) {
        }
    }

    interface Presenter extends IBasePresenter {

        void modifyUserInfo(ModifyUserInfoParams params);

        void uploadHeadImg(Parcelable params);

        void sendCode(Parcelable params);

        void requestLoginOut();
    }
}
