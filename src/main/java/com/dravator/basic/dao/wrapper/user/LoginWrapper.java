/*
 * Declares the contract between a login screen's view and its presenter. Presenter methods take a
 * request parameter object, a token response or nothing. View methods each take one kind of result
 * object. The View is typed to this Presenter through IBaseView<Presenter>, and both also inherit
 * the members of their base interfaces. Three Presenter methods take the same O2oTokenResponse
 * type that handleO2oToken receives, so an implementation can chain them after the token step.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface LoginWrapper {

    interface View extends IBaseView<Presenter> {


        /**
         * This is the only callback that takes a LoginResult; neither loginByPhone nor loginByCode
         * has a separate result method in this View.
         */
        void handleLoginResult(LoginResult result);

        void handleUnReadMessage(boolean hasUnReadMessage);

        void handleSiteInfoResult(RequestSiteInfoResult siteInfoResult);

        void handleDraftLib(UserDeptResult result);

        void handleThirdLoginResult(ThirdLoginResult thirdLoginResult);

        void handleUserInfo(UserInfoBean userInfoBean);

        void handlePersonalIntegral(PersonalIntegralResponse result);

        void handleQueryMyAccount(MyAccountResponse result);


        void handleO2oToken(O2oTokenResponse result);

        void handleO2oUserInfo(O2OObjResponse result);

        /**
         * Receives a plain List<MeItemBean> rather than a response object, so the list is the
         * whole result.
         */
        void handleEedsEnterList(List<MeItemBean> data);

        void handleSendCodeResult(CommonResponse data);

        void handleIsO2OAdmin(O2OIsAdminResponse data);

        /**
         * Receives the result still wrapped in BaseResponse3, unlike most callbacks here, which
         * take the unwrapped object.
         */
        void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> data);

        /**
         * The parameter is a boxed Boolean, so null is a possible value and unboxing it without a
         * check would throw NullPointerException.
         */
        void handleFindByVerifyPhone(Boolean isExit);

        void handlePunchTheClock(CanPunchTheClockResponse canPunchTheClockResponse);
        void handleUnAuditNum(NumResponse result);

        void handleSignInActivity(SignInActivityResponse signInActivityResponse);
    }

    interface Presenter extends IBasePresenter {

        void loginByPhone(LoginParams loginParams);

        void loginByCode(LoginByCodeParams loginParams);

        void sendCode(SendCodeParams params);

        /**
         * Takes no arguments, and the matching View callback receives only a boolean, not a count
         * of messages.
         */
        void getUnReadMessage();

        void requestSiteInfo();

        void requestDraftLib();

        void requestEedsEnterList();

        void requestFindByVerifyPhone();

        void loginByThirdParty(ThirdLoginParams params);

        void getPersonalIntegral(PersonalIntegralParams params);

        void queryMyAccount(MyAccountParams params);

        void getO2oToken(O2OBaseParams params);

        void getO2oUserInfo(O2oTokenResponse result);

        void isO2oAdmin(O2oTokenResponse result);

        void getSignInActivity(O2oTokenResponse result);/*活动签到*/

        void getUnAuditNum();

        void getUserInfoDetail(UserInfoParams userInfoParams);

        /**
         * Unlike the other requests that carry data, this takes two plain strings instead of a
         * params object.
         */
        void uploadReporterLocation(String address, String latlon);

        void requestPunchTheClockJson();
    }

}
