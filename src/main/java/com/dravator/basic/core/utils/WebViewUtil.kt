/*
 * Routes a Tencent X5 WebView's geolocation and file-chooser prompts from a fragment to runtime
 * permission requests, camera capture or the system content picker, and answers the page through
 * the given callbacks. onShowFileChooser reads FileChooserParams and picks one of three paths:
 * capture mode goes straight to the camera, a single image or video type shows an action sheet
 * first, and anything else opens a GET_CONTENT picker. Each path asks the fragment for
 * permissions, and a refusal replies with null. Each launch first stores its result handler in the
 * fragment's takePictureBack and then fires takePictureLauncher, so a new request overwrites the
 * handler of an earlier pending one.
 */
package com.dravator.basic.core.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import dialog.ActionSheet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.dravator.basic.core.base.BaseLazyFragment
import com.dravator.basic.core.base.requestCameraAndRecordFragment
import com.dravator.basic.core.base.requestCameraFragment
import com.dravator.basic.core.base.requestLocationFragment
import com.dravator.basic.core.base.requestSdCardFragment
import java.io.File

/**
 * Holds no state; every function sits in the companion object and takes the fragment it works on.
 */
class WebViewUtil {



    companion object{

        /**
         * Any false entry in the permission result map counts as refusal: the origin is denied and
         * onRefuse runs. The third argument, false, means the decision is not retained, so the
         * page is asked again on its next request.
         */
        fun onGeolocationPermissionsShowPrompt(fragment: BaseLazyFragment,  origin:String,callback: GeolocationPermissionsCallback,onRefuse:() -> Unit){
            fragment.requestLocationFragment {
                val isRefuse = it.containsValue(false)
                if (isRefuse) {
                    callback.invoke(origin, false, false)
                    onRefuse.invoke()
                } else {
                    callback.invoke(origin, true, false);
                }
            }
        }

        fun onShowFileChooser(fragment: BaseLazyFragment,callback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?) {
            // Capture mode skips the dialog and uses only the first accept type, untrimmed and
            // unconverted, so an extension such as ".jpg" there matches neither image nor video
            // and ends in a cancel.
            if (null!=params&&params.isCaptureEnabled) {
                val acceptTypes = params.acceptTypes
                if (acceptTypes.isNotEmpty()) {
                    val type = params.acceptTypes[0]
                    chooseFileByType(fragment,callback,type)
                } else {
                    cancelFileChooser(callback)
                }
            } else {
                // Multiple selection is allowed only when params exist and the mode is
                // MODE_OPEN_MULTIPLE; null params mean single selection with no type filter.
                val allowMultiple = null!=params&&params.mode==WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
                // 判断只处理图片和视频，其他类型
                val types = params?.acceptTypes?.map { it.trim() }?.filter { it.isNotEmpty() }?.mapNotNull{
                    if (it.startsWith(".")) MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.substring(1).lowercase()) else it
                }
                if (null!=types) {
                    if (types.size == 1 && (types[0].contains("image") || types[0].contains(
                            "video"
                        ))
                    ) {
                        // 处理图片或视频
                        showPickerDialog(fragment,types[0],allowMultiple,callback);
                    } else {
                        openFilePicker(fragment,callback,types.toTypedArray(),allowMultiple);
                    }
                } else {
                    openFilePicker(fragment,callback,null,allowMultiple);
                }
            }
        }

