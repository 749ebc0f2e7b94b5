// Stand-in for Luban (com.forjrking.lubankt), not served by Maven Central: compresses an image (file path or
// content uri) off the main thread with BitmapFactory and Bitmap.compress, and reports on the main thread.
package com.forjrking.lubankt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class Luban private constructor() {
    companion object {
        @JvmStatic
        fun with(context: Context): Builder = Builder(context.applicationContext)
    }

    class CompressResult {
        internal var start: () -> Unit = {}
        internal var success: (File) -> Unit = {}
        internal var error: (Throwable, Any?) -> Unit = { _, _ -> }
        internal var completion: () -> Unit = {}

        fun onStart(block: () -> Unit) {
            start = block
        }

        fun onSuccess(block: (File) -> Unit) {
            success = block
        }

        fun onError(block: (Throwable, Any?) -> Unit) {
            error = block
        }

        fun onCompletion(block: () -> Unit) {
            completion = block
        }
    }

    class Builder internal constructor(private val context: Context) {
        private var source: Any? = null
        private var concurrent = false
        private var downSample = true
        private var format = Bitmap.CompressFormat.JPEG
        private var ignoreKb = 100L
        private var quality = 80
        private var result = CompressResult()

        fun load(path: String): Builder = apply { source = path }

        fun load(uri: Uri): Builder = apply { source = uri }

        fun concurrent(concurrent: Boolean): Builder = apply { this.concurrent = concurrent }

        fun useDownSample(downSample: Boolean): Builder = apply { this.downSample = downSample }

        fun format(format: Bitmap.CompressFormat): Builder = apply { this.format = format }

        /** Images smaller than this many KB are handed back as they are. */
        fun ignoreBy(kb: Long): Builder = apply { ignoreKb = kb }

        fun ignoreBy(kb: Int): Builder = ignoreBy(kb.toLong())

        fun quality(quality: Int): Builder = apply { this.quality = quality.coerceIn(0, 100) }

        fun compressObserver(block: CompressResult.() -> Unit): Builder = apply { result = CompressResult().apply(block) }

        fun launch() {
            val main = Handler(Looper.getMainLooper())
            val src = source
            val observer = result
            main.post { observer.start() }
            Thread {
                try {
                    val file = compress(src)
                    main.post { observer.success(file) }
                } catch (t: Throwable) {
                    main.post { observer.error(t, src) }
                } finally {
                    main.post { observer.completion() }
                }
            }.start()
        }

        private fun open(src: Any?): InputStream = when (src) {
            is String -> File(src).inputStream()
            is Uri -> context.contentResolver.openInputStream(src) ?: throw IllegalArgumentException("cannot open $src")
            else -> throw IllegalArgumentException("nothing to compress")
        }

        private fun compress(src: Any?): File {
            // In this stub only a file path is checked against ignoreBy, and a file of exactly
            // ignoreKb KB is still handed back as it is; a Uri source is always decoded and
            // written anew.
            if (src is String && File(src).length() <= ignoreKb * 1024) return File(src)
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            open(src).use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            if (downSample) {
                // In this stub the sample size doubles while the longer side divided by twice the
                // sample is still at least 1280: a 6000×4000 image gives 2 (6000/4=1500), then 4
                // (6000/8=750 stops), so it is decoded at 1500×1000.
                while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1280) sample *= 2
            }
            val bitmap = open(src).use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
                ?: throw IllegalArgumentException("not an image: $src")
            val dir = File(context.cacheDir, "luban").apply { mkdirs() }
            val ext = when (format) {
                Bitmap.CompressFormat.PNG -> "png"
                Bitmap.CompressFormat.JPEG -> "jpg"
                else -> "webp"
            }
            val out = File(dir, "${System.currentTimeMillis()}_${(Math.random() * 1000).toInt()}.$ext")
            FileOutputStream(out).use { bitmap.compress(format, quality, it) }
            bitmap.recycle()
            return out
        }
    }
}
