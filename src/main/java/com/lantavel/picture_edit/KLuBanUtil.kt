package com.lantavel.picture_edit

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.forjrking.lubankt.Luban

object KLuBanUtil {

    fun compressImage(context: FragmentActivity, imgPath: String, listener: ItemDivider) {
        if (imgPath.startsWith("content://")) {
            val uri: Uri = Uri.parse(imgPath)
            Luban.with(context)
                .load(uri)
                .concurrent(true)
                .useDownSample(true)
                .format(Bitmap.CompressFormat.PNG)
                .ignoreBy(300)
                .quality(95)
                .compressObserver {
                    // Each successful compression passes its result straight to
                    // listener.onCompressed.
                    onSuccess { i ->
                        //压缩完成
                        listener.onCompressed(i)
                    }
                    onStart {
                    }
                    onCompletion {
//                complete
                        listener.onCompletion()
                    }
                    // Errors are only printed and are not passed to the listener.
                    onError { throwable, i ->
                        throwable.printStackTrace()
                    }
                }
                .launch()
        } else {
            Luban.with(context)
                .load(imgPath)
                .concurrent(true)
                .useDownSample(true)
                .format(Bitmap.CompressFormat.PNG)
                .ignoreBy(300)
                .quality(95)
                .compressObserver {
                    onSuccess { i ->
                        //压缩完成
                        listener.onCompressed(i)
                    }
                    onStart {
                    }
                    onCompletion {
//                complete
                        listener.onCompletion()
                    }
                    onError { throwable, i ->
                        throwable.printStackTrace()
                    }
                }
                .launch()
        }
    }
}