        // 底部弹窗
        fun showPickerDialog(fragment: BaseLazyFragment,type:String,allowMultiple: Boolean,callback: ValueCallback<Array<Uri>>?) {
            // The dismiss listener cancels only when no item was clicked, so a request already
            // handled by an item is not answered a second time with null from the dismiss path.
            var itemChosen = false
            ActionSheet.Builder(fragment.requireActivity())
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addItem(ActionSheet.Item("拍摄"))
                .addItem(ActionSheet.Item("从相册选择"))
                .addItem(ActionSheet.Item("取消"))
                .setOnItemClickListener { adapter, view, position ->
                    // 处理每项点击事件
                    itemChosen = true
                    onPickerItemClick(fragment,callback,type,allowMultiple,adapter,view,position)
                }
                .setOnDismissListener {
                    // 处理消失监听
                    if (!itemChosen) {
                        onPickerDismiss(callback,it)
                    }
                }
                .create().show()
        }
        private fun onPickerItemClick(fragment: BaseLazyFragment,callback: ValueCallback<Array<Uri>>?,type:String,allowMultiple: Boolean,adapter: BaseQuickAdapter<*, *>,view: View,position: Int) {
            // Positions follow the order items were added: 0 is shoot, 1 is choose from the album,
            // 2 is cancel. Any other position does nothing.
            when(position){
                0->chooseFileByType(fragment,callback,type)
                // The album path passes the single type as the picker's MIME filter.
                1->openFilePicker(fragment,callback,arrayOf(type),allowMultiple)
                2->cancelFileChooser(callback)
            }
        }

        private fun onPickerDismiss(callback: ValueCallback<Array<Uri>>?,dialog:DialogInterface) {
            cancelFileChooser(callback)
        }

        /**
         * A null reply tells the WebView the chooser was cancelled.
         */
        fun cancelFileChooser(callback: ValueCallback<Array<Uri>>?){
            callback?.onReceiveValue(null)
        }

        fun chooseFileByType(fragment: BaseLazyFragment,callback: ValueCallback<Array<Uri>>?,type:String){
            if (type.isEmpty()) {
                cancelFileChooser(callback)
            } else {
                // 处理图片或视频
                if (type.contains("image")) {
                    openCameraTakePhoto(fragment,callback)
                } else if (type.contains("video")) {
                    openCameraTakeVideo(fragment,callback)
                } else {
                    cancelFileChooser(callback)
                }
            }
        }

