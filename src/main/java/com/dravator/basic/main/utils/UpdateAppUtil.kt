/*
 * Plugs this app's networking into the update library's HttpManager: the version check goes
 * through the Retrofit MainApi, and the APK download goes through an RxDownload Task. asyncGet
 * fetches on the IO scheduler and maps the response's android section into an UpdateAppBean. It
 * then reports on the main thread. download names a task by the URL's MD5, reports progress, and
 * hands the saved file to the callback on completion. The two methods share no state.
 */
package com.dravator.basic.main.utils

import app.api.MainApi
import com.tencent.smtt.utils.Md5Utils
import com.vector.update_app.HttpManager
import com.vector.update_app.UpdateAppBean
import com.dravator.basic.common.http.RetrofitManager
import io.reactivex.rxkotlin.subscribeBy
import click.guard.AppContext
import utils.DownloadRequest
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.task.Task

class UpdateAppUtil : HttpManager {
    override fun asyncGet( url: String, callBack: HttpManager.Callback) {
        RetrofitManager.getInstance().create(MainApi::class.java).fetchVersionUpdate(url)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { versionUpdateResponse ->
                    val androidBean = versionUpdateResponse.data?.android
                    if (androidBean != null) {
                       callBack.onResponse(
                            UpdateAppBean().apply {
                                // An update is offered only when compareVersion returns -1 and
                                // isUpdate exceeds 1. For example, isUpdate 1 gives no update even
                                // for a newer version, 2 gives an optional one, and 3 also sets
                                // constraint below.
                                setUpdate(
                                    AppContext.compareVersion(androidBean.version) == -1
                                    && androidBean.isUpdate > 1
                                )
                                setConstraint(androidBean.isUpdate == 3)
                                setNewVersion(androidBean.version)
                                setUpdateDefDialogTitle(androidBean.title)
                                setUpdateLog(androidBean.content)
                                setApkFileUrl(androidBean?.downUrl)
                            }
                        )
                    } else {
                        // A response without an android section goes to onError instead of
                        // onResponse, so the library treats it like a failed check.
                        callBack.onError("暂无更新版本")
                    }
                },
                {
                    callBack.onError(it.message)
                },
                {
                })
    }

    override fun download(
        url: String,
        path: String,
        fileName: String,
        callBack: HttpManager.FileCallback
    ) {
        when {
            // An empty URL returns without touching the callback, so neither onBefore nor onError
            // fires.
            url.isEmpty() -> return
            else -> {
                val downloadInfo = Task(url)
                // Hashing the URL gives the same URL the same task name on every call.
                val md5 = Md5Utils.getMD5(url)
                downloadInfo.taskName = md5
                downloadInfo.saveName = fileName
                downloadInfo.savePath = path
                downloadInfo.download(request = DownloadRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSubscribe {
                        // onBefore fires when the subscription starts, before any progress is
                        // reported.
                        callBack.onBefore()
                    }
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        it.printStackTrace()
                        callBack.onError(it.message)
                    }, onComplete = {
                        callBack.onResponse(downloadInfo.file())
                    }, onNext = {
                        callBack.onProgress(1.0f * it.downloadSize / it.totalSize, it.totalSize)
                    })
            }
        }
    }
}
