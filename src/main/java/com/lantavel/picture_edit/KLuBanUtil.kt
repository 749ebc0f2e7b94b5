package com.lantavel.picture_edit

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.forjrking.lubankt.Luban

object KLuBanUtil {

    fun compressImage(context: FragmentActivity, imgPath: String, listener: ItemDivider) {
        if (imgPath.startsWith("content://")) {
            val uri: Uri = Uri.parse(imgPath)
            Luban.b.b(context)
                .b(uri)
                .d(true)
                .E(true)
                .f(Bitmap.CompressFormat.PNG)
                .q(300)
                .s(95)
                .c {
                    h { i ->
                        //压缩完成
                        listener.onCompressed(i)
                    }
                    g {
                    }
                    e {
//                complete
                        listener.onCompletion()
                    }
                    // A failure is only printed here; the listener is never told about it.
                    f { throwable, i ->
                        throwable.printStackTrace()
                    }
                }
                .r()
        } else {
            Luban.b.b(context)
                .e(imgPath)
                .d(true)
                .E(true)
                .f(Bitmap.CompressFormat.PNG)
                .q(300)
                .s(95)
                .c {
                    h { i ->
                        //压缩完成
                        listener.onCompressed(i)
                    }
                    g {
                    }
                    e {
//                complete
                        listener.onCompletion()
                    }
                    // Same as above: failures print a stack trace and skip the listener.
                    f { throwable, i ->
                        throwable.printStackTrace()
                    }
                }
                .r()
        }
    }
}
