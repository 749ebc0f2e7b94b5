// Stand-in for RxDownload4 (zlc.season.rxdownload4), not served by Maven Central: writes a response's body to the task's file.
package zlc.season.rxdownload4.downloader

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.task.Task

interface Downloader {
    fun download(task: Task, response: Response<ResponseBody>): Flowable<Progress>
}
