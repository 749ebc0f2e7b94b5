/*
 * Resolves the address a web view should load for a micro app code, choosing between a page
 * bundled under assets/mapps, an unpacked copy in app storage, or a fresh download.
 * parseAppCodeFromUrl, getAppCode and getPageName split a prefixed URL into app code and page.
 * getLocalPath then reads the stored version and update flag and, when needed, goes through
 * checkUpdate to downloadAndUnzip and download. The version and flag keys in PreferenceStore are
 * shared state: checkUpdate sets flags, downloadAndUnzip stores the version and clears the flag
 * after unpacking, and resetLocalVersions zeroes versions. After a download, results come back
 * through callbacks on the main thread.
 */
package com.dravator.basic.core.widget.web

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.main.AppMicroData
import utils.DownloadRequest
import click.guard.LogUtil2
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.task.Task as DownloadTask
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import store.PreferenceStore
import io.reactivex.Observable
import reactive.ResultObserver
import io.reactivex.schedulers.Schedulers as RxSchedulers
import java.io.File
import java.io.IOException
import java.util.regex.Pattern
import java.util.zip.ZipFile

/**
 * 本地html管理类
 */
object LocalHtmlManager {
    /**
     * Holds one subscription per app code while its zip downloads; download creates the map lazily
     * and drops an entry when that download fails or completes.
     */
    var downloads: HashMap<String, Disposable>? = null
    const val INDEX_FILE = "index.html"
    const val MAPP_DIR = "mapps"

    /**
     * Returns the text before the first slash, so "news/detail.html" gives "news"; text without a
     * slash is returned whole.
     */
    fun getAppCode(appCodeWithIndex: String): String {
        return if (appCodeWithIndex.contains("/")) {
            appCodeWithIndex.split("/".toRegex()).toTypedArray()[0]
        } else appCodeWithIndex
    }

    /**
     * Empty or unprefixed input gives an empty string. Otherwise the query and fragment are cut
     * and normalizeAppCode drops the prefix up to the first hyphen, so a prefixed
     * "…-news/detail.html?id=3#top" gives "news/detail.html".
     */
    fun parseAppCodeFromUrl(url: String): String {
        var appCode = ""
        if (TextUtils.isEmpty(url)) {
            return appCode
        }
        if (isMediaConvergenceUrl(url)) {
            var realUrl = url
            realUrl = if (realUrl.contains("?")) {
                realUrl.split("\\?".toRegex()).toTypedArray()[0]
            } else {
                url
            }
            realUrl = if (realUrl.contains("#")) {
                realUrl.split("#".toRegex()).toTypedArray()[0]
            } else {
                realUrl
            }
            appCode = normalizeAppCode(realUrl)
        }
        return appCode
    }

    /**
     * Takes the second slash-separated segment as the page, so "news/detail.html" gives
     * "detail.html"; null, empty or slash-free codes give index.html.
     */
    fun getPageName(code: String?): String {
        if (code == null || code.isEmpty()) {
            return INDEX_FILE
        }
        return if (code.contains("/")) {
            code.split("/".toRegex()).toTypedArray()[1]
        } else INDEX_FILE
    }

