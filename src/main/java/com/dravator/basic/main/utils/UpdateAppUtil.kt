package com.dravator.basic.main.utils

import app.api.MainApi
import com.tencent.smtt.utils.Md5Utils
import com.vector.update_app.HttpManager
import com.vector.update_app.UpdateAppBean
import com.dravator.basic.common.http.RetrofitManager
import io.reactivex.rxkotlin.subscribeBy
import click.guard.AppContext
import utils.DownloadRequest

class UpdateAppUtil : HttpManager {
    override fun k0( url: String, callBack: HttpManager.a_2) {
        RetrofitManager.getInstance().create(MainApi::class.java).fetchVersionUpdate(url)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { versionUpdateResponse ->
                    val androidBean = versionUpdateResponse.data?.android
                    // A response with no android entry is reported through onError, so the
                    // callback gets either a bean or an error, never both.
                    if (androidBean != null) {
                       callBack.a(
                            UpdateAppBean().apply {
                                // This flag is set only when compareVersion returns -1 for the
                                // server version and isUpdate is above 1; isUpdate 0 or 1 never
                                // sets it.
                                F(
                                    AppContext.compareVersion(androidBean.version) == -1
                                    && androidBean.isUpdate > 1
                                )
                                // Only isUpdate 3 sets this flag. isUpdate 2 can set the first
                                // flag alone.
                                u(androidBean.isUpdate == 3)
                                A(androidBean.version)
                                I(androidBean.title)
                                H(androidBean.content)
                                t(androidBean?.downUrl)
                            }
                        )
                    } else {
                        callBack.onError("暂无更新版本")
                    }
                },
                {
                    callBack.onError(it.message)
                },
                {
                })
    }

    override fun M0(
        url: String,
        path: String,
        fileName: String,
        callBack: HttpManager.b_2
    ) {
        when {
            // An empty url returns at once, so none of the callbacks are ever called.
            url.isEmpty() -> return
            else -> {
                val downloadInfo = xs.a_2(url)
                // The download is keyed by the MD5 of the url, so the same url always maps to the
                // same key.
                val md5 = Md5Utils.getMD5(url)
                downloadInfo.j(md5)
                downloadInfo.h(fileName)
                downloadInfo.i(path)
                vs.d_2.z(downloadInfo, request = DownloadRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSubscribe {
                        // Runs on subscribe, before any progress or completion reaches the
                        // callback.
                        callBack.c()
                    }
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        it.printStackTrace()
                        callBack.onError(it.message)
                    }, onComplete = {
                        callBack.b(vs.d_2.F(downloadInfo))
                    }, onNext = {
                        callBack.a(1.0f * it.b() / it.c(), it.c())
                    })
            }
        }
    }
}
