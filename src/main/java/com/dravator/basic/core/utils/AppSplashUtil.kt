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
import em.g0_2
import em.z_2
import gn.b_2
import hm.a_2
import io.reactivex.disposables.Disposable
import app.local.LocalDataManager
import retrofit2.Retrofit

object AppSplashUtil {

    fun getOpenScreenAdvertObservable(
        context: Context,
        defaultRetrofit: Retrofit
    ): z_2<SplashADResult> {
        return defaultRetrofit.create(MainApi::class.java)
            .fetchRootPage(
                "https://config.example/json/config/ad.adjson"
            ).z3 { body ->
                val baseResultSplashADResult =
                    NewsItemParser.parseSplashAd(body)
                LocalDataManager(context).saveSplashAd(
                    AppThemeInstance.getInstance().siteId2,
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
        z_2.V7(
            EditionChecks.requestSiteInfo(context, defaultRetrofit),
            getOpenScreenAdvertObservable(context, defaultRetrofit),
            AdvertManager.getInstance().checkVersion(defaultRetrofit)
        ) { requestSiteInfoResult: RequestSiteInfoResult, response: SplashADResult, response2: AdvertResponse ->
            requestSiteInfoResult
        }
            .I5(b_2.d())
            .a4(a_2.c())
            .b(SiteInfoObserver(callback, context))
    }

    class SiteInfoObserver(val callback: (RequestSiteInfoResult) -> Void?, val context: Context) :
        g0_2<RequestSiteInfoResult> {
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
