/*
 * Routes a web page's file-chooser request either to camera capture or to content picking, and
 * builds the uris and intents those flows use. openFileChooser asks for permissions through the
 * fragment, passing a callback chosen by the capture flag and the first accept type. Those
 * callbacks later call the create* helpers and launch the fragment's result launcher. Requests
 * that cannot go ahead here end in cancelFileChooser, which hands null to the web callback.
 */
package com.dravator.client

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.dravator.basic.core.base.BaseLazyFragment
import java.io.File

object FileChooserHelper {

    fun openFileChooser(
        fragment: BaseLazyFragment,
        callback: ValueCallback<Array<Uri>>?,
        params: WebChromeClient.FileChooserParams?
    ) {
        if (params?.isCaptureEnabled == true) {
            if (params.acceptTypes.isNotEmpty() && params.acceptTypes[0].isNotEmpty()) {
                when {
                    params.acceptTypes[0].contains("image") -> fragment.requestCameraPermission(
                        TakePhotoPermissionCallback(callback, fragment)
                    )
                    params.acceptTypes[0].contains("video") -> fragment.requestCameraAudioPermission(
                        AudioCameraPermissionCallback(callback, fragment)
                    )
                    else -> cancelFileChooser(callback)
                }
            } else {
                cancelFileChooser(callback)
            }
        } else {
            // Without capture, the gallery path is used. It receives the first accept type, or
            // null when params is null.
            fragment.requestGalleryPermission(
                GalleryPermissionCallback(
                    callback,
                    fragment,
                    params?.acceptTypes?.get(0),
                    // mode 1 allows selecting multiple files
                    params?.mode == 1
                )
            )
        }
    }

    fun cancelFileChooser(callback: ValueCallback<Array<Uri>>?) {
        // Null signals to the web page that no file was chosen.
        callback?.onReceiveValue(null)
    }

    fun createVideoUri(context: Context): Uri {
        val fileDir = if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q){
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path
        }else{
            Environment.getExternalStorageDirectory().toString() + File.separator + "WebViewTakeMedia" + File.separator
        }
        val dir = fileDir?.let { File(it) }
        dir?.mkdirs()
        val videoPath = "video_${System.currentTimeMillis()}.mp4"
        val file = File(dir, videoPath)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".webTakeMediaProvider",
                file
            )
        } else {
            Uri.fromFile(file)
        }
        return uri
    }

    /**
     * Same directory and uri rules as createVideoUri, but uses the pictures directory and a png
     * name with a timestamp.
     */
    fun createImageUri(context: Context): Uri {
        val fileDir = if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q){
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
        }else{
            Environment.getExternalStorageDirectory().toString() + File.separator + "WebViewTakeMedia" + File.separator
        }
        val dir = fileDir?.let { File(it) }
        dir?.mkdirs()
        val imgPath = "img_${System.currentTimeMillis()}.png"
        val file = File(dir, imgPath)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context, context.applicationContext.packageName + ".webTakeMediaProvider", file
            )
        } else {
            Uri.fromFile(file)
        }
        return uri
    }

    fun createImageCaptureIntent(uri: Uri?): Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The grant flags let the camera app write its output into the content uri passed as
        // EXTRA_OUTPUT.
        flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
    }

    fun createVideoCaptureIntent(uri: Uri?): Intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
        flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
    }

    fun createContentIntent(acceptType: String?, allowMultiple: Boolean): Intent =
        Intent(Intent.ACTION_GET_CONTENT).apply {
            type = if (acceptType.isNullOrEmpty()) "*/*" else acceptType
            // Limits results to items that can be opened as a stream.
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        }
}
