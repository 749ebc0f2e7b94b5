/*
 * Supplies the download library with its HTTP request. One Retrofit service, built on first use,
 * issues a streamed GET for each full url with the caller's headers.
 */
package utils

import io.reactivex.Flowable
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import zlc.season.rxdownload4.request.Request

/**
 * Fetches a file to download as a streamed GET of its full url, with the given headers.
 */
object DownloadRequest : Request {

    private interface Api {
        @GET
        @Streaming
        fun get(@Url url: String, @HeaderMap headers: Map<String, String>): Flowable<Response<ResponseBody>>
    }

    private val api: Api by lazy {
        // Retrofit requires a base url, but the @Url parameter carries an absolute address that
        // replaces it on every call.
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api::class.java)
    }

    override fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>> =
        api.get(url, headers)
}
