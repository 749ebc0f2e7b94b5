/*
 * Serves the main screen through three paths. Fire-and-forget Retrofit and RxJava reports record
 * the app open, and their replies are discarded. A background fetch stores the site's app template
 * with SpUtils under AppThemeInstance.APP_THEME. BasePresenter.request calls cover pop news,
 * integral, read and share counts, user info and the follow list. Pop-news replies are intercepted
 * in handleReply, which tells the floating request from the pop-up one by comparing the reply
 * params' jsonUrl with the url stored when the floating request was sent. Integral, user-info and
 * follow-list success replies reach the view through handleSuccessReply.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.AddIntegralResultLogic;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.logic.news.AddShareCountLogic;
import com.dravator.basic.dao.logic.news.PopNewsLogic;
import com.dravator.basic.dao.logic.subscribe.UserFollowListLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;

import java.util.HashMap;

import app.api.MainApi;
import app.dialog.ResponseData;
import app.local.ApiFactory;
import auth.UserSession;
import click.guard.SpUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import presenter.BasePresenter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen's data: the pop-up and floating news of the site, the user's info, follow list
 * and integral, the app-open statistics and the pending app template.
 */
public class MainActivityPresenter extends BasePresenter<MainActivityWrapper.View> implements MainActivityWrapper.Presenter {

    /** The json url of the floating-news request; the other pop request is the pop-up news. */
    private String floatJsonUrl;

    public MainActivityPresenter(Context context, MainActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void setOpenApp() {
        // Enqueued on Retrofit's background executor; neither success nor failure is reported to
        // the view.
        report(RetrofitManager.getInstance().create(MainApi.class).reportAppOpen(userParams()));
    }

    @Override
    public void openStatistic() {
        // No observeOn is needed because the reply is ignored; a failure is only printed.
        RetrofitManager.getInstance().create(MainApi.class).logAppOpenRecord(userParams())
                .subscribeOn(Schedulers.io())
                .subscribe(ignored -> {
                }, Throwable::printStackTrace);
    }

    /** The signed-in user's id; a visitor's open is counted without one. */
    private static HashMap<String, String> userParams() {
        HashMap<String, String> params = new HashMap<>();
        if (UserSession.getInstance().hasUserId()) {
            params.put("userId", UserSession.getInstance().getUserId());
        }
        return params;
    }

    /**
     * Retrofit calls onResponse for any HTTP status, so a server-side error status passes silently
     * here; only transport failures reach onFailure and are printed.
     */
    private void report(Call<Void> call) {
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** Reloads the logged-in user's follow list; the view then tells the lists to refresh. */
    @Override
    public void userLocalData(boolean refresh) {
        // A visitor sends nothing and so gets no follow-list callback.
        if (UserSession.getInstance().hasUserId()) {
            request(new CommonParams(), UserFollowListLogic.class);
        }
    }

    /** Fetches the site's app template and keeps it as the pending theme of the next start. */
    @Override
    public void requestAppConfig() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("siteId", AppThemeInstance.getInstance().getSiteId());
        // The application context is captured for the background call instead of the screen's
        // context, which could be finished before the fetch returns.
        final Context appContext = context.getApplicationContext();
        // RxJava 2's fromCallable turns a null return into an error, which is printed like any
        // other failure; an empty string is simply not stored.
        Observable.fromCallable(() -> ApiFactory.getInstance(appContext).getClientTplJson(params))
                .subscribeOn(Schedulers.io())
                .subscribe(json -> {
                    if (!TextUtils.isEmpty(json)) {
                        SpUtils.putString(appContext, AppThemeInstance.APP_THEME, json);
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void requestPopupsNews(PopNewsParams params, boolean isFloat) {
        if (isFloat) {
            // Only the floating request records its url. A later floating request replaces it, so
            // an earlier floating request still in flight is then reported as pop-up news.
            floatJsonUrl = jsonUrl(params);
        }
        request(params, PopNewsLogic.class);
    }

    private static String jsonUrl(Parcelable params) {
        // Null when the params are not a BaseParam or have no jsonUrl entry.
        return params instanceof BaseParam ? ((BaseParam) params).getMapNotNull().get("jsonUrl") : null;
    }

    @Override
    public void addIntegral(AddIntegralParam param) {
        request(param, AddIntegralResultLogic.class);
    }

    @Override
    public void addReadCount(AddReadCountParams params) {
        request(params, AddReadCountLogic.class);
    }

    @Override
    public void addShareCount(AddShareCountParams params) {
        request(params, AddShareCountLogic.class);
    }

    @Override
    public void userInfo(UserInfoParams params) {
        request(params, UserInfoLogic.class);
    }

    /**
     * A failed pop request reaches the view with code 1 for the floating news and 0 for the pop-up
     * news, which the view uses to post an empty event of that kind.
     */
    @Override
    public <T extends ResponseData, P extends Parcelable> void handleReply(String tag, T result, P params) {
        if (equalClass(tag, PopNewsLogic.class)) {
            // If neither the floating url nor this reply's url is set, both are null and
            // TextUtils.equals counts the reply as floating.
            boolean isFloat = TextUtils.equals(jsonUrl(params), floatJsonUrl);
            // Success needs a PopNewsBean with _success set and non-null data. Anything else,
            // including a null result, goes to the error path with the result's _response as
            // message.
            if (result instanceof PopNewsBean && result._success && ((PopNewsBean) result).getData() != null) {
                mView.handlePopNews(((PopNewsBean) result).getData());
            } else {
                mView.handleError(false, tag, isFloat ? 1 : 0, result == null ? null : result._response);
            }
            return;
        }
        // Replies of every other logic class are left to BasePresenter's handling.
        super.handleReply(tag, result, params);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // AddReadCountLogic and AddShareCountLogic replies match none of these branches, so the
        // view hears nothing when they succeed.
        if (equalClass(tag, AddIntegralResultLogic.class)) {
            mView.handleAddIntegral((AddIntegralResponse) result);
        } else if (equalClass(tag, UserInfoLogic.class)) {
            mView.handleUserInfo((UserInfoBean) result);
        } else if (equalClass(tag, UserFollowListLogic.class)) {
            mView.handleUserFollowList();
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
