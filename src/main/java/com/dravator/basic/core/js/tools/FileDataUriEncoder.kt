/*
 * Reads the file at the given path, Base64-encodes its bytes and wraps them as a data URI of the
 * given MIME type, returning null on an empty path or any failure.
 */
package com.dravator.basic.core.js.tools

import android.text.TextUtils
import android.util.Base64
import java.io.FileInputStream
import java.io.IOException

class FileDataUriEncoder {
    companion object {
        fun encodeToDataUri(path: String, type: String): String? {
            // A null or empty path returns null before any file is opened.
            if (TextUtils.isEmpty(path)) {
                return null
            }
            var fileInputStream: FileInputStream? = null
            try {
                fileInputStream = FileInputStream(path)
                // The buffer size comes from available(), and a single read call fills it.
                val len = fileInputStream.available()
                val data = ByteArray(len)
                fileInputStream.read(data)
                // NO_WRAP keeps the Base64 text on one line, so the URI has no line breaks; for
                // type "image/png" the result is "data:image/png;base64,...".
                val base64Sounds: String = Base64.encodeToString(data, Base64.NO_WRAP)
                return String.format("data:%s;base64,%s", type, base64Sounds)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fileInputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Reached only after an exception, once the stream has been closed in finally.
            return null
        }
    }
}
