/*
 * Presenter for login and the user's own pages. Most methods pass their params to
 * BasePresenter.request with one logic class, and handleSuccessReply routes each reply by its
 * logic tag to a view method. Four requests skip the logic layer and call UserApi or MainApi
 * through RetrofitManager: the unread flag, site info, draft library and unaudited count. The
 * private run helper subscribes those calls on the io scheduler, delivers results on the main
 * thread and reports failures through handleError. The O2O calls form a chain: getO2oToken's
 * reply, an O2oTokenResponse, is the params for getO2oUserInfo and isO2oAdmin.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.LoginByCodeLogic;
import com.dravator.basic.dao.logic.user.LoginLogic;
import com.dravator.basic.dao.logic.user.O2OIsAdminLogic;
import com.dravator.basic.dao.logic.user.O2oTokenLogic;
import com.dravator.basic.dao.logic.user.O2oUserInfoLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.logic.user.QueryMyAccountLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.ThirdLoginLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;

import java.util.HashMap;

import app.api.MainApi;
import app.api.UserApi;
import auth.UserSession;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenter.BasePresenter;

/**
 * The login screen's and the "me" pages' data: login by password, code or a third party, the
 * user's info, integral, accounts and O2O session, the site info and the reporter's desk.
 */
public class LoginPresenter extends BasePresenter<LoginWrapper.View> implements LoginWrapper.Presenter {

    public LoginPresenter(Context context, LoginWrapper.View view) {
        super(context, view);
    }

    @Override
    public void loginByPhone(LoginParams loginParams) {
        request(loginParams, LoginLogic.class);
    }

    @Override
    public void loginByCode(LoginByCodeParams loginParams) {
        request(loginParams, LoginByCodeLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
    }

    @Override
    public void loginByThirdParty(ThirdLoginParams params) {
        request(params, ThirdLoginLogic.class);
    }

    @Override
    public void getUserInfoDetail(UserInfoParams userInfoParams) {
        request(userInfoParams, UserInfoLogic.class);
    }

    @Override
    public void getPersonalIntegral(PersonalIntegralParams params) {
        request(params, PersonalIntegralLogic.class);
    }

    @Override
    public void queryMyAccount(MyAccountParams params) {
        request(params, QueryMyAccountLogic.class);
    }

    @Override
    public void getO2oToken(O2OBaseParams params) {
        request(params, O2oTokenLogic.class);
    }

    @Override
    public void getO2oUserInfo(O2oTokenResponse result) {
        // The token reply is sent on as the request params, so this call can only follow a
        // successful getO2oToken.
        request(result, O2oUserInfoLogic.class);
    }

    @Override
    public void isO2oAdmin(O2oTokenResponse result) {
        request(result, O2OIsAdminLogic.class);
    }

    /**
     * Builds the body shared by the direct UserApi calls: a new map holding only the current
     * session's userId on every call.
     */
    private HashMap<String, String> userParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getInstance().getUserId());
        return params;
    }

    /** Runs a call on the io thread and hands its reply to the view on the main thread. */
    private <T> void run(Observable<T> call, String tag, io.reactivex.functions.Consumer<T> onReply) {
        // The network work runs on the io scheduler and the callbacks run on the Android main
        // thread, so the view may be touched inside onReply. Any error, including one thrown by
        // onReply, becomes handleError with tokenError false, code 500 and the throwable's
        // message. The tag passed in names the calling method, not a logic class, so
        // handleSuccessReply never sees these replies.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    // This is checked at delivery time because the view may have been detached
                    // while the call was on the io thread.
                    if (mView != null) {
                        onReply.accept(reply);
                    }
                }, e -> handleError(false, tag, 500, e.getMessage()));
    }

    @Override
    public void getUnReadMessage() {
        run(RetrofitManager.getInstance().create(UserApi.class).getUnReadMessage(userParams()), "getUnReadMessage",
                reply -> mView.handleUnReadMessage(Boolean.TRUE.equals(reply.getData())));
    }

    @Override
    public void requestSiteInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("siteId", AppThemeInstance.getInstance().getSiteId());
        // getSiteInfo returns a Retrofit Call, and execute() blocks. Wrapping it in fromCallable
        // makes it run on the io scheduler that run selects. In RxJava 2, a null body returned
        // from the callable is signalled as an error, which then reaches handleError with code
        // 500.
        run(Observable.fromCallable(() -> RetrofitManager.getInstance().create(MainApi.class).getSiteInfo(params).execute().body()),
                "requestSiteInfo", reply -> mView.handleSiteInfoResult(reply));
    }

    @Override
    public void requestDraftLib() {
        run(RetrofitManager.getInstance().create(UserApi.class).getDraftLibCurrentUser(userParams()), "requestDraftLib",
                reply -> mView.handleDraftLib(reply));
    }

    @Override
    public void getUnAuditNum() {
        run(RetrofitManager.getInstance().create(UserApi.class).getUnAuditNum(userParams()), "getUnAuditNum",
                reply -> mView.handleUnAuditNum(reply));
    }

    @Override
    public void requestEedsEnterList() {
    }

    @Override
    public void requestFindByVerifyPhone() {
    }

    @Override
    public void getSignInActivity(O2oTokenResponse result) {
    }

    @Override
    public void uploadReporterLocation(String address, String latlon) {
    }

    @Override
    public void requestPunchTheClockJson() {
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // The password login and the code login both end in LoginResult, so the view receives them
        // through one handler.
        if (equalClass(tag, LoginLogic.class) || equalClass(tag, LoginByCodeLogic.class)) {
            mView.handleLoginResult((LoginResult) result);
        } else if (equalClass(tag, SendCodeLogic.class)) {
            mView.handleSendCodeResult((CommonResponse) result);
        } else if (equalClass(tag, ThirdLoginLogic.class)) {
            mView.handleThirdLoginResult((ThirdLoginResult) result);
        } else if (equalClass(tag, UserInfoLogic.class)) {
            mView.handleUserInfo((UserInfoBean) result);
        } else if (equalClass(tag, PersonalIntegralLogic.class)) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) result);
        } else if (equalClass(tag, QueryMyAccountLogic.class)) {
            mView.handleQueryMyAccount((MyAccountResponse) result);
        } else if (equalClass(tag, O2oTokenLogic.class)) {
            mView.handleO2oToken((O2oTokenResponse) result);
        } else if (equalClass(tag, O2oUserInfoLogic.class)) {
            mView.handleO2oUserInfo((O2OObjResponse) result);
        } else if (equalClass(tag, O2OIsAdminLogic.class)) {
            mView.handleIsO2OAdmin((O2OIsAdminResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