    /**
     * 获取本地路径
     */
    fun getLocalPath(
        context: Context,
        url: String,
        startDownload: () -> Unit = {},
        downloadProgress: (Double) -> Unit = {},
        urlCallback: (String) -> Unit
    ) {
        // url is reassigned to the chosen asset or local address, which also serves as the
        // fallback if a download is needed and fails.
        var url = url
        // Empty input, and input without a parsable app code, is handed back unchanged.
        if (TextUtils.isEmpty(url)) {
            urlCallback.invoke(url)
            return
        }
        val parseAppCode = parseAppCodeFromUrl(url)
        val appCode = getAppCode(parseAppCode)
        val pageName = getPageName(parseAppCode)
        if (TextUtils.isEmpty(appCode)) {
            urlCallback.invoke(url)
            return
        }
        var needDown = false
        // intUrl keeps what follows the parsed code in the original URL, so the query and fragment
        // survive the switch to a file URL. For "…-news/detail.html?id=3#top" it is "?id=3#top".
        // The search starts after the first hyphen, where parseAppCodeFromUrl took the code from.
        val intUrl = url.substring(url.indexOf(parseAppCode, url.indexOf("-") + 1) + parseAppCode.length)
        val localVersion: Int = PreferenceStore().getInt(getVersionKey(appCode), 0)
        // A stored version of 0 means nothing is unpacked for this code, or resetLocalVersions
        // cleared it. The bundled asset page is used if assets/mapps/<code> lists it; otherwise a
        // download is needed.
        if (localVersion == 0) {
            url = getAssetUrl(appCode, pageName)
            val files: Array<String>? = context.assets.list(getAssetDir(appCode))
            val first = files?.firstOrNull { pageName == it }
            if (first.isNullOrEmpty()) {
                needDown = true
            } else {
                urlCallback.invoke(url + intUrl)
            }
        } else {
            url = getLocalIndexPath(context, appCode, pageName)
            if (File(url).exists()) {
                // An unpacked copy is used directly unless checkUpdate set the update flag. With
                // the flag set, the old copy becomes the fallback and the callback waits for a new
                // zip.
                if (!PreferenceStore().getBoolean(getUpdateFlagKey(appCode), false)) {
                    url = getLocalUrl(context, appCode, pageName)
                    urlCallback.invoke(url + intUrl)
                } else {
                    url = getLocalUrl(context, appCode, pageName)
                    needDown = true
                }
            } else {
                // A version is stored but the unpacked page is missing, so the same asset lookup
                // as the version-0 branch applies.
                url = getAssetUrl(appCode, pageName)
                val files: Array<String>? = context.assets.list(getAssetDir(appCode))
                val first = files?.firstOrNull { pageName == it }
                if (first.isNullOrEmpty()) {
                    needDown = true
                } else {
                    urlCallback.invoke(url + intUrl)
                }
            }
        }
        val finalIntUrl = intUrl
        val fallbackUrl = url
        if (needDown) {
            val appList = AppThemeInstance.getInstance().microAppList
            // Only an app in the theme's list with non-zero state and a matching normalized code
            // can be downloaded; otherwise the fallback is returned at once.
            if (appList == null || appList.none { it.state != 0 && normalizeAppCode(it.code) == appCode }) {
                urlCallback.invoke(fallbackUrl + finalIntUrl)
                return
            }
            checkUpdate(context,
                appList,
                appCode,
                pageName,
                startDownload,
                {
                    downloadProgress.invoke(it)
                },
                {
                    // A null result, meaning the download or unzip failed, falls back to the
                    // earlier candidate; intUrl is appended either way.
                    urlCallback.invoke((it ?: fallbackUrl) + finalIntUrl)
                }
            )
        }
    }

    /**
     * Only prefixed strings lose the text up to the first hyphen. Codes already stripped pass
     * through unchanged, so the key helpers accept raw and normalized codes alike.
     */
    fun normalizeAppCode(url: String): String {
        return if (isMediaConvergenceUrl(url) && url.contains("-")) url.substringAfter("-") else url
    }

    fun isMediaConvergenceUrl(url: String?): Boolean {
        return null != url && url.startsWith("MediaConvergenceXinhua")
    }

    fun checkUpdateAll(context: Context, appList: List<AppMicroData>?) {
        checkUpdate(context, appList)
    }

    /**
     * With no [appCode], checks every app against its stored version; otherwise
     * downloads only the app with that code.
     */
    fun checkUpdate(
        context: Context,
        appList: List<AppMicroData>?,
        appCode: String? = null,
        pageName: String = INDEX_FILE,
        startDownload: () -> Unit = {},
        downloadProgress: (Double) -> Unit = {},
        urlCallback: (String?) -> Unit = {}
    ) {
        if (appList == null) return
        for (app in appList) {
            // An app with state 0 is skipped; apps listed after it are still checked.
            if (app.state == 0) continue
            val code = normalizeAppCode(app.code)
            // In the sweep, an app whose pageName is not bundled in assets only gets its update
            // flag set to whether the stored version is older, leaving the download to
            // getLocalPath. A bundled app that is out of date is downloaded now. With stored 2 and
            // listed 3, that means flag true or an immediate download.
            if (appCode == null) {
                val version = app.version
                val localVersion: Int = PreferenceStore().getInt(getVersionKey(code), 0)
                val files: Array<String>? = context.assets.list(getAssetDir(code))
                val first = files?.firstOrNull { pageName == it }
                if (first.isNullOrEmpty()) {
                    PreferenceStore().putBoolean(getUpdateFlagKey(code), localVersion < version)
                    continue
                }
                if (localVersion < version) {
                    downloadAndUnzip(context, app, pageName, startDownload, downloadProgress, urlCallback)
                }
            } else {
                // Every listed app whose normalized code equals appCode is downloaded, whatever
                // its version.
                if (!TextUtils.isEmpty(appCode) && TextUtils.equals(code, appCode)) {
                    downloadAndUnzip(context, app, pageName, startDownload, downloadProgress, urlCallback)
                }
            }
        }
    }

