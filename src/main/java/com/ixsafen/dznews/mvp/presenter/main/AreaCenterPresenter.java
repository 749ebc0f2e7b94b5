/*
 * Drives the area-center screen: each public method builds a request parameter, calls the matching
 * model method, and feeds the result back to the view. Every request runs on the io scheduler, is
 * retried up to twice a second apart by RetryWithDelay, and is observed on the main thread. The
 * list, search and location requests also show a loading indicator and pass through
 * RxUtils.bindToLifecycle. In initLocalApp, once the init call finishes, the code repoints the
 * global API domain and then fetches login and user configs, which store their results through
 * DUtils, with null meaning none.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocalParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocationAppItemParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.SearchLocalParam;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class AreaCenterPresenter
        extends BasePresenter<AreaCenterContract.Model, AreaCenterContract.View> {
    /**
     * The shared error handler is passed to every ErrorHandleSubscriber below; all three fields
     * are cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public AreaCenterPresenter(AreaCenterContract.Model model,
                               AreaCenterContract.View rootView,
                               RxErrorHandler handler,
                               Application application,
                               AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Releases the handler, app manager and application references after the base presenter's own
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    public void getLocalApps() {

        // The first subscribeOn puts the network call on the io scheduler. The second makes the
        // doOnSubscribe above it, and so showLoading, run on the main thread. observeOn then
        // delivers results and doFinally on the main thread.
        mModel.getLocalApps(new LocalParam(mApplication))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<LocalAppParent>>>(
                        mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<List<LocalAppParent>>
                                               result) {
                        // A result that is not successful is ignored and leaves the view as it
                        // was; errors go to the shared error handler.
                        if (result.isSuccess()) {
                            mRootView.handleLocalPaents(result.getData());
                        }
                    }
                });
    }

    /**
     * Sends an InitParam whose app id is replaced by appID, then stores the returned init data as
     * the local app's data.
     */
    public void initLocalApp(final Context context, long appID) {
        InitParam mInitParam = new InitParam(context);
        mInitParam.setAppId(String.valueOf(appID));
        mModel.initLocalApp(mInitParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                    // doFinally runs after success, failure or disposal, so the domain switch and
                    // both config requests happen whatever the init outcome. The domain, with "/"
                    // appended, is set first so that those requests use it.
                    RetrofitUrlManager.getInstance().setGlobalDomain(
                            DUtils.getAppDomainUri(context) + "/");
                    getLoginConfigs(context);
                    getUserConfigs(context);
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<AppInitData>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Clears the stored local init data on failure, after the shared handler
                        // has seen the error.
                        super.onError(e);
                        DUtils.setLocalAppInitData(null);
                    }

                    @Override
                    public void onNext(DBaseResult<AppInitData> initData) {
                        if (initData != null
                                && initData.isSuccess()
                                && initData.getData() != null) {
                            // Merges with the main app's init data when it exists: the main
                            // AppConfigData takes the local response's search words and replaces
                            // the local config, and the main token replaces the local one. Without
                            // main data, the local response is stored as it is.
                            AppInitData mAppLocalInitData = initData.getData();
                            AppInitData mMainAppInitData = DUtils.getAppInitData(context, true);
                            if (mMainAppInitData != null) {
                                AppConfigData configData = mMainAppInitData.getAppConfigData();
                                configData.setSearchWords(mAppLocalInitData
                                        .getAppConfigData().getSearchWords());
                                mAppLocalInitData.setAppConfigData(configData);
                                mAppLocalInitData.setToken(mMainAppInitData.getToken());
                            }
                            DUtils.setLocalAppInitData(mAppLocalInitData);
                            mRootView.handleChangeLocalApp();
                        } else {
                            DUtils.setLocalAppInitData(null);
                            // Shows the server message when it is present and non-empty, otherwise
                            // a fixed fallback text.
                            mRootView.showMessage(initData != null && !TextUtils.isEmpty(initData.getMessage()) ? initData.getMessage() : "数据异常");
                        }
                    }
                });
    }

    /**
     * Fetches login configs with the common parameters; no loading indicator is shown, and the
     * doOnSubscribe and doFinally steps are empty.
     */
    public void getLoginConfigs(Context context) {
        mModel.getLoginConfigs(new DBaseCommParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<LoginConfig>>>(
                        mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult<ArrayList<LoginConfig>> ret) {
                        if (ret != null && ret.isSuccess()
                                && ret.getData() != null) {
                            // Wraps the list in a LoginConfigData before storing it. A result that
                            // is missing, unsuccessful or carries null data stores null, and so
                            // does an error.
                            LoginConfigData loginConfigData = new LoginConfigData();
                            loginConfigData.setData(ret.getData());
                            DUtils.setLoginConfigData(loginConfigData);
                        } else {
                            DUtils.setLoginConfigData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DUtils.setLoginConfigData(null);
                    }
                });
    }

    /**
     * Follows the same flow as getLoginConfigs, but the UserConfig list is stored directly through
     * setUerConfigs.
     */
    public void getUserConfigs(Context context) {
        mModel.getUserConfigs(new DBaseCommParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<UserConfig>>>(
                        mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult<ArrayList<UserConfig>> ret) {
                        // Null is stored when the result is missing, unsuccessful or has null
                        // data, and also on error.
                        if (ret != null && ret.isSuccess()
                                && ret.getData() != null) {
                            DUtils.setUerConfigs(ret.getData());
                        } else {
                            DUtils.setUerConfigs(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DUtils.setUerConfigs(null);
                    }
                });
    }

    /**
     * Searches local apps by the given key, using the application as the Context for the
     * parameter.
     */
    public void getSearchLocalItem(String key) {
        mModel
                .searchLocalApp(new SearchLocalParam(mApplication).key(key))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<LocalItem>>>(
                        mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<List<LocalItem>> result) {
                        // An unsuccessful result shows the server's message as the empty-state
                        // text.
                        if (result.isSuccess()) {
                            mRootView.handleSearchLocalAppItems(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }

                    // Replaces the shared error handling: super.onError is not called, and the
                    // view shows the net_error string as its empty state.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }

    /**
     * Looks up the local app for an area name. The view always gets either the item with an empty
     * message or null with a message.
     */
    public void getLocationAppItem(String areaNmae) {
        mModel.getLocationAppItem(new LocationAppItemParam(mApplication).areaName(areaNmae))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<LocalItem>>(
                        mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<LocalItem> result) {
                        if (result.isSuccess()) {
                            mRootView.handleLocationAppItem(result.getData(), "");
                        } else {
                            // For example, a failed result with no message gives null plus the
                            // location_error string.
                            mRootView.handleLocationAppItem(null, !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : mApplication.getResources().getString(R.string.location_error));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors skip the shared handler and report location_error through the
                        // same view method.
                        mRootView.handleLocationAppItem(null, mApplication.getResources().getString(R.string.location_error));
                    }
                });
    }
}
