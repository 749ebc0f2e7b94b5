// Stand-in for RxDownload4 (zlc.season.rxdownload4), not served by Maven Central: how much of a download is done.
package zlc.season.rxdownload4

class Progress(
    var downloadSize: Long = 0L,
    var totalSize: Long = 0L
) {
    /** Percent done, 0.0 while the total size is unknown. */
    fun percent(): Double = if (totalSize <= 0L) 0.0 else downloadSize * 100.0 / totalSize
}