    /**
     * Resets the stored versions of the apps bundled in assets.
     */
    fun resetLocalVersions(context: Context) {
        val assetFiles = context.assets.list(MAPP_DIR)
        val mappRootDir = getMappRootDir(context)
        // Deletes entries of the mapps storage root whose path relative to that root equals a name
        // listed in assets/mapps, i.e. unpacked copies of bundled apps. Other apps' folders are
        // kept, and with no asset listing nothing is deleted.
        FileUtils.deleteFilesInDirWithFilter(mappRootDir
        ) { file: File? ->
            val path = file?.path?.substring(mappRootDir.length+1)?:""
            if (assetFiles == null) {
                return@deleteFilesInDirWithFilter false
            } else {
                return@deleteFilesInDirWithFilter assetFiles.contains(path)
            }
        }
        // Zeroing each bundled app's version makes getLocalPath serve the asset page again until a
        // new download.
        if (assetFiles != null) {
            for (name in assetFiles) {
                PreferenceStore().putInt(getVersionKey(name), 0)
            }
        }
    }

    fun download(
        appCode: String,
        fileUrl: String,
        path: String,
        fileName: String,
        downloadFail: () -> Unit = {},
        downloadProgress: (Double) -> Unit = {},
        downloadSuccess: (File) -> Unit
    ) {
        // A request for a code whose download is still running returns without calling any
        // callback. An entry whose subscription has already ended is disposed and does not block.
        val disposable = downloads?.get(appCode)
        if (disposable != null && !disposable.isDisposed) {
            return
        }
        // This local val shadows the object field, which is why the field is qualified with
        // LocalHtmlManager below.
        val downloads = DownloadTask(fileUrl, saveName = fileName, savePath = path)
            .download(dispatcher = WebDownloaderFactory, request = DownloadRequest)
            .doOnSubscribe {
                LogUtil2.info("本地模板：$appCode 开始下载")
            }
            .subscribeOn(RxSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    it.printStackTrace()
                    // The entry is dropped on error so a later call can retry.
                    LocalHtmlManager.downloads?.remove(appCode)
                    downloadFail.invoke()
                    LogUtil2.info("本地模板：$appCode 下载失败")
                },
                {
                    LocalHtmlManager.downloads?.remove(appCode)
                    // The saved file is rebuilt from the same path and fileName given to the task.
                    downloadSuccess.invoke(
                        File(
                            path + File.separator + fileName
                        )
                    )
                    LogUtil2.info("本地模板：$appCode 下载成功")
                },
                {
                    downloadProgress.invoke(it.percent())
                    LogUtil2.info("本地模板：$appCode 下载进度：" + it.percent())
                }
            )
        // The map is created on first use, and the subscription is stored only after subscribing.
        if (LocalHtmlManager.downloads == null) {
            LocalHtmlManager.downloads = HashMap()
        }
        LocalHtmlManager.downloads!![appCode] = downloads
    }

    fun downloadAndUnzip(
        context: Context,
        appData: AppMicroData,
        pageName: String = INDEX_FILE,
        startDownload: () -> Unit = {},
        downloadProgress: (Double) -> Unit = {},
        urlCallback: (String?) -> Unit = {}
    ) {
        // startDownload fires before the request, even when download then ignores it as a
        // duplicate.
        startDownload.invoke()
        val appCode = normalizeAppCode(appData.code)
        val localFilePath = getLocalFilePath(context, appCode)
        // A failed download reports null through urlCallback; a finished one is unpacked on an IO
        // thread.
        download(
            appCode,
            appData.path,
            localFilePath,
            getZipFileName(appData.path, appData.id),
            { urlCallback.invoke(null) },
            {
                downloadProgress.invoke(it)
            }
        ) { downloadFile: File ->
            Observable.just(0)
                .subscribeOn(RxSchedulers.io())
                .map {
                    val targetDir = File(localFilePath)
                    // Every entry's canonical path must stay inside targetDir/unzip. An entry like
                    // "../x" throws IOException, which reaches onError and reports null.
                    checkZipEntries(downloadFile, File("$targetDir/unzip"))
                    val zipFiles = ZipUtils.unzipFile(downloadFile, File("$targetDir/unzip"))
                    // If an extracted file is named pageName, its parent folder is moved into
                    // targetDir, so a zip that wraps its pages in a subfolder still puts pageName
                    // where getLocalIndexPath looks; otherwise the whole unzip folder is moved.
                    val firstFile = zipFiles.find { file -> file.name.equals(pageName) }
                    firstFile?.let {
                        FileUtils.move(firstFile.parentFile, targetDir)
                    }?:let {
                        FileUtils.move(File("$targetDir/unzip"), targetDir)
                    }
                    return@map 1
                }
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<Int>() {
                    override fun onSubscribe(disposable: Disposable) {}

                    override fun onNext(result: Int) {
                        if (result == 1) {
                            // getVersionKey normalizes the raw code, so this writes the same key
                            // that getLocalPath and checkUpdate read.
                            PreferenceStore().putInt(getVersionKey(appData.code), appData.version)
                            if (PreferenceStore().getBoolean(getUpdateFlagKey(appCode), false)) {
                                PreferenceStore().putBoolean(getUpdateFlagKey(appCode), false)
                            }
                            urlCallback.invoke(getLocalUrl(context, normalizeAppCode(appData.code), pageName))
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        throwable.printStackTrace()
                        urlCallback.invoke(null)
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Canonical paths resolve ".." segments before the containment check; an entry resolving to
     * the unzip directory itself is allowed.
     */
    private fun checkZipEntries(zipFile: File, unzipDir: File) {
        val basePath = unzipDir.canonicalPath
        ZipFile(zipFile).use { zip ->
            for (entry in zip.entries().asSequence()) {
                val entryPath = File(unzipDir, entry.name).canonicalPath
                if (entryPath != basePath && !entryPath.startsWith(basePath + File.separator)) {
                    throw IOException("Zip entry outside target directory: " + entry.name)
                }
            }
        }
    }

    /**
     * Keys are "mapps" plus the normalized code plus a suffix, so "news" gives "mappsnewsu" here
     * and "mappsnewsv" from getVersionKey.
     */
    fun getUpdateFlagKey(appCode: String): String {
        return MAPP_DIR + normalizeAppCode(appCode) + "u"
    }

    fun getVersionKey(appCode: String): String {
        return MAPP_DIR + normalizeAppCode(appCode) + "v"
    }

    fun getAssetDir(appCode: String): String {
        return "$MAPP_DIR/$appCode"
    }

    fun getAssetUrl(appCode: String, indexFile: String): String {
        return "file:///android_asset/" + getAssetDir(appCode) + "/" + indexFile
    }

    fun getLocalFilePath(context: Context, appCode: String): String {
        return getMappRootDir(context) + File.separator + appCode
    }

    /**
     * Prefers the app's external Downloads folder and falls back to internal files when that
     * returns null.
     */
    fun getMappRootDir(context: Context): String {
        return (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir).absolutePath +
                File.separator + MAPP_DIR
    }

    fun getLocalUrl(context: Context, appCode: String, indexFile: String): String {
        return "file://" + getLocalIndexPath(context, appCode, indexFile)
    }

    fun getLocalIndexPath(context: Context, appCode: String, indexFile: String): String {
        return getLocalFilePath(context, appCode) + "/" + indexFile
    }

    /**
     * The fragment and query are cut only when their marker is past index 0, then everything up to
     * the first slash is dropped. "files/app.zip?t=1" gives "app.zip". A path with two slashes
     * keeps one, fails the character check and becomes "<id>.zip", as does an empty path.
     */
    fun getZipFileName(path: String, id: String): String {
        var pathPart = path
        //filter path
        if (pathPart.isNotEmpty()) {
            val urlEndIndex = pathPart.indexOf('#')
            if (urlEndIndex > 0) {
                pathPart = pathPart.substring(0, urlEndIndex)
            }
            val paramStartIndex = pathPart.indexOf('?')
            if (paramStartIndex > 0) {
                pathPart = pathPart.substring(0, paramStartIndex)
            }
            val nameSeparatorIndex = pathPart.indexOf('/')
            if (nameSeparatorIndex >= 0) {
                pathPart = pathPart.substring(nameSeparatorIndex + 1)
            }
            if (pathPart.isNotEmpty() && Pattern.matches("[a-zA-Z_0-9.\\-()%]+", pathPart)) {
                return pathPart
            }
        }
        return "$id.zip"
    }
}