        // 使用Uri，兼容Android 10+系统访问
        // 创建图片Uri
        fun createImageUri(context: Context):Uri {
            // From Android 10 on, the app's own external Pictures directory is used; older
            // versions write to a folder at the external storage root. getExternalFilesDir may
            // return null, which leaves outImages null.
            val filePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 沙盒路径，不用申请权限
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
            } else {
                // SD卡公有目录，需要申请SD卡读写权限
                Environment.getExternalStorageDirectory().toString() + File.separator + "WebViewFilePickerProvider" + File.separator
            }
            val outImages = filePath?.let { File(it) }
            outImages?.mkdirs() // 不存在时，创建
            // The millisecond timestamp gives each capture its own file name.
            val fileName = "img_" + System.currentTimeMillis() + ".png"
            val outImage = File(outImages, fileName)
            var outputUri: Uri
            // From Android 7 on, a content Uri is built through FileProvider with the authority
            // packageName + ".WebViewFilePickerProvider", which must match a provider the app
            // declares. Earlier versions use a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outputUri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".WebViewFilePickerProvider",
                    outImage
                )
            } else {
                outputUri = Uri.fromFile(outImage)
            }
            return outputUri
        }

        // 创建视频Uri
        fun createVideoUri(context: Context):Uri {
            // Same steps as createImageUri, using the Movies directory and an .mp4 name with a
            // "video_" prefix.
            val filePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 沙盒路径，不用申请权限
                context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path
            } else {
                // SD卡公有目录，需要申请SD卡读写权限
                Environment.getExternalStorageDirectory().toString() + File.separator + "WebViewFilePickerProvider" + File.separator
            }
            val outImages = filePath?.let { File(it) }
            outImages?.mkdirs() // 不存在时，创建
            val fileName = "video_" + System.currentTimeMillis() + ".mp4"
            val outImage = File(outImages, fileName)
            var outputUri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outputUri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".WebViewFilePickerProvider",
                    outImage
                )
            } else {
                outputUri = Uri.fromFile(outImage)
            }
            return outputUri
        }

        // 创建图片拍摄Intent
        fun createImageCaptureIntent(outputUri: Uri?): Intent {
            val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            // The grant flags let the camera app read and write the content Uri it is told to
            // fill.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            return intent
        }

        // 创建视频拍摄Intent
        fun createVideoCaptureIntent(outputUri: Uri?): Intent {
            // EXTRA_OUTPUT makes the recorder write into the pre-created Uri, as in the image
            // intent.
            val intent: Intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            return intent
        }

        // 创建文件选择Intent
        fun createFilePickerIntent(types: Array<String>?, allowMultiple: Boolean): Intent {
            // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
            val intent: Intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            intent.setType("*/*") // 设置为任意类型，settype可能会无效
            // The MIME filter is added only for a non-empty array; otherwise the picker offers any
            // file.
            if (null != types && types.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types)
            }
            return intent
        }

        // 通过相机拍摄图片
        fun openCameraTakePhoto(fragment: BaseLazyFragment,callback: ValueCallback<Array<Uri>>?) {
            // Camera permission is requested first; a refusal answers the WebView with null.
            fragment.requestCameraFragment{
                val isRefuse = it.containsValue(false)
                if (isRefuse) {
                    cancelFileChooser(callback)
                } else {
                    val context = fragment.requireContext()
                    val outputUri = createImageUri(context)
                    val captureIntent = createImageCaptureIntent(outputUri)
                    // outputUri is captured here, so on RESULT_OK the callback gets the file the
                    // camera wrote, and the returned Intent data is ignored. Any other result code
                    // cancels.
                    fragment.takePictureBack = {
                        val resultCode = it.resultCode
                        if (resultCode == Activity.RESULT_OK) {
                            callback?.onReceiveValue(arrayOf(outputUri))
                        } else {
                            cancelFileChooser(callback)
                        }
                    }
                    fragment.takePictureLauncher.launch(captureIntent)
                }
            }
        }

        // 拍摄
        fun openCameraTakeVideo(fragment: BaseLazyFragment,callback: ValueCallback<Array<Uri>>?) {
            // Video recording requests camera and recording permissions together; any refusal
            // cancels.
            fragment.requestCameraAndRecordFragment{
                val isRefuse = it.containsValue(false)
                if (isRefuse) {
                    cancelFileChooser(callback)
                } else {
                    val context = fragment.requireContext()
                    val outputUri = createVideoUri(context)
                    val captureIntent = createVideoCaptureIntent(outputUri)
                    // The same handler slot and launcher as photos are reused, so a photo and a
                    // video request cannot both be pending.
                    fragment.takePictureBack = {
                        val resultCode = it.resultCode
                        if (resultCode == Activity.RESULT_OK) {
                            callback?.onReceiveValue(arrayOf(outputUri))
                        } else {
                            cancelFileChooser(callback)
                        }
                    }
                    fragment.takePictureLauncher.launch(captureIntent)
                }
            }
        }


        // 通过SD卡文件选择器选择图片或视频
        fun openFilePicker(fragment: BaseLazyFragment,callback: ValueCallback<Array<Uri>>?,types: Array<String>?, allowMultiple: Boolean) {
            // Storage permission must be granted before the picker opens; any refusal cancels.
            fragment.requestSdCardFragment{
                val isRefuse = it.containsValue(false)
                if (isRefuse) {
                    cancelFileChooser(callback)
                } else {
                    val pickerIntent = createFilePickerIntent(types, allowMultiple)
                    fragment.takePictureBack = {
                        val data = it.data
                        if (null == data) {
                            cancelFileChooser(callback)
                        } else if (null != callback) {
                            var uris = emptyArray<Uri>()
                            try {
                                // 多图处理（clipData 在时先取它，dataString 只是其中第一张）
                                if (data.clipData != null) {
                                    val clip = data.clipData
                                    uris = Array(clip!!.itemCount) { index -> clip.getItemAt(index).uri }
                                } else if (data.dataString != null) {
                                    // 单图处理
                                    uris = arrayOf(Uri.parse(data.dataString))
                                }
                            } catch (e: Exception) {
                                // 出现异常情况
                            }
                            // If clipData and dataString are both null, or reading them throws, an
                            // empty array is sent rather than null.
                            callback.onReceiveValue(uris)
                        }
                    }
                    fragment.takePictureLauncher.launch(pickerIntent)
                }
            }
        }
    }

}
