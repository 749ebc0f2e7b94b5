/*
 * Runs the startup requests together and hands site info to a callback on the main thread. Three
 * requests are zipped: site info, the splash-ad config and a version check. Failures of the ad and
 * version requests are turned into Unit, so only a site-info failure fails the whole zip. In that
 * case the callback gets the site info saved by LocalDataManager instead. The splash ad is parsed
 * and saved for the current siteId as part of its own request, before the zip combines the
 * results.
 */
package com.dravator.basic.core.utils

import advert.AdvertManager
import advert.EditionChecks
import advert.NewsItemParser
import android.content.Context
import app.api.MainApi
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.advert.AdvertResponse
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.main.SplashADResult
import io.reactivex.Observer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.local.LocalDataManager
import retrofit2.Retrofit

object AppSplashUtil {

    fun getOpenScreenAdvertObservable(
        context: Context,
        defaultRetrofit: Retrofit
    ): Observable<SplashADResult> {
        // The ad config always comes from this fixed URL. Parsing and saving run inside map, on
        // the io thread chosen by requestConfig's subscribeOn.
        return defaultRetrofit.create(MainApi::class.java)
            .fetchRootPage(
                "https://config.example/json/config/ad.adjson"
            ).map { body ->
                val baseResultSplashADResult =
                    NewsItemParser.parseSplashAd(body.body())
                LocalDataManager(context).saveSplashAd(
                    AppThemeInstance.getInstance().siteId,
                    baseResultSplashADResult
                )
                baseResultSplashADResult
            }
    }

    fun requestConfig(
        context: Context,
        callback: (RequestSiteInfoResult) -> Void?
    ) {
        val defaultRetrofit: Retrofit = RetrofitManager.getInstance().defaultRetrofit
        // Zip waits for one item from each source and emits only the site info result. If a source
        // completes without emitting, zip completes with no item and the callback is never called.
        Observable.zip(
            EditionChecks.requestSiteInfo(context, defaultRetrofit),
            getOpenScreenAdvertObservable(context, defaultRetrofit).map { Unit }.onErrorReturnItem(Unit),
            AdvertManager.getInstance().checkVersion(defaultRetrofit).map { Unit }.onErrorReturnItem(Unit)
        ) { requestSiteInfoResult: RequestSiteInfoResult, response: Unit, response2: Unit ->
            requestSiteInfoResult
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SiteInfoObserver(callback, context))
    }

    class SiteInfoObserver(val callback: (RequestSiteInfoResult) -> Void?, val context: Context) :
        Observer<RequestSiteInfoResult> {
        /**
         * 接收数据
         */
        override fun onNext(model: RequestSiteInfoResult) {
            callback(model)
        }

        /**
         * 发生错误
         */
        override fun onError(e: Throwable) {
            // On failure, the callback gets whatever site info LocalDataManager has stored
            // locally.
            callback(
                LocalDataManager(context).siteInfo
            )
        }

        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }
    }
}
