// Stand-in for RxDownload4 (zlc.season.rxdownload4), not served by Maven Central: one file to fetch and where to keep it.
package zlc.season.rxdownload4.task

class Task(
    var url: String,
    var taskName: String = url.substringAfterLast('/'),
    var saveName: String = "",
    var savePath: String = ""
)
