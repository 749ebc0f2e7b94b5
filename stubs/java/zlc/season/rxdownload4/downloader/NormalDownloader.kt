// Stand-in for RxDownload4 (zlc.season.rxdownload4), not served by Maven Central:
// streams the whole body into the task's file, reporting the bytes written.
package zlc.season.rxdownload4.downloader

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.task.Task
import java.io.IOException

class NormalDownloader : Downloader {
    override fun download(task: Task, response: Response<ResponseBody>): Flowable<Progress> {
        val body = response.body() ?: return Flowable.error(IOException("Response body is NULL"))
        return Flowable.create({ emitter ->
            val file = task.file()
            file.parentFile?.mkdirs()
            val total = body.contentLength()
            var written = 0L
            // Unlike RxDownload4, which downloads into a temporary file and renames it, this stub
            // writes straight into the final file. A cancelled or failed download therefore leaves
            // a partial file under the real name.
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (!emitter.isCancelled) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        written += n
                        emitter.onNext(Progress(written, total))
                    }
                }
            }
            emitter.onComplete()
        }, io.reactivex.BackpressureStrategy.LATEST)
    }
}
