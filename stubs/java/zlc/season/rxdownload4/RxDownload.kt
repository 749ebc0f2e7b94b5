// Stand-in for RxDownload4 (zlc.season.rxdownload4), not served by Maven Central:
// fetches a task through the given request and hands the response to the dispatcher's downloader.
package zlc.season.rxdownload4

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response
import zlc.season.rxdownload4.downloader.Dispatcher
import zlc.season.rxdownload4.downloader.Downloader
import zlc.season.rxdownload4.downloader.NormalDownloader
import zlc.season.rxdownload4.request.Request
import zlc.season.rxdownload4.task.Task
import java.io.File
import java.io.IOException

object DefaultDispatcher : Dispatcher {
    override fun dispatch(response: Response<ResponseBody>): Downloader = NormalDownloader()
}

fun Task.download(
    header: Map<String, String> = emptyMap(),
    dispatcher: Dispatcher = DefaultDispatcher,
    request: Request
): Flowable<Progress> =
    request.get(url, header).flatMap { response ->
        if (!response.isSuccessful) {
            Flowable.error(IOException("HTTP " + response.code()))
        } else {
            dispatcher.dispatch(response).download(this, response)
        }
    }

/** The file the task saves to (savePath/saveName, the url's last segment when no name is set). */
fun Task.file(): File = File(savePath, if (saveName.isEmpty()) url.substringAfterLast('/') else saveName)
