// Stand-in for RxDownload4 (zlc.season.rxdownload4), not served by Maven Central: how a download's response is fetched.
package zlc.season.rxdownload4.request

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response

interface Request {
    fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>>
}
