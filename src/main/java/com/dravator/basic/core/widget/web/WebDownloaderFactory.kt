/*
 * Dispatcher for the RxDownload4 library that returns a new NormalDownloader for every response,
 * whatever it contains.
 */
package com.dravator.basic.core.widget.web

import okhttp3.ResponseBody
import retrofit2.Response
import zlc.season.rxdownload4.downloader.Dispatcher
import zlc.season.rxdownload4.downloader.Downloader
import zlc.season.rxdownload4.downloader.NormalDownloader

object WebDownloaderFactory : Dispatcher {
    override fun dispatch(response: Response<ResponseBody>): Downloader {
        return NormalDownloader()
    }
}
